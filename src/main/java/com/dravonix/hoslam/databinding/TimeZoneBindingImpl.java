/*
 * Turns one inflated layout into typed view references. mapBindings walks the root view and fills
 * an 11-slot array using the id-to-slot table, and the private constructor casts each slot and
 * hands it to the parent binding. There are no bound variables, so the dirty flag only records
 * whether a rebind is pending: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.thingclips.sweeper.R;

public class TimeZoneBindingImpl extends TimeZoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the
        // root, so entries start at 1, and R.id.btn_back lands in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(2131362701, 4);
        sViewsWithIds.put(2131362675, 5);
        sViewsWithIds.put(2131362300, 6);
        sViewsWithIds.put(2131362142, 7);
        sViewsWithIds.put(2131363042, 8);
        sViewsWithIds.put(2131362278, 9);
        sViewsWithIds.put(2131363096, 10);
    }

    public TimeZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the top slot in the table, 10, so every mapped slot fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TimeZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 0, the root, becomes
        // rootInsetLayout.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[7]
            , (com.qmuiteam.qmui.widget.QMUIEmptyView) bindings[9]
            , (com.dravonix.hoslam.widget.TypeFaceEditText) bindings[6]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[5]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[4]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.dravonix.hoslam.widget.DravonixSideBar) bindings[10]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            );
        this.rootInsetLayout.setTag(null);
        setRootTag(root);
        // This runs last, so the first rebind is scheduled only after every field holds its view.
        // It also replaces the all-ones start value of dirtyFlags with 1.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}

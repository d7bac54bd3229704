/*
 * Builds the concrete binding for the list layout. mapBindings collects ten slots from the root
 * via the id-to-slot map. The private constructor casts each slot and passes it to
 * HomeManagementBinding by position. With no variables, the dirty flag only records a pending
 * rebind: it is set by invalidateAll and cleared by executeBindings.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.thingclips.sweeper.R;

public class HomeManagementBindingImpl extends HomeManagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids of the layout mapped to their index in the bindings array
    static {
        // Nine ids for slots 1 through 9, plus slot 0 for the root, give the size 10 used below.
        // Slot 3 is keyed by R.id.btn_back and becomes alphaButtonPrimary.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(2131363130, 4);
        sViewsWithIds.put(2131363034, 5);
        sViewsWithIds.put(2131362278, 6);
        sViewsWithIds.put(2131362549, 7);
        sViewsWithIds.put(2131362063, 8);
        sViewsWithIds.put(2131362089, 9);
    }
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 1 before anything
     * reads it.
     */
    private long dirtyFlags = -1L;

    public HomeManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * A cast fails with ClassCastException if the layout holds another view type at that slot;
     * slot 4 must be a SmartRefreshLayout and slot 5 a RecyclerView.
     */
    private HomeManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QMUIAlphaImageButton) bindings[3]
            , (QMUIRoundButton) bindings[8]
            , (QMUIRoundButton) bindings[9]
            , (QMUIEmptyView) bindings[6]
            , (QMUIConstraintLayout) bindings[7]
            , (QMUIConstraintLayout) bindings[1]
            , (QMUIWindowInsetLayout2) bindings[0]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[4]
            , (TypeFaceTextView) bindings[2]
            );
        // Slot 0 is the root, so this clears the root's plain tag before the binding is attached
        // to it.
        windowInsetLayout.setTag(null);
        setRootTag(root);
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}

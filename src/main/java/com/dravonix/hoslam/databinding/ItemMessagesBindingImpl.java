/*
 * Finds the ten views of a message item once and hands them to the parent's fields, binding no
 * data. The public constructor maps the views into a ten-slot array. The private constructor casts
 * each slot by position, clears the root tag, records the binding on the root and marks it dirty.
 * A lock-guarded dirty flag links invalidateAll, hasPendingBindings and executeBindings.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMessagesBindingImpl extends ItemMessagesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    // view ids mapped to their slot in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Nine ids fill slots 1 to 9, and the root constraint layout is slot 0, giving the array
        // size 10.
        sViewsWithIds.put(2131363411, 1);
        sViewsWithIds.put(2131362673, 2);
        sViewsWithIds.put(2131362649, 3);
        sViewsWithIds.put(2131362466, 4);
        sViewsWithIds.put(2131363413, 5);
        sViewsWithIds.put(2131363412, 6);
        sViewsWithIds.put(2131363410, 7);
        sViewsWithIds.put(2131362066, 8);
        sViewsWithIds.put(2131362190, 9);
    }

    public ItemMessagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
    }
    private ItemMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: the swipe container comes from slot 2, the content layout
        // from slot 3, titleView from slot 7 and summaryView from slot 1.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[3]
            , (com.dravonix.hoslam.widget.RvSwipeConstraintLayout) bindings[2]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[7]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[1]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[6]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[5]
            );
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions are bound, so a rebind only clears the flag. hasPendingBindings then returns
     * false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

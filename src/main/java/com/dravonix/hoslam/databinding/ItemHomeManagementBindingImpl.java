/*
 * Finds the five views of a home-management item once and hands them to the parent's fields,
 * binding no data. Construction maps the views, casts them, clears the root tag, records the
 * binding on the root and marks it dirty. The dirty flag, guarded by the instance lock, is later
 * cleared by executeBindings.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemHomeManagementBindingImpl extends ItemHomeManagementBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    // view ids mapped to their slot in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Four ids fill slots 1 to 4, and the swipe container at the root takes slot 0, giving the
        // array size 5.
        sViewsWithIds.put(2131362609, 1);
        sViewsWithIds.put(2131363376, 2);
        sViewsWithIds.put(2131362444, 3);
        sViewsWithIds.put(2131362066, 4);
    }

    public ItemHomeManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    private ItemHomeManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange ignoring every change. Root slot 0
        // becomes swipeLayout and slot 1 becomes contentLayout.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[3]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.dravonix.hoslam.widget.RvSwipeConstraintLayout) bindings[0]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            );
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0, then asks the base class to schedule a rebind, which ends in
     * executeBindings clearing the flag.
     */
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

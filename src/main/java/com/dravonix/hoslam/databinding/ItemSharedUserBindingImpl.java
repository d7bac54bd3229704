/*
 * Finds the seven views of a shared-user item once and hands them to the parent's fields, binding
 * no data. The public constructor maps the views into a seven-slot array. The private constructor
 * casts the slots by position, clears the root tag, records the binding on the root and marks it
 * dirty. A dirty flag guarded by the instance lock ties invalidateAll, hasPendingBindings and
 * executeBindings together.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSharedUserBindingImpl extends ItemSharedUserBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    // view ids mapped to their slot in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Six ids fill slots 1 to 6, with the swipe container at slot 0, hence the array size 7.
        sViewsWithIds.put(2131362682, 1);
        sViewsWithIds.put(2131363459, 2);
        sViewsWithIds.put(2131363458, 3);
        sViewsWithIds.put(2131362489, 4);
        sViewsWithIds.put(2131362444, 5);
        sViewsWithIds.put(2131362066, 6);
    }

    public ItemSharedUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }
    private ItemSharedUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots run backward against several parameters: alphaButton comes from slot 6, avatarView
        // from 5, iconView from 4, nameView from 3 and roleView from 2.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[4]
            , (com.dravonix.hoslam.widget.RvSwipeConstraintLayout) bindings[0]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[3]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            );
        // Clears the root's tag once the views are mapped. setRootTag then stores this binding on
        // the root view.
        this.swipeLayout.setTag(null);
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
     * No variables exist, so clearing the flag under the lock is the whole rebind. The views keep
     * whatever values callers set directly.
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

/*
 * Builds the family member row binding from one pass over the view tree. Five registered ids plus
 * the root fill six slots, and those slots are cast into the parent's fields. The binding watches
 * no fields and binds no variables, so it only tracks whether a requested pass is still pending.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class ItemFamilyMemberBindingImpl extends ItemFamilyMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362463, 1);
        sViewsWithIds.put(2131363405, 2);
        sViewsWithIds.put(2131363402, 3);
        sViewsWithIds.put(2131363407, 4);
        sViewsWithIds.put(2131362444, 5);
    }

    private long mDirtyFlags = -1;

    public ItemFamilyMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers the root at slot 0 and the five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemFamilyMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes avatarImage and slot 1 becomes badgeImage, so the order of registration
        // does not decide which field a view goes to. Slot 3 becomes nameText, slot 2 becomes
        // roleText and slot 4 becomes phoneText.
        super(bindingComponent, root, 0
                , (QMUIRadiusImageView2) bindings[5]
                , (QMUIRadiusImageView2) bindings[1]
                , (QMUIConstraintLayout) bindings[0]
                , (TypeFaceTextView) bindings[3]
                , (TypeFaceTextView) bindings[2]
                , (TypeFaceTextView) bindings[4]
        );
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs last, after the fields and root tag are set, so a pass requested here sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag under the lock, which hasPendingBindings reads under the same lock.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}

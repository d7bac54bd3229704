/*
 * Builds the ItemDp row binding by mapping the inflated tree into five slots and casting them into
 * the parent's fields. Construction marks the binding dirty and requests a pass. That pass only
 * resets the flag, because the layout binds no variables.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class ItemDpBindingImpl extends ItemDpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363355, 1);
        sViewsWithIds.put(2131362444, 2);
        sViewsWithIds.put(2131363356, 3);
        sViewsWithIds.put(2131363161, 4);
    }

    private long mDirtyFlags = -1;

    public ItemDpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemDpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes switchButton, slot 1 becomes titleText and slot 3 becomes valueText. Slot
        // 0, the root, must be a QMUIConstraintLayout, since it is cast into rootLayout.
        super(bindingComponent, root, 0
                , (QMUIConstraintLayout) bindings[0]
                , (QMUIRadiusImageView2) bindings[2]
                , (SwitchButton) bindings[4]
                , (TypeFaceTextView) bindings[1]
                , (TypeFaceTextView) bindings[3]
        );
        // Clears the root tag after mapping is done, before this binding records itself on the
        // root below.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Returns false because nothing is observed, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass has nothing to set on the views, so it only marks the binding clean under the
            // shared lock.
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
            // Any nonzero value counts as pending. 1 is enough here, even though the field starts
            // at -1.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}

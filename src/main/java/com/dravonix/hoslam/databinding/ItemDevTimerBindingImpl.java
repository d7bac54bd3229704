/*
 * Builds the timer row binding by walking the inflated view tree once. Each view with a registered
 * id lands in a slot array, and the slots are cast into the parent's fields. No variables are
 * bound, so executeBindings only clears the dirty flag that construction and invalidateAll set.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.RvSwipeConstraintLayout;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class ItemDevTimerBindingImpl extends ItemDevTimerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362674, 1);
        sViewsWithIds.put(2131362479, 2);
        sViewsWithIds.put(2131363445, 3);
        sViewsWithIds.put(2131363444, 4);
        sViewsWithIds.put(2131363049, 5);
        sViewsWithIds.put(2131362066, 6);
    }

    /**
     * Starts with every bit set, so a pass counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ItemDevTimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the root plus the six registered ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemDevTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to fields by index, not by the order the ids were registered. Slot 6 becomes
        // imageButton, and slot 0, the root, becomes swipeLayout. A view of another type in a slot
        // throws ClassCastException here.
        super(bindingComponent, root, 0
                , (QMUIAlphaImageButton) bindings[6]
                , (QMUIRadiusImageView2) bindings[2]
                , (RvSwipeConstraintLayout) bindings[0]
                , (QMUIConstraintLayout) bindings[1]
                , (SwitchButton) bindings[5]
                , (TypeFaceTextView) bindings[4]
                , (TypeFaceTextView) bindings[3]
        );
        this.swipeLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observable fields are watched (the count passed up is 0), so no change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        // Asks the base class to run a binding pass, and that pass resets the flag to 0.
        requestRebind();
    }
}

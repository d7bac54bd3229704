/*
 * Finds the ten views of the layout behind DevActivatorFailBinding and hands them to its
 * constructor. The static sViewsWithIds table maps ids to slots 1 to 9, mapBindings fills a
 * ten-slot array with slot 0 as the root, and the private constructor casts each slot in the
 * superclass's parameter order. With no bound variables, the rest only toggles mDirtyFlags between
 * set and cleared.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.thingclips.sweeper.R;

public class DevActivatorFailBindingImpl extends DevActivatorFailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot values must be unique and below the array length of 10, or two views would share a
        // slot or fall outside the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.btn_help, 4);
        sViewsWithIds.put(2131362523, 5);
        sViewsWithIds.put(2131362407, 6);
        sViewsWithIds.put(2131363419, 7);
        sViewsWithIds.put(2131363276, 8);
        sViewsWithIds.put(R.id.btn_retry, 9);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    public DevActivatorFailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot, 9, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DevActivatorFailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.btn_retry is registered at slot 9, and slot 9 is the third argument,
        // so it becomes retryButton.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[6]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[5]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[8]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[7]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            );
        // rootLayout is slot 0, the root itself; its tag is cleared before setRootTag stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which only resets mDirtyFlags to 0.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a rebind pass has run executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used, because there are no variables that would need bits of their
            // own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Always false, since no local fields are observed.
        return false;
    }
}

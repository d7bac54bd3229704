/*
 * Turns the inflated view tree into DevUpgradeBinding's twelve typed fields. mapBindings places
 * each found view by its id in a 12-slot array, and the private constructor casts the slots in
 * superclass order. It then tags the root and invalidates. With no variables, its single dirty
 * flag is only set and cleared, and no view is updated.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.thingclips.sweeper.R;

public class DevUpgradeBindingImpl extends DevUpgradeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    // maps view ids to their index in the bindings array
    @Nullable
    private static final android.util.SparseIntArray viewIdIndexMap;
    static {
        // Eleven ids fill slots 1 to 11, and slot 0 is the root.
        viewIdIndexMap = new android.util.SparseIntArray();
        viewIdIndexMap.put(2131362705, 1);
        viewIdIndexMap.put(2131363420, 2);
        viewIdIndexMap.put(R.id.btn_back, 3);
        viewIdIndexMap.put(2131362571, 4);
        viewIdIndexMap.put(R.id.iv_device_icon, 5);
        viewIdIndexMap.put(R.id.tv_device_name, 6);
        viewIdIndexMap.put(2131363474, 7);
        viewIdIndexMap.put(2131362570, 8);
        viewIdIndexMap.put(2131363473, 9);
        viewIdIndexMap.put(2131363475, 10);
        viewIdIndexMap.put(2131362958, 11);
    }
    /**
     * Starts fully set, so a pending binding is reported from the moment the object exists.
     */
    private long mDirtyFlags = -1L;

    public DevUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots = 1 root + 11 mapped ids. Unmatched views leave null entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdIndexMap));
    }
    private DevUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: for example, firstLayout takes slot 8 while thirdLayout
        // takes slot 1. Each slot must hold the cast type or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[5]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[8]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[4]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (com.dravonix.hoslam.widget.DownloadProgressButton) bindings[11]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[6]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[9]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[7]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[10]
            );
        // Clears the plain tag on the root view held in slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Placed after field assignment and root tagging so the rebind request comes from a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0, the one dirty bit this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Shares the lock with the writers, so a value written on another thread is read
            // correctly.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this cannot request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty count: 1
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Builds a typed view holder over an inflated layout and keeps an empty rebind cycle going. The
 * public constructor has mapBindings walk the root view and fill a 12-slot array, using
 * viewIdIndexMap to choose each view's slot. The private constructor then casts those slots into
 * the superclass fields. No expressions or observable fields are bound, so invalidateAll,
 * requestRebind and executeBindings only set and clear one dirty bit.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.thingclips.sweeper.R;

public class DevRecordDetailBindingImpl extends DevRecordDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    // maps view ids to their index in the bindings array
    @Nullable
    private static final android.util.SparseIntArray viewIdIndexMap;
    static {
        // Slot 0 is kept for the root view, so the ids here fill slots 1 to 11.
        viewIdIndexMap = new android.util.SparseIntArray();
        viewIdIndexMap.put(2131362705, 1);
        viewIdIndexMap.put(2131363420, 2);
        viewIdIndexMap.put(R.id.btn_back, 3);
        viewIdIndexMap.put(2131363014, 4);
        viewIdIndexMap.put(2131362654, 5);
        viewIdIndexMap.put(2131362468, 6);
        viewIdIndexMap.put(2131363430, 7);
        viewIdIndexMap.put(2131362662, 8);
        viewIdIndexMap.put(2131362733, 9);
        viewIdIndexMap.put(2131363293, 10);
        viewIdIndexMap.put(2131363298, 11);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DevRecordDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 12 is slot 0 for the root plus the 11 mapped ids. A view that is not found
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdIndexMap));
    }
    private DevRecordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order, and each slot must hold the cast
        // type, or a ClassCastException is thrown here. The 0 says no observable local fields are
        // tracked, which matches onFieldChange.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[6]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[5]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[8]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView) bindings[4]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[10]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[11]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[7]
            );
        // Clears the plain tag on the root view, which came from bindings[0].
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first rebind request sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so invalidation sets that one bit rather than all 64.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write, so a
            // change made on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, executing only clears the flags, which turns hasPendingBindings
            // false. No view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty count: 1
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

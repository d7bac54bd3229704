/*
 * Wraps a floor-management list item, finding its six views once and exposing them as typed
 * fields, with no variables bound to data. The public constructor collects the views into an
 * array. The private constructor casts each slot into the parent's fields and then marks the
 * binding dirty. One dirty-flag field, guarded by the instance lock, is set by invalidateAll, read
 * by hasPendingBindings and cleared by executeBindings.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFloorManagmentBindingImpl extends ItemFloorManagmentBinding {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    // view ids mapped to their slot in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each entry sends a view id to an array slot. Slot 0 holds the root, so these five
        // entries fill slots 1 to 5.
        sViewsWithIds.put(2131363365, 1);
        sViewsWithIds.put(2131363014, 2);
        sViewsWithIds.put(2131362468, 3);
        sViewsWithIds.put(2131362160, 4);
        sViewsWithIds.put(2131362077, 5);
    }

    public ItemFloorManagmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 covers the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    private ItemFloorManagmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order differs from slot order: the first button comes from slot 5, the
        // map view from slot 2 and the text view from slot 1.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[3]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[0]
            , (com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView) bindings[2]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so that every field is assigned before a rebind is requested.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

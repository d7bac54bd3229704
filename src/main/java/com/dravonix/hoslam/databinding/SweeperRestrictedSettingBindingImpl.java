/*
 * Locates twenty-three views in an inflated layout and passes them, cast to their declared types,
 * into the abstract binding's constructor. The id table supplies slots 1–22, and mapBindings
 * places the root at slot 0 in an array of 23. The private constructor reorders the slots into the
 * superclass parameter order. Once built, it tags the root and schedules a bind; its bind cycle
 * only moves the dirty flag between 1 and 0.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class SweeperRestrictedSettingBindingImpl extends SweeperRestrictedSettingBinding  {

    /**
     * Null because no layouts are included, so all mapped ids belong to this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Uses slots 1–22. Slots 1 through 9 reuse the same ids and slot numbers as the point-editing
     * binding's table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.tv_device_name, 2);
        sViewsWithIds.put(2131362436, 3);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.tv_device_status, 4);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 5);
        sViewsWithIds.put(2131363014, 6);
        sViewsWithIds.put(2131362654, 7);
        sViewsWithIds.put(2131362468, 8);
        sViewsWithIds.put(2131363418, 9);
        sViewsWithIds.put(2131362045, 10);
        sViewsWithIds.put(2131362044, 11);
        sViewsWithIds.put(2131362668, 12);
        sViewsWithIds.put(2131362163, 13);
        sViewsWithIds.put(2131362048, 14);
        sViewsWithIds.put(2131362109, 15);
        sViewsWithIds.put(2131362539, 16);
        sViewsWithIds.put(2131362114, 17);
        sViewsWithIds.put(2131362168, 18);
        sViewsWithIds.put(2131363417, 19);
        sViewsWithIds.put(2131362576, 20);
        sViewsWithIds.put(2131363340, 21);
        sViewsWithIds.put(2131362072, 22);
    }

    /**
     * Starts at -1 so the binding counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public SweeperRestrictedSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the highest slot, 22, plus one. Slots whose views are missing stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SweeperRestrictedSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass, not the slot numbers. For example, slot 11
        // becomes btnAlpha1, slot 10 becomes btnAlpha2, and slot 0, the root, becomes the
        // seventeenth, rootInsetLayout. A view of the wrong class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (QMUIAlphaImageButton) bindings[11]
            , (QMUIAlphaImageButton) bindings[10]
            , (QMUIRoundButton) bindings[14]
            , (QMUIAlphaImageButton) bindings[5]
            , (QMUIAlphaImageButton) bindings[22]
            , (QMUIRoundButton) bindings[15]
            , (QMUIAlphaImageButton) bindings[17]
            , (QMUIRoundButton) bindings[13]
            , (QMUIAlphaImageButton) bindings[18]
            , (ImageView) bindings[3]
            , (QMUIRadiusImageView2) bindings[8]
            , (ConstraintLayout) bindings[16]
            , (QMUIConstraintLayout) bindings[20]
            , (QMUIConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[12]
            , (QMUIConstraintLayout) bindings[1]
            , (QMUIWindowInsetLayout2) bindings[0]
            , (TuyaRobotMapView) bindings[6]
            , (TypeFaceTextView) bindings[21]
            , (TypeFaceTextView) bindings[2]
            , (TypeFaceTextView) bindings[4]
            , (TypeFaceTextView) bindings[19]
            , (TypeFaceTextView) bindings[9]
            );
        // Clears the marker tag that mapping used on the root.
        this.rootInsetLayout.setTag(null);
        // Records this binding on the root view so it can be retrieved from there.
        setRootTag(root);
        // Comes after all fields are set, because it requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock so it cannot interleave with the clear in executeBindings.
                mDirtyFlags = 1L;
        }
        // Called outside the lock; it schedules executeBindings rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reduces to mDirtyFlags == 0. The value 1 after invalidateAll gives true, and 0 after
            // executeBindings gives false.
            if (!(!(mDirtyFlags == 0))) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observed fields were registered, so nothing here requests a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // The only effect of a bind pass is clearing the flag; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

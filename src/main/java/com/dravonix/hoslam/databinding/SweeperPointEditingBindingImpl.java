/*
 * Finds twenty views in an inflated layout and hands them, cast to their declared types, to the
 * abstract binding's constructor. sViewsWithIds maps ids to slots 1–19, and mapBindings fills an
 * array of 20 with the root at slot 0. The private constructor then reorders the slots into the
 * superclass parameter order. Afterwards it tags the root and marks itself dirty; the dirty flag
 * is the only state its bind cycle touches.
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

public class SweeperPointEditingBindingImpl extends SweeperPointEditingBinding  {

    /**
     * Null because the layout includes no other layouts, so every mapped id is a view in this
     * tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots; 19 is the highest slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(2131362705, 1);
        // Resource constants and literal keys are both plain int ids, compared by value.
        sViewsWithIds.put(com.thingclips.sweeper.R.id.tv_device_name, 2);
        sViewsWithIds.put(2131362436, 3);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.tv_device_status, 4);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 5);
        sViewsWithIds.put(2131363014, 6);
        sViewsWithIds.put(2131362654, 7);
        sViewsWithIds.put(2131362468, 8);
        sViewsWithIds.put(2131363418, 9);
        sViewsWithIds.put(2131362539, 10);
        sViewsWithIds.put(2131362114, 11);
        sViewsWithIds.put(2131362058, 12);
        sViewsWithIds.put(2131362064, 13);
        sViewsWithIds.put(2131362131, 14);
        sViewsWithIds.put(2131362168, 15);
        sViewsWithIds.put(2131362057, 16);
        sViewsWithIds.put(2131362576, 17);
        sViewsWithIds.put(2131363340, 18);
        sViewsWithIds.put(2131362072, 19);
    }

    /**
     * -1 leaves every bit pending until the first pass; afterwards only the values 1 and 0 are
     * written.
     */
    private long mDirtyFlags = -1L;

    public SweeperPointEditingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 20 covers slot 0 for the root and slots 1 through 19 from the table. A
        // missing view leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SweeperPointEditingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in index order. For example, slot 5, the btn_back view, becomes the
        // first argument, and slot 0, the root, becomes the fifteenth, rootInsetLayout. A view of
        // the wrong class in any slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (QMUIAlphaImageButton) bindings[5]
            , (QMUIRoundButton) bindings[16]
            , (QMUIRoundButton) bindings[12]
            , (QMUIRoundButton) bindings[13]
            , (QMUIAlphaImageButton) bindings[19]
            , (QMUIRoundButton) bindings[11]
            , (QMUIRoundButton) bindings[14]
            , (QMUIRoundButton) bindings[15]
            , (ImageView) bindings[3]
            , (QMUIRadiusImageView2) bindings[8]
            , (ConstraintLayout) bindings[10]
            , (QMUIConstraintLayout) bindings[17]
            , (QMUIConstraintLayout) bindings[7]
            , (QMUIConstraintLayout) bindings[1]
            , (QMUIWindowInsetLayout2) bindings[0]
            , (TuyaRobotMapView) bindings[6]
            , (TypeFaceTextView) bindings[18]
            , (TypeFaceTextView) bindings[2]
            , (TypeFaceTextView) bindings[4]
            , (TypeFaceTextView) bindings[9]
            );
        // Removes the root's layout-marker tag after mapping has read it.
        this.rootInsetLayout.setTag(null);
        // Ties this binding to the root view so it can be found from that view.
        setRootTag(root);
        // Must follow the assignments above, since it schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Equivalent to mDirtyFlags == 0, so a binding is reported as pending while the flag
            // is 1 or -1.
            if (!(!(mDirtyFlags == 0))) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // The constructor registered zero observed fields, so no field id can arrive here that
        // needs a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Writes nothing to views; only the flag is cleared, under the same lock that
        // invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

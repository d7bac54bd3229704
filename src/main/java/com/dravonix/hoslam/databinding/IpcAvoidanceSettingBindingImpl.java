/*
 * Resolves the setting layout into 11 slots and casts them into the parent's fields. It then
 * manages one dirty flag with the same lifecycle as the member-info binding: it starts pending, is
 * cleared by executeBindings, and is set again and rescheduled by invalidateAll.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class IpcAvoidanceSettingBindingImpl extends IpcAvoidanceSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten entries map view ids to slots 1 to 10; slot 0 is kept for the root, which is why
        // mapBindings below is sized 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 3);
        sViewsWithIds.put(2131362613, 4);
        sViewsWithIds.put(2131362449, 5);
        sViewsWithIds.put(2131362614, 6);
        sViewsWithIds.put(2131362615, 7);
        sViewsWithIds.put(2131363382, 8);
        sViewsWithIds.put(2131363163, 9);
        sViewsWithIds.put(2131362088, 10);
    }

    private long mDirtyFlags = -1;

    public IpcAvoidanceSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private IpcAvoidanceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 feeds roundButton and slot 9 feeds switchButton, while slot 0 is the root cast
        // to the window-inset layout. Each cast must match the real view class.
        super(bindingComponent, root, 0, (QMUIAlphaImageButton) bindings[3], (QMUIRoundButton) bindings[10], (QMUIRadiusImageView2) bindings[5], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[6], (QMUIConstraintLayout) bindings[7], (QMUIConstraintLayout) bindings[1], (QMUIWindowInsetLayout2) bindings[0], (SwitchButton) bindings[9], (TypeFaceTextView) bindings[8], (TypeFaceTextView) bindings[2]);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        // The constructor registers zero local fields, so no field change arrives here, and
        // returning false requests no rebind.
        return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so a pass only marks the binding as clean.
            mDirtyFlags = 0;
        }}
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}

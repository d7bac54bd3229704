/*
 * Resolves the verification-code layout into 12 slots, hands them to the parent constructor, and
 * keeps the single dirty flag that schedules and reports binding passes.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceEditText;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class IpcDigitalVerificationCodeBindingImpl extends IpcDigitalVerificationCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven ids map to slots 1 to 11. Three are referenced by name through another package's
        // R class, and the rest are written as literal values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 3);
        sViewsWithIds.put(2131362579, 4);
        sViewsWithIds.put(2131363347, 5);
        sViewsWithIds.put(2131363346, 6);
        sViewsWithIds.put(2131362657, 7);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.et_password, 8);
        sViewsWithIds.put(2131362078, 9);
        sViewsWithIds.put(2131362132, 10);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_confirm, 11);
    }

    private long mDirtyFlags = -1;

    public IpcDigitalVerificationCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 covers the root at slot 0 plus slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private IpcDigitalVerificationCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11 becomes btnConfirm and slot 8 becomes etPassword. secondText comes from slot 6
        // and firstText from slot 5, so the parameter order, not the slot order, decides which
        // field gets which view.
        super(bindingComponent, root, 0, (QMUIAlphaImageButton) bindings[3], (QMUIRoundButton) bindings[11], (QMUIAlphaImageButton) bindings[9], (QMUIRoundButton) bindings[10], (TypeFaceEditText) bindings[8], (QMUIConstraintLayout) bindings[4], (QMUIConstraintLayout) bindings[7], (QMUIConstraintLayout) bindings[1], (QMUIWindowInsetLayout2) bindings[0], (TypeFaceTextView) bindings[6], (TypeFaceTextView) bindings[5], (TypeFaceTextView) bindings[2]);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }}
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 and the 1 set by
            // invalidateAll.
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
        // Asks the library to run a binding pass; the flag stays set until executeBindings clears
        // it.
        requestRebind();
    }
}

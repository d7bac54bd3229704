/*
 * Fills RegisterBinding's twenty-seven view fields from the views under one root and runs a
 * binding pass that has nothing to evaluate. mapBindings uses the static table to put each listed
 * view into its slot of a 27-slot array. The private constructor casts every slot and passes the
 * views to the parent in its parameter order. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty flag, read and written under the object's lock: invalidating
 * sets it, and executing clears it.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RegisterBindingImpl extends RegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twenty-six entries fill slots 1 to 26, and slot 0 is the root. Only slots 3 and 13 use
        // named constants, btn_back and et_password; the rest are numeric ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 3);
        sViewsWithIds.put(2131362637, 4);
        sViewsWithIds.put(2131362548, 5);
        sViewsWithIds.put(2131363309, 6);
        sViewsWithIds.put(2131362444, 7);
        sViewsWithIds.put(2131362426, 8);
        sViewsWithIds.put(2131362521, 9);
        sViewsWithIds.put(2131362291, 10);
        sViewsWithIds.put(2131362502, 11);
        sViewsWithIds.put(2131362657, 12);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.et_password, 13);
        sViewsWithIds.put(2131362469, 14);
        sViewsWithIds.put(2131362078, 15);
        sViewsWithIds.put(2131362711, 16);
        sViewsWithIds.put(2131362301, 17);
        sViewsWithIds.put(2131362509, 18);
        sViewsWithIds.put(2131362083, 19);
        sViewsWithIds.put(2131363371, 20);
        sViewsWithIds.put(2131362124, 21);
        sViewsWithIds.put(2131362191, 22);
        sViewsWithIds.put(2131363278, 23);
        sViewsWithIds.put(2131362097, 24);
        sViewsWithIds.put(2131362099, 25);
        sViewsWithIds.put(2131362095, 26);
    }

    public RegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 27 is the highest slot, 26, plus one. Each slot from 0 to 26 is used exactly
        // once by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private RegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RegisterBinding's parameter order, not slot order. For example, slot 13
        // (et_password) is the tenth argument, editText2, cast to TypeFaceEditText. A view of
        // another type at a slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[15]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[19]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[26]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[24]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[25]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[21]
            , (android.widget.CheckBox) bindings[22]
            , (com.dravonix.hoslam.widget.TypeFaceEditText) bindings[10]
            , (com.dravonix.hoslam.widget.TypeFaceEditText) bindings[13]
            , (com.dravonix.hoslam.widget.TypeFaceEditText) bindings[17]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[8]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[7]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[14]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[11]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[18]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[9]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[5]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[4]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[12]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[16]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[23]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[6]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[20]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            );
        // Must come after the super call, which stores slot 0 in rootLayout. setRootTag then
        // attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending: the flag goes from all ones to 1, and executeBindings is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled rather than run, so hasPendingBindings keeps returning true
        // until executeBindings clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Stores nothing; every variable id is reported as set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

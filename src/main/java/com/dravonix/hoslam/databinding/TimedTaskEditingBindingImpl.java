/*
 * Builds the 35-view holder for TimedTaskEditingBinding. The static table maps 34 view ids to
 * slots 1 to 34, mapBindings collects the matching views from the root into a 35-slot array, and
 * the private constructor casts every slot once into a parent field. Nothing is bound here, so
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and read a dirty flag, and
 * onFieldChange reports no change.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.thingclips.sweeper.R;

public class TimedTaskEditingBindingImpl extends TimedTaskEditingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id appears once and each slot from 1 to 34 is used once. Adding a view needs an
        // unused slot number, a matching increase of the 35 passed to mapBindings and a matching
        // parameter in the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        // R.id.btn_back fills slot 3, which the constructor passes as confirmButton.
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(2131362047, 4);
        sViewsWithIds.put(2131362702, 5);
        sViewsWithIds.put(2131363539, 6);
        sViewsWithIds.put(2131363540, 7);
        sViewsWithIds.put(2131362698, 8);
        sViewsWithIds.put(2131362535, 9);
        sViewsWithIds.put(2131363295, 10);
        sViewsWithIds.put(2131363294, 11);
        sViewsWithIds.put(2131362416, 12);
        sViewsWithIds.put(2131362536, 13);
        sViewsWithIds.put(2131363297, 14);
        sViewsWithIds.put(2131363296, 15);
        sViewsWithIds.put(2131362417, 16);
        sViewsWithIds.put(2131362017, 17);
        sViewsWithIds.put(2131362533, 18);
        sViewsWithIds.put(2131363289, 19);
        sViewsWithIds.put(2131363290, 20);
        sViewsWithIds.put(2131362414, 21);
        sViewsWithIds.put(2131362691, 22);
        sViewsWithIds.put(2131362690, 23);
        sViewsWithIds.put(2131363466, 24);
        sViewsWithIds.put(2131363467, 25);
        sViewsWithIds.put(2131362498, 26);
        sViewsWithIds.put(2131362531, 27);
        sViewsWithIds.put(2131363285, 28);
        sViewsWithIds.put(2131363286, 29);
        sViewsWithIds.put(2131362412, 30);
        sViewsWithIds.put(2131362532, 31);
        sViewsWithIds.put(2131363287, 32);
        sViewsWithIds.put(2131363288, 33);
        sViewsWithIds.put(2131362413, 34);
    }

    public TimedTaskEditingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 35 is one more than the top slot, 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private TimedTaskEditingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order, not slot order. For example, slot 17
        // becomes rootLayout, slot 4 closeButton, slot 0 insetLayout, and slots 6 and 7 the two
        // pickers. Every slot from 0 to 34 is read exactly once. A widget whose class differs from
        // its cast type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[17]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[4]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[30]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[34]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[21]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[12]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[16]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[26]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[27]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[31]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[18]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[9]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[13]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[23]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[22]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[8]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[5]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[28]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[29]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[32]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[33]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[19]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[20]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[11]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[10]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[15]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[14]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[24]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[25]
            , (com.dravonix.hoslam.widget.pickerview.PickerView) bindings[6]
            , (com.dravonix.hoslam.widget.pickerview.PickerView) bindings[7]
            );
        // insetLayout is slot 0, the root. Its tag is cleared before setRootTag stores this
        // binding on the root view.
        this.insetLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is scheduled only once every field holds its view. It
        // also replaces the all-ones start value of dirtyFlags with 1.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the all-ones start value and the 1 from
            // invalidateAll report pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observable fields are registered, since localFieldCount is 0, so there is never a
        // change to report.
        return false;
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}

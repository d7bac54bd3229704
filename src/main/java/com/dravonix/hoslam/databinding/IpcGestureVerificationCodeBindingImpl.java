/*
 * Fills the fields of the pattern-entry binding from a 10-slot array that mapBindings builds from
 * the root view, using the static id-to-slot table. It then records itself on the root view and
 * requests a first pass. No variables are bound, so mDirtyFlags is the only state: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings tests it, each under the instance
 * lock.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.thingclips.sweeper.R;

public class IpcGestureVerificationCodeBindingImpl extends IpcGestureVerificationCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 each get one id; slot 0 has no entry and is cast to rootLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        // The btn_back id lands in slot 3, which becomes backButton; btn_confirm's slot 9 becomes
        // confirmButton.
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(2131362604, 4);
        sViewsWithIds.put(2131363370, 5);
        sViewsWithIds.put(2131363369, 6);
        sViewsWithIds.put(2131362330, 7);
        sViewsWithIds.put(2131362132, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }

    /**
     * All bits are set at the start, so a pending pass is reported even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public IpcGestureVerificationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, one more than the largest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IpcGestureVerificationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot from 0 to 9 is cast once, in the order of the superclass parameters.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8]
            , (com.github.ihsg.patternlocker.PatternLockerView) bindings[7]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[4]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[6]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[5]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Nonzero means a pass is due; executeBindings is the only method here that zeroes it.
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
}

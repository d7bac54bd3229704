/*
 * Builds the video screen's binding by having mapBindings collect the root view and the 19
 * id-listed views into a 20-slot array. Each slot is then passed by position to the superclass
 * constructor, which stores it in a final field. The constructor ends by tagging the root with
 * this binding and calling invalidateAll, which sets mDirtyFlags and requests a rebind. Since
 * there are no variables to write, executeBindings later only clears the flag, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IpcLiveVideoBindingImpl extends IpcLiveVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to one slot from 1 to 19, and none is repeated.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 3);
        sViewsWithIds.put(2131362623, 4);
        sViewsWithIds.put(2131362454, 5);
        sViewsWithIds.put(2131362624, 6);
        sViewsWithIds.put(2131362626, 7);
        sViewsWithIds.put(2131363389, 8);
        sViewsWithIds.put(2131363388, 9);
        sViewsWithIds.put(2131362625, 10);
        sViewsWithIds.put(2131362636, 11);
        sViewsWithIds.put(2131363397, 12);
        sViewsWithIds.put(2131363396, 13);
        sViewsWithIds.put(2131362461, 14);
        sViewsWithIds.put(2131362676, 15);
        sViewsWithIds.put(2131362481, 16);
        sViewsWithIds.put(2131362635, 17);
        sViewsWithIds.put(2131362460, 18);
        sViewsWithIds.put(2131362088, 19);
    }
    /**
     * -1 has every bit set, so a binding is reported as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;
    public IpcLiveVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 must be one more than the largest slot, 19, so that every table entry fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private IpcLiveVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in superclass parameter order, not numeric order: slot 19 comes second as
        // actionButton, and slot 0 comes fifteenth as rootLayout.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[19]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[7]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[17]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[11]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[15]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[9]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[8]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[13]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[12]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released; the pass it schedules ends in executeBindings.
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
        // Always false, as there are no observed fields to watch.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass; hasPendingBindings then returns false until
            // invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Locates the thirty-one views of DevInfoBinding's layout and passes them to its constructor. The
 * static table maps thirty view ids to slots 1 to 30, and mapBindings fills a thirty-one-entry
 * array with the root in slot 0. The private constructor then casts each slot, in the superclass's
 * parameter order. No variables are bound, so the remaining methods only keep mDirtyFlags, which
 * is set by invalidateAll, cleared by executeBindings and tested by hasPendingBindings.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DevInfoBindingImpl extends DevInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every view comes from this one table.
        sIncludes = null;
        // Slots 1 to 30 each appear once; a repeated slot would make one view overwrite another in
        // the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 3);
        sViewsWithIds.put(2131362556, 4);
        sViewsWithIds.put(2131362734, 5);
        sViewsWithIds.put(2131363316, 6);
        sViewsWithIds.put(2131362067, 7);
        sViewsWithIds.put(2131362559, 8);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.tv_dev_name, 9);
        sViewsWithIds.put(2131363324, 10);
        sViewsWithIds.put(2131362444, 11);
        sViewsWithIds.put(2131362560, 12);
        sViewsWithIds.put(2131362555, 13);
        sViewsWithIds.put(2131363318, 14);
        sViewsWithIds.put(2131363317, 15);
        sViewsWithIds.put(2131362572, 16);
        sViewsWithIds.put(2131363332, 17);
        sViewsWithIds.put(2131363331, 18);
        sViewsWithIds.put(2131362567, 19);
        sViewsWithIds.put(2131363327, 20);
        sViewsWithIds.put(2131363326, 21);
        sViewsWithIds.put(2131362557, 22);
        sViewsWithIds.put(2131363320, 23);
        sViewsWithIds.put(2131363319, 24);
        sViewsWithIds.put(2131362558, 25);
        sViewsWithIds.put(2131363322, 26);
        sViewsWithIds.put(2131363321, 27);
        sViewsWithIds.put(2131362568, 28);
        sViewsWithIds.put(2131363329, 29);
        sViewsWithIds.put(2131363328, 30);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public DevInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 covers slot 0 for the root plus slots 1 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private DevInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow DevInfoBinding's parameter order, not slot order. For example, btn_back
        // is registered at slot 3, bindings[3] is the first argument, and so it becomes
        // backButton. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[7]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[11]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[13]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[4]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[22]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[25]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[8]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[12]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[19]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[28]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[16]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[6]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[15]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[14]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[24]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[23]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[27]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[26]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[9]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[10]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[21]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[20]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[30]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[29]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[18]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[17]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            );
        // rootLayout is bindings[0], the root view; its tag is cleared before setRootTag records
        // this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the binding dirty and requests the first pass, which only clears the flag.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the thirty-one views; the only effect is that
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 and the 1 set by invalidateAll both count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than combined, because only a single bit is in use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observed fields exist, so no change ever requests a rebind from here.
        return false;
    }
}

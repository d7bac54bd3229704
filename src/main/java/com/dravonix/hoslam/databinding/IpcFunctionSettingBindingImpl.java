/*
 * Connects the views of one layout to the typed fields of its abstract binding and tracks whether
 * a binding pass is pending. The public constructor has mapBindings walk the root view into a
 * 28-slot array, guided by the static id-to-slot table. The private constructor then casts each
 * slot to the type the superclass constructor expects at that position. There are no variables or
 * observed fields, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear mDirtyFlags, each under the instance lock.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IpcFunctionSettingBindingImpl extends IpcFunctionSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 27 each get exactly one view id here, and slot 0 has no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 3);
        sViewsWithIds.put(2131362617, 4);
        sViewsWithIds.put(2131362451, 5);
        sViewsWithIds.put(2131363383, 6);
        sViewsWithIds.put(2131362616, 7);
        sViewsWithIds.put(2131362612, 8);
        sViewsWithIds.put(2131363382, 9);
        sViewsWithIds.put(2131363380, 10);
        sViewsWithIds.put(2131362450, 11);
        sViewsWithIds.put(2131363381, 12);
        sViewsWithIds.put(2131362618, 13);
        sViewsWithIds.put(2131363386, 14);
        sViewsWithIds.put(2131363384, 15);
        sViewsWithIds.put(2131362453, 16);
        sViewsWithIds.put(2131363385, 17);
        sViewsWithIds.put(2131362627, 18);
        sViewsWithIds.put(2131363392, 19);
        sViewsWithIds.put(2131363390, 20);
        sViewsWithIds.put(2131362456, 21);
        sViewsWithIds.put(2131363391, 22);
        sViewsWithIds.put(2131362622, 23);
        sViewsWithIds.put(2131363389, 24);
        sViewsWithIds.put(2131363387, 25);
        sViewsWithIds.put(2131362455, 26);
        sViewsWithIds.put(2131363388, 27);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    public IpcFunctionSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length, one more than the largest slot in the table, 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private IpcFunctionSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional, with each slot going to the superclass parameter at the same
        // place, so the two orders must change together; the 0 is the local field count.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[13]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[23]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[18]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[10]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[12]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[9]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[6]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[15]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[17]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[14]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[25]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[27]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[24]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[20]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[22]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[19]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            );
        this.windowInsetLayout.setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used: once it is set, one pass is pending, and
                // hasPendingBindings returns true until executeBindings writes 0.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules the pass that ends in executeBindings.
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
        // Always false: with a local field count of 0 there is no observed field whose change
        // could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

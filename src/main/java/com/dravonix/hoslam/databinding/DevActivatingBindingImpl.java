/*
 * Builds a DevActivatingBinding by resolving thirty-three view ids in one pass over the inflated
 * tree and casting each resulting slot to the type its constructor parameter expects. mapBindings
 * returns a thirty-four-slot array with the root at slot 0. The private constructor forwards the
 * slots in parameter order, then tags the root and marks the binding dirty. There are no data
 * variables or observable fields, so the binding cycle comes down to setting and clearing
 * mDirtyFlags under the instance lock.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DevActivatingBindingImpl extends DevActivatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to exactly one slot from 1 to 33. Slot numbers do not follow the field
        // order: the four icons, for example, come from slots 18, 30, 24 and 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 3);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_help, 4);
        sViewsWithIds.put(2131362523, 5);
        sViewsWithIds.put(2131362524, 6);
        sViewsWithIds.put(2131363516, 7);
        sViewsWithIds.put(2131362525, 8);
        sViewsWithIds.put(2131362743, 9);
        sViewsWithIds.put(2131362681, 10);
        sViewsWithIds.put(2131362876, 11);
        sViewsWithIds.put(2131362486, 12);
        sViewsWithIds.put(2131362967, 13);
        sViewsWithIds.put(2131363455, 14);
        sViewsWithIds.put(2131362739, 15);
        sViewsWithIds.put(2131362541, 16);
        sViewsWithIds.put(2131362873, 17);
        sViewsWithIds.put(2131362421, 18);
        sViewsWithIds.put(2131362961, 19);
        sViewsWithIds.put(2131363302, 20);
        sViewsWithIds.put(2131362742, 21);
        sViewsWithIds.put(2131362543, 22);
        sViewsWithIds.put(2131362875, 23);
        sViewsWithIds.put(2131362423, 24);
        sViewsWithIds.put(2131362963, 25);
        sViewsWithIds.put(2131363304, 26);
        sViewsWithIds.put(2131362740, 27);
        sViewsWithIds.put(2131362542, 28);
        sViewsWithIds.put(2131362874, 29);
        sViewsWithIds.put(2131362422, 30);
        sViewsWithIds.put(2131362962, 31);
        sViewsWithIds.put(2131363303, 32);
        sViewsWithIds.put(2131362741, 33);
    }
    /**
     * With all bits set, hasPendingBindings() returns true until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public DevActivatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-four covers slot 0 for the root plus the thirty-three mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private DevActivatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow DevActivatingBinding's parameter order. To trace one case, the view
        // in slot 2 is passed as label4, and the view in slot 7 becomes viewPager. A view of the
        // wrong class in any slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[5]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[6]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[8]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[16]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[28]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[22]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[10]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[9]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[17]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[29]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[23]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[11]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.ProgressBar) bindings[13]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[20]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[32]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[26]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // The root layout's tag is cleared, and setRootTag(root) links the root view to this
        // binding. invalidateAll() then sets the flag to 1 and requests the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Resets under the lock shared with hasPendingBindings() and invalidateAll().
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Right after the constructor, the flag is 1 from invalidateAll(), so this returns true.
        // Once executeBindings() writes 0, it returns false until the next invalidateAll().
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set under the lock so that hasPendingBindings() on another thread sees it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}

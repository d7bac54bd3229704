/*
 * Supplies the photo screen's binding: mapBindings walks the root view into a 13-slot array guided
 * by the static id table, and the private constructor hands each slot to the superclass by
 * position. Afterwards the root is tagged with this binding and a first pass is requested. Since
 * there are no variables, each pass only clears mDirtyFlags, which is guarded by the instance
 * lock.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IpcLivePhotoBindingImpl extends IpcLivePhotoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes 1 to 12, each used once; slot 0 has no
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 3);
        sViewsWithIds.put(2131362619, 4);
        sViewsWithIds.put(2131362452, 5);
        sViewsWithIds.put(2131362620, 6);
        sViewsWithIds.put(2131362621, 7);
        sViewsWithIds.put(2131363386, 8);
        sViewsWithIds.put(2131363164, 9);
        sViewsWithIds.put(2131362634, 10);
        sViewsWithIds.put(2131362459, 11);
        sViewsWithIds.put(2131362088, 12);
    }
    /**
     * Begins at -1, with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    public IpcLivePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IpcLivePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each of the 13 slots is consumed once; slot 0 becomes rootLayout, whose tag is cleared
        // below.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[12]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[7]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[10]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[9]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[8]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 under the lock makes hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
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
        // There are no observed fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Builds the device row binding with one walk of the view tree. That walk fills fifteen slots, and
 * the slots are cast into the parent's fields. There are no bound variables or observed fields, so
 * a binding pass does no view work. The dirty flag only records whether construction or
 * invalidateAll asked for a pass that has not run yet.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ItemDeviceBindingImpl extends ItemDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362732, 1);
        sViewsWithIds.put(2131363335, 2);
        sViewsWithIds.put(2131362434, 3);
        sViewsWithIds.put(2131362964, 4);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.tv_device_status, 5);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.tv_device_name, 6);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.iv_device_icon, 7);
        sViewsWithIds.put(2131362055, 8);
        sViewsWithIds.put(2131362122, 9);
        sViewsWithIds.put(2131362071, 10);
        sViewsWithIds.put(2131362069, 11);
        sViewsWithIds.put(2131362070, 12);
        sViewsWithIds.put(2131362068, 13);
        sViewsWithIds.put(2131362488, 14);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction onward.
     */
    private long mDirtyFlags = -1;

    public ItemDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at index 0 plus the fourteen registered ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow field order. Slot 8 becomes buttonOne, slot 13 becomes
        // buttonTwo, slot 14 becomes the plain iconImage, and slot 0, the root, becomes
        // rootLayout. Each cast must match the real view type, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (QMUIRoundButton) bindings[8]
                , (QMUIRoundButton) bindings[13]
                , (QMUIRoundButton) bindings[11]
                , (QMUIRoundButton) bindings[12]
                , (QMUIRoundButton) bindings[10]
                , (QMUIRoundButton) bindings[9]
                , (QMUIRadiusImageView) bindings[3]
                , (QMUIRadiusImageView) bindings[7]
                , (ImageView) bindings[14]
                , (QMUIConstraintLayout) bindings[0]
                , (View) bindings[1]
                , (ProgressBar) bindings[4]
                , (TypeFaceTextView) bindings[2]
                , (TypeFaceTextView) bindings[6]
                , (TypeFaceTextView) bindings[5]
        );
        // Clears the tag the root carried into mapping, so the view's tag is free for other uses.
        this.rootLayout.setTag(null);

        // Stores this binding on the root view, so a later lookup from that view returns this same
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only resets the flag. The lock is
            // the same one hasPendingBindings and invalidateAll take.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}

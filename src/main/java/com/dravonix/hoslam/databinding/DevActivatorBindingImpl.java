/*
 * Connects a layout's views to the typed fields of DevActivatorBinding using the data binding
 * library. A static table assigns each view id a slot number. The public constructor has
 * mapBindings fill an array from the inflated root using those slots, and the private constructor
 * casts each slot into its field. No variables are bound, so the other methods only manage
 * mDirtyFlags: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DevActivatorBindingImpl extends DevActivatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts that mapBindings would need to bind
        // separately.
        sIncludes = null;
        // Keys are view ids and values are array slots; slots 1 to 18 are used and slot 0 holds
        // the root, so the array needs 19 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 3);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_help, 4);
        sViewsWithIds.put(2131362523, 5);
        sViewsWithIds.put(2131362406, 6);
        sViewsWithIds.put(2131363275, 7);
        sViewsWithIds.put(2131362689, 8);
        sViewsWithIds.put(2131362299, 9);
        sViewsWithIds.put(2131362153, 10);
        sViewsWithIds.put(2131362496, 11);
        sViewsWithIds.put(2131362657, 12);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.et_password, 13);
        sViewsWithIds.put(2131362078, 14);
        sViewsWithIds.put(2131362469, 15);
        sViewsWithIds.put(2131362076, 16);
        sViewsWithIds.put(2131362049, 17);
        sViewsWithIds.put(2131363274, 18);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    public DevActivatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 must stay one more than the highest slot in sViewsWithIds, here 18, so every
        // mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DevActivatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is none. The casts must follow the
        // superclass constructor's parameter order, and a slot holding a view of another class
        // fails its cast when the binding is built.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[17]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[16]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[14]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[4]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[10]
            , (com.dravonix.hoslam.widget.TypeFaceEditText) bindings[13]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[9]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[15]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[11]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[5]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[12]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[8]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[18]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[7]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            );
        // Clears the root's tag before setRootTag records this binding on the root, so the binding
        // can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first rebind pass only resets the flag, because executeBindings writes nothing to
        // any view.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // The lock keeps this reset from interleaving with invalidateAll or hasPendingBindings
        // reading or writing the same flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 before the
            // constructor's invalidateAll narrows it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so there is never a change to handle and no rebind
        // is triggered from here.
        return false;
    }
}

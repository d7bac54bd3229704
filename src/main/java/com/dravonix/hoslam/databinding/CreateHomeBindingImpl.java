/*
 * Creates a CreateHomeBinding by matching thirteen view ids against the inflated tree and handing
 * the found views to the abstract constructor. mapBindings returns a fourteen-slot array, with the
 * root in slot 0 and each id-mapped view at the index given in sViewsWithIds. The private
 * constructor then casts the slots in parameter order. Because nothing is bound to data,
 * executeBindings() only clears the dirty flag, invalidateAll() sets it and schedules a rebind,
 * and hasPendingBindings() reports whether it is nonzero.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CreateHomeBindingImpl extends CreateHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids map to slots 1 through 13, with no gaps or repeats. If the inflated tree has no
        // view with one of these ids, that slot stays null and the matching field is null despite
        // its annotation.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 3);
        sViewsWithIds.put(2131362063, 4);
        sViewsWithIds.put(2131362607, 5);
        sViewsWithIds.put(2131362610, 6);
        sViewsWithIds.put(2131363377, 7);
        sViewsWithIds.put(2131363376, 8);
        sViewsWithIds.put(2131362448, 9);
        sViewsWithIds.put(2131362608, 10);
        sViewsWithIds.put(2131363375, 11);
        sViewsWithIds.put(2131363374, 12);
        sViewsWithIds.put(2131362447, 13);
    }
    /**
     * With all bits set, hasPendingBindings() is true from creation until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    public CreateHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the array length: thirteen mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CreateHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here has to match the parameter order. For example, btnCreate comes from
        // slot 4, thumbImage from slot 9, and footerText from slot 2.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[13]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[9]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[5]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[10]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[6]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[12]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[11]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[8]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[7]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            );
        // The root's existing tag is cleared before setRootTag(root) links the root view back to
        // this binding. invalidateAll() then marks the binding dirty, so the first, empty, pass
        // gets scheduled.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing happens under the lock so that a concurrent hasPendingBindings() never sees a partial write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Only the lowest bit is set, but hasPendingBindings() tests for any nonzero value.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}

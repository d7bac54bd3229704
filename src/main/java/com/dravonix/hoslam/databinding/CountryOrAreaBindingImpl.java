/*
 * Builds a CountryOrAreaBinding by walking an inflated view tree once and handing each matched
 * view to its field. A static table maps ten view ids to slots 1 through 10. mapBindings fills an
 * eleven-slot array, with the root in slot 0, and the private constructor casts each slot to the
 * type its parameter needs. Nothing is bound to data, so mDirtyFlags only records whether the
 * empty executeBindings() has run since the last invalidateAll().
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CountryOrAreaBindingImpl extends CountryOrAreaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the array that mapBindings returns. For example, the
        // back-button id maps to slot 3, and the private constructor passes that slot as
        // backButton, cast to QMUIAlphaImageButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 3);
        sViewsWithIds.put(2131362548, 4);
        sViewsWithIds.put(2131362675, 5);
        sViewsWithIds.put(2131362293, 6);
        sViewsWithIds.put(2131362142, 7);
        sViewsWithIds.put(2131363027, 8);
        sViewsWithIds.put(2131362278, 9);
        sViewsWithIds.put(2131363096, 10);
    }
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;

    public CountryOrAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the array length: ten id-mapped slots plus slot 0, which holds the root view
        // and becomes rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CountryOrAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[7]
            , (com.qmuiteam.qmui.widget.QMUIEmptyView) bindings[9]
            , (com.dravonix.hoslam.widget.TypeFaceEditText) bindings[6]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[4]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[5]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.dravonix.hoslam.widget.DravonixSideBar) bindings[10]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            );
        // The root layout's existing tag is cleared, and then setRootTag(root) attaches this
        // binding to the root view. After that, invalidateAll() schedules the first binding pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that executeBindings() and invalidateAll() use to write it.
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
            // This sets a single bit rather than the initial -1L. Any nonzero value makes hasPendingBindings()
            // return true.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The local field count passed to the superclass is 0, so no field is observed, and this
     * method always reports that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}

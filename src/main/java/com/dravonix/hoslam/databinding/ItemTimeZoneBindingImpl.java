/*
 * Gives typed access to one layout's root, an ImageView and a TypeFaceTextView, and evaluates no
 * data expressions. The public constructor lets mapBindings fill a three-slot array from the
 * inflated root, and the private constructor casts those slots into the base class. The remaining
 * methods only keep a dirty bit that tells whether a rebind is pending.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.thingclips.sweeper.R;

public class ItemTimeZoneBindingImpl extends ItemTimeZoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot index: mapBindings puts the view with R.id.tv_time_zone in slot 1 and
     * the view with R.id.iv_select in slot 2, while slot 0 holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_time_zone, 1);
        sViewsWithIds.put(R.id.iv_select, 2);
    }

    public ItemTimeZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTimeZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers: slot 0 is the root QMUIConstraintLayout, slot 2 the
        // ImageView and slot 1 the TypeFaceTextView. A view of any other type makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[1]
            );
        this.contentLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

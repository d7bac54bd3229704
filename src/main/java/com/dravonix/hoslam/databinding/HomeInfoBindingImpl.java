/*
 * Creates the concrete binding for the inset layout. mapBindings fills twenty-two slots from the
 * root using the id-to-slot map. The private constructor casts each slot to its field's type and
 * passes them to HomeInfoBinding by position. Nothing is bound to data, so the dirty flag only
 * tracks whether a rebind is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public class HomeInfoBindingImpl extends HomeInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids of the layout mapped to their index in the bindings array
    static {
        // Twenty-one ids take slots 1 through 21, with slot 0 left for the root, hence the array
        // size of 22. The keys for slots 1 to 3 match those in HomeManagementBindingImpl, but each
        // map is used only by its own class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 3);
        sViewsWithIds.put(2131362607, 4);
        sViewsWithIds.put(2131362610, 5);
        sViewsWithIds.put(2131363377, 6);
        sViewsWithIds.put(2131363376, 7);
        sViewsWithIds.put(2131362448, 8);
        sViewsWithIds.put(2131362671, 9);
        sViewsWithIds.put(2131363442, 10);
        sViewsWithIds.put(2131363441, 11);
        sViewsWithIds.put(2131362478, 12);
        sViewsWithIds.put(2131362608, 13);
        sViewsWithIds.put(2131363375, 14);
        sViewsWithIds.put(2131363374, 15);
        sViewsWithIds.put(2131362447, 16);
        sViewsWithIds.put(2131363035, 17);
        sViewsWithIds.put(2131362526, 18);
        sViewsWithIds.put(2131363277, 19);
        sViewsWithIds.put(2131362409, 20);
        sViewsWithIds.put(2131362037, 21);
    }
    /**
     * Starts with all bits set. invalidateAll in the constructor resets it to 1 before anything
     * reads it.
     */
    private long dirtyFlags = -1L;

    public HomeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast throws ClassCastException if the layout puts a view of another type at that slot;
     * for example, slot 17 must be a RecyclerView.
     */
    private HomeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QMUIAlphaImageButton) bindings[3]
            , (QMUIAlphaImageButton) bindings[21]
            , (QMUIRadiusImageView2) bindings[20]
            , (QMUIRadiusImageView2) bindings[16]
            , (QMUIRadiusImageView2) bindings[8]
            , (QMUIRadiusImageView2) bindings[12]
            , (QMUIConstraintLayout) bindings[18]
            , (QMUIConstraintLayout) bindings[4]
            , (QMUIConstraintLayout) bindings[13]
            , (QMUIConstraintLayout) bindings[5]
            , (QMUIConstraintLayout) bindings[9]
            , (QMUIConstraintLayout) bindings[1]
            , (QMUIWindowInsetLayout2) bindings[0]
            , (RecyclerView) bindings[17]
            , (TypeFaceTextView) bindings[19]
            , (TypeFaceTextView) bindings[15]
            , (TypeFaceTextView) bindings[14]
            , (TypeFaceTextView) bindings[7]
            , (TypeFaceTextView) bindings[6]
            , (TypeFaceTextView) bindings[2]
            , (TypeFaceTextView) bindings[11]
            , (TypeFaceTextView) bindings[10]
            );
        // windowInsetLayout holds slot 0, the root, so this clears the root's plain tag before
        // setRootTag attaches the binding.
        windowInsetLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}

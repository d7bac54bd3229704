/*
 * Builds the feedback dialog item binding by mapping the view tree into five slots and casting
 * them into the parent's fields. The binding holds no variables or observed fields. Construction
 * sets the dirty flag and requests a pass, and that pass only clears the flag.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public class ItemFeedbackDialogBindingImpl extends ItemFeedbackDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362599, 1);
        sViewsWithIds.put(2131363362, 2);
        sViewsWithIds.put(2131363313, 3);
        sViewsWithIds.put(2131363359, 4);
    }

    private long mDirtyFlags = -1;

    public ItemFeedbackDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: one for the root plus one for each of the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemFeedbackDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes contentLayout, slot 3 becomes titleText, slot 4 becomes contentText and
        // slot 2 becomes actionText. A slot holding a view of another type makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
                , (QMUIConstraintLayout) bindings[0]
                , (QMUIConstraintLayout) bindings[1]
                , (TypeFaceTextView) bindings[3]
                , (TypeFaceTextView) bindings[4]
                , (TypeFaceTextView) bindings[2]
        );
        // Clears the tag the root carried into mapping before this binding records itself on the
        // root.
        this.rootLayout.setTag(null);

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
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears the flag, and again after each
            // invalidateAll.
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

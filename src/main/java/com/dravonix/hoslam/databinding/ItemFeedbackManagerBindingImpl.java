/*
 * Builds the feedback manager row binding from a five-slot map of the inflated view tree and casts
 * the slots into the parent's fields. The binding observes nothing and binds no variables. Its
 * dirty flag only records whether a requested pass has run.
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

public class ItemFeedbackManagerBindingImpl extends ItemFeedbackManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363361, 1);
        sViewsWithIds.put(2131363359, 2);
        sViewsWithIds.put(2131363313, 3);
        sViewsWithIds.put(2131363360, 4);
    }

    private long mDirtyFlags = -1;

    public ItemFeedbackManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemFeedbackManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes titleText, slot 2 becomes timeText, slot 4 becomes statusText and slot 1
        // becomes actionText. For example, the id registered under 1 ends up in actionText, not
        // titleText.
        super(bindingComponent, root, 0
                , (QMUIConstraintLayout) bindings[0]
                , (TypeFaceTextView) bindings[3]
                , (TypeFaceTextView) bindings[2]
                , (TypeFaceTextView) bindings[4]
                , (TypeFaceTextView) bindings[1]
        );
        this.rootLayout.setTag(null);

        // Stores this binding on the root view, so looking up a binding from that view returns
        // this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Returns false because no observable field is registered, with a local field count of 0.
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
            // The read is synchronized like the writes, so another thread does not see a stale
            // flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Requests a pass after the flag is set. That pass runs executeBindings, which sets the
        // flag back to 0.
        requestRebind();
    }
}

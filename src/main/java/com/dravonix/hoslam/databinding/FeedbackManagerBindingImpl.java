/*
 * Binds the inflated view tree to FeedbackManagerBinding's seven fields plus a private root field.
 * mapBindings fills an 8-slot array by view id, and slots 1 to 7 go to the superclass. Slot 0
 * becomes rootLayout before the root is tagged and invalidated. The one dirty flag is set by
 * invalidateAll and cleared by executeBindings, and no view is updated.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.thingclips.sweeper.R;

public class FeedbackManagerBindingImpl extends FeedbackManagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    // maps view ids to their index in the bindings array
    @Nullable
    private static final android.util.SparseIntArray viewIdIndexMap;
    static {
        // The seven ids take slots 1 to 7, and slot 0 is the root.
        viewIdIndexMap = new android.util.SparseIntArray();
        viewIdIndexMap.put(2131362705, 1);
        viewIdIndexMap.put(2131363420, 2);
        viewIdIndexMap.put(R.id.btn_back, 3);
        viewIdIndexMap.put(2131362077, 4);
        viewIdIndexMap.put(2131363129, 5);
        viewIdIndexMap.put(2131363033, 6);
        viewIdIndexMap.put(2131362278, 7);
    }
    /**
     * Every bit starts set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Kept in this class because the superclass declares no root field.
     */
    @NonNull
    private final QMUIWindowInsetLayout2 rootLayout;

    public FeedbackManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 = the root slot plus 7 mapped ids. A view that is not found leaves null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdIndexMap));
    }
    private FeedbackManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 fill backButton and addButton in superclass parameter order. A mismatched
        // view type throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIEmptyView) bindings[7]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            );
        // Assigned from slot 0 before its tag is cleared below.
        this.rootLayout = (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step, so the rebind request follows full construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the writers' lock, so a flag written on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this cannot report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags completes the rebind, because no expression touches the views.
            mDirtyFlags = 0;
        }
    }
    // dirty count: 1
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

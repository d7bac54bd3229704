/*
 * Maps the inflated view tree into FeedbackDialogBinding's nine fields and keeps the root view in
 * its own private field. mapBindings fills a 10-slot array by view id. The private constructor
 * passes slots 1 to 9 to the superclass, then stores slot 0, clears its tag, tags the root and
 * invalidates. With no variables, its single dirty flag is only set and cleared.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.thingclips.sweeper.R;

public class FeedbackDialogBindingImpl extends FeedbackDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    // maps view ids to their index in the bindings array
    @Nullable
    private static final android.util.SparseIntArray viewIdIndexMap;
    static {
        // Nine ids fill slots 1 to 9, leaving slot 0 for the root.
        viewIdIndexMap = new android.util.SparseIntArray();
        viewIdIndexMap.put(2131362705, 1);
        viewIdIndexMap.put(2131363420, 2);
        viewIdIndexMap.put(R.id.btn_back, 3);
        viewIdIndexMap.put(2131363128, 4);
        viewIdIndexMap.put(2131363032, 5);
        viewIdIndexMap.put(2131362278, 6);
        viewIdIndexMap.put(2131362546, 7);
        viewIdIndexMap.put(2131362150, 8);
        viewIdIndexMap.put(2131362062, 9);
    }
    /**
     * All bits set, so the binding counts as pending before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Kept here because FeedbackDialogBinding declares no root field. It is assigned from slot 0
     * after the superclass constructor returns.
     */
    @NonNull
    private final QMUIWindowInsetLayout2 rootLayout;

    public FeedbackDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 = one root slot plus 9 mapped ids. A view that is not found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdIndexMap));
    }
    private FeedbackDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to bottomLayout and slot 7 to contentLayout, following the superclass
        // parameter order. Each slot must match its cast type.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8]
            , (com.qmuiteam.qmui.widget.QMUIEmptyView) bindings[6]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[7]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            );
        // Must be assigned before the next line uses it.
        this.rootLayout = (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0];
        // Clears the plain tag on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the rebind is requested only after rootLayout and the superclass fields are
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks only the single flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock the writers use, so updates from another thread are visible.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags. There is nothing to apply to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty count: 1
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

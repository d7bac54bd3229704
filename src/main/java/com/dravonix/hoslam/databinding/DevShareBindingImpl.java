/*
 * Connects the inflated view tree to DevShareBinding's eight view fields. mapBindings fills an
 * array using viewIdIndexMap, the private constructor hands the slots to the superclass, and the
 * root is then tagged and invalidated. The binding has no variables, so its one dirty flag is set
 * by invalidateAll and only cleared by executeBindings.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.thingclips.sweeper.R;

public class DevShareBindingImpl extends DevShareBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    // maps view ids to their index in the bindings array
    @Nullable
    private static final android.util.SparseIntArray viewIdIndexMap;
    static {
        // The seven ids fill slots 1 to 7. Slot 0 belongs to the root.
        viewIdIndexMap = new android.util.SparseIntArray();
        viewIdIndexMap.put(2131362705, 1);
        viewIdIndexMap.put(2131363420, 2);
        viewIdIndexMap.put(R.id.btn_back, 3);
        viewIdIndexMap.put(2131362046, 4);
        viewIdIndexMap.put(2131363134, 5);
        viewIdIndexMap.put(2131363040, 6);
        viewIdIndexMap.put(2131362278, 7);
    }
    /**
     * All bits set means pending until the constructor's invalidateAll sets the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DevShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 = the root slot plus 7 mapped ids. Any view that is not found stays null in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdIndexMap));
    }
    private DevShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to optionButton and slot 3 to backButton, following the superclass parameter
        // order. A slot holding another view type throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[4]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIEmptyView) bindings[7]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            );
        // rootLayout holds slot 0, the root view, and its plain tag is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks only bit 0, the single flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Takes the same lock as the writers, so a flag set on another thread is visible.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags. No view is changed because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty count: 1
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

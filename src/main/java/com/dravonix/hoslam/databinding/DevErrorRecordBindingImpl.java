/*
 * Fills DevErrorRecordBinding's fields from an inflated layout. sViewsWithIds maps six view ids to
 * slots 1 to 6, and mapBindings builds a seven-entry array with the root at slot 0. The private
 * constructor casts each entry into its field. No variables are bound, so executeBindings,
 * invalidateAll and hasPendingBindings only clear, set and test mDirtyFlags.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.thingclips.sweeper.R;

public class DevErrorRecordBindingImpl extends DevErrorRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six ids take slots 1 to 6; the array size of 7 passed below has to track the highest
        // slot plus the root's slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(2131363125, 4);
        sViewsWithIds.put(2131363028, 5);
        sViewsWithIds.put(2131362278, 6);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public DevErrorRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = highest slot 6 + 1, matching the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DevErrorRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to refreshLayout and slot 5 goes to recyclerView. Changing the table's
        // numbers without changing these indexes would cast the wrong view.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIEmptyView) bindings[6]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            );
        // Clears the root's tag so that setRootTag can record this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind; the resulting pass writes nothing and
        // only clears the flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the lock keeps hasPendingBindings from seeing a half-finished
            // update.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false because no observables are registered.
        return false;
    }
}

/*
 * Connects a layout of eleven mapped views to its abstract parent and runs a binding cycle that
 * has no expressions to evaluate. The static table tells mapBindings which view ids go to which
 * slot of the bindings array. The private constructor casts those slots, hands ten views to the
 * parent and keeps slot 0 as its own root. The dirty flag, read and written under the object's
 * lock, links the other methods: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings only clears it.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public class PasswordSettingBindingImpl extends PasswordSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the array that mapBindings fills. Slot
        // 0 is kept for the root view, so these ten entries fill slots 1 to 10 of an 11-slot
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 3);
        sViewsWithIds.put(2131362658, 4);
        sViewsWithIds.put(2131363422, 5);
        sViewsWithIds.put(2131362657, 6);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.et_password, 7);
        sViewsWithIds.put(2131362078, 8);
        sViewsWithIds.put(2131363421, 9);
        sViewsWithIds.put(2131362118, 10);
    }
    @NonNull
    private final QMUIWindowInsetLayout2 rootLayout;

    public PasswordSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 must be one more than the highest slot in the table (10); a smaller size
        // would leave no room for slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PasswordSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[8]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10]
            , (com.dravonix.hoslam.widget.TypeFaceEditText) bindings[7]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[6]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[4]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[9]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[5]
            );
        // Unlike the other implementations here, this class casts slot 0 and keeps it in its own
        // field instead of passing it to the parent.
        this.rootLayout = (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0];
        // Clears the root layout's tag after mapping. setRootTag then stores this binding on the
        // root view so it can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending: the all-ones initial flag becomes 1, and requestRebind
        // schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled rather than run here, so hasPendingBindings stays true until
        // executeBindings clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change leads to
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag to 0; no view is changed by this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Resolves the views of VolumeAndLanguageBinding from an inflated tree. mapBindings places each
 * view in an 11-slot array using a static id-to-slot table, and the private constructor casts each
 * slot to the type of its superclass parameter. The binding has no variables or observed fields,
 * so its only state is a dirty flag. That flag is set on construction and by invalidateAll, and it
 * is cleared by executeBindings without touching any view.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VolumeAndLanguageBindingImpl extends VolumeAndLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten entries fill slots 1 to 10. Slot 0 is left for the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        // This id comes from a resource class instead of a literal, and it fills slot 3, which is
        // passed as the back button.
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 3);
        sViewsWithIds.put(2131362716, 4);
        sViewsWithIds.put(2131362511, 5);
        sViewsWithIds.put(2131363086, 6);
        sViewsWithIds.put(2131363485, 7);
        sViewsWithIds.put(2131363486, 8);
        sViewsWithIds.put(2131362715, 9);
        sViewsWithIds.put(2131363044, 10);
    }

    /**
     * The 11 slots cover the root plus the ten table entries.
     */
    public VolumeAndLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers do not follow the argument order. For example, slot 5 is passed second as the
     * image, and slots 1, 9 and 4 become the three constraint layouts in that order. A change to
     * the table must therefore be matched here.
     */
    private VolumeAndLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[9]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.SeekBar) bindings[6]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[7]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[8]
            );
        // Clears the tag that mapBindings used to place the root in slot 0, so that setRootTag can
        // attach this binding to the root.
        this.windowInsetLayout.setTag(null);
        setRootTag(root);
        // Moves the flag from all-ones to 1 and requests the first rebind.
        invalidateAll();
    }

    /**
     * A single set bit is enough for hasPendingBindings to report pending work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings resets the flag to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps nothing and returns true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The local field count is 0, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no expressions to apply and only marks the binding as up to date.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Connects an inflated layout to the view fields of UserCenterBinding. A static table maps each
 * view id to a slot in a 35-entry array, and mapBindings fills that array from the view tree. The
 * private constructor then casts each slot to the type that the matching superclass parameter
 * expects. No variables or observable fields are bound, so rebinding only tracks one dirty flag:
 * invalidateAll sets it and schedules a pass, and executeBindings clears it without changing any
 * view.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UserCenterBindingImpl extends UserCenterBinding  {

    /**
     * No included layouts are declared, so mapBindings resolves views only from this layout's own
     * tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below. Each key is a view id and each value is the slot that
     * view lands in. Slot 0 is not in the table because it holds the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        // This entry takes its id from a resource class rather than a literal, but it is handled
        // the same way: it fills slot 3, the first view argument in the private constructor.
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 3);
        sViewsWithIds.put(2131362706, 4);
        sViewsWithIds.put(2131363481, 5);
        sViewsWithIds.put(2131363476, 6);
        sViewsWithIds.put(2131362502, 7);
        sViewsWithIds.put(2131362708, 8);
        sViewsWithIds.put(2131362710, 9);
        sViewsWithIds.put(2131363483, 10);
        sViewsWithIds.put(2131363482, 11);
        sViewsWithIds.put(2131362507, 12);
        sViewsWithIds.put(2131362508, 13);
        sViewsWithIds.put(2131362707, 14);
        sViewsWithIds.put(2131363478, 15);
        sViewsWithIds.put(2131363477, 16);
        sViewsWithIds.put(2131362503, 17);
        sViewsWithIds.put(2131362504, 18);
        sViewsWithIds.put(2131362709, 19);
        sViewsWithIds.put(2131363480, 20);
        sViewsWithIds.put(2131363479, 21);
        sViewsWithIds.put(2131362505, 22);
        sViewsWithIds.put(2131362506, 23);
        sViewsWithIds.put(2131362658, 24);
        sViewsWithIds.put(2131363422, 25);
        sViewsWithIds.put(2131362469, 26);
        sViewsWithIds.put(2131362703, 27);
        sViewsWithIds.put(2131363471, 28);
        sViewsWithIds.put(2131363470, 29);
        sViewsWithIds.put(2131362500, 30);
        sViewsWithIds.put(2131362501, 31);
        sViewsWithIds.put(2131362522, 32);
        sViewsWithIds.put(2131363272, 33);
        sViewsWithIds.put(2131362404, 34);
    }

    /**
     * Builds an array of 35 slots, indices 0 to 34, which matches the largest slot value in the
     * table. A view added to the table needs a larger count here, or its slot would fall outside
     * the array.
     */
    public UserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments go to UserCenterBinding by position, so their order must follow its parameter
     * list. For example, slot 3 is passed first as the image button, and slot 0, the root, becomes
     * the inset layout. A slot holding a view of another type fails its cast here.
     */
    private UserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[34]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[26]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[30]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[31]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[7]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[17]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[18]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[22]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[23]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[12]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[13]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[32]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[24]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[27]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[4]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[14]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[8]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[19]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[9]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[33]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[25]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[29]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[28]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[6]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[16]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[15]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[21]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[20]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[5]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[11]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[10]
            );
        // Clears the tag that mapBindings read to place the root in slot 0, so that setRootTag can
        // store this binding on the root instead.
        this.insetLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag with 1 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Any non-zero flag counts as pending, so setting a single bit keeps hasPendingBindings true
     * until the next executeBindings.
     */
    @Override
    public void invalidateAll() {
        // This lock is shared with hasPendingBindings and executeBindings, so writes and reads of
        // the flag from different threads do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, or from any invalidateAll call, until executeBindings has
     * cleared the flag.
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
     * Stores nothing and returns true for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The superclass was given a local field count of 0, so no field is observed and no change is
     * ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag. There are no expressions to evaluate, so every view keeps the
     * state it had after inflation.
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

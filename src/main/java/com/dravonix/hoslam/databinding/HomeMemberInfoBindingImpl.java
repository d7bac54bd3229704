/*
 * Concrete binding for the member-info layout. It resolves the view tree into a slot array, casts
 * each slot into the typed fields of its parent, and tracks a single dirty flag. No observed
 * fields or bound expressions are handled here, so a binding pass only clears the flag.
 * invalidateAll sets the flag and schedules a pass, and hasPendingBindings reads it.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public class HomeMemberInfoBindingImpl extends HomeMemberInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id (key) to its slot in the binding array (value); no value is 0, because slot 0
     * holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 20 are filled from these entries. The first three ids and slots match the
        // avoidance and verification-code bindings, and give the title bar, title text and back
        // button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 3);
        sViewsWithIds.put(2131362643, 4);
        sViewsWithIds.put(2131362645, 5);
        sViewsWithIds.put(2131363406, 6);
        sViewsWithIds.put(2131363405, 7);
        sViewsWithIds.put(2131362464, 8);
        sViewsWithIds.put(2131362642, 9);
        sViewsWithIds.put(2131363404, 10);
        sViewsWithIds.put(2131362463, 11);
        sViewsWithIds.put(2131362644, 12);
        sViewsWithIds.put(2131362641, 13);
        sViewsWithIds.put(2131363403, 14);
        sViewsWithIds.put(2131363402, 15);
        sViewsWithIds.put(2131362646, 16);
        sViewsWithIds.put(2131363408, 17);
        sViewsWithIds.put(2131363407, 18);
        sViewsWithIds.put(2131362465, 19);
        sViewsWithIds.put(2131362037, 20);
    }

    /**
     * Starts nonzero, so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1;

    public HomeMemberInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 21 is the root slot plus the 20 id-mapped slots; mapping any view to a slot
        // above 20 would need this size raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private HomeMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot values above; for example, slot 3 becomes backButton and slot 20
        // becomes settingsButton. Each cast must match the view's real class, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0, (QMUIAlphaImageButton) bindings[3], (QMUIAlphaImageButton) bindings[20], (QMUIRadiusImageView2) bindings[11], (QMUIRadiusImageView2) bindings[8], (QMUIRadiusImageView2) bindings[19], (QMUIConstraintLayout) bindings[13], (QMUIConstraintLayout) bindings[9], (QMUIConstraintLayout) bindings[4], (QMUIConstraintLayout) bindings[12], (QMUIConstraintLayout) bindings[5], (QMUIConstraintLayout) bindings[16], (QMUIConstraintLayout) bindings[1], (QMUIWindowInsetLayout2) bindings[0], (TypeFaceTextView) bindings[15], (TypeFaceTextView) bindings[14], (TypeFaceTextView) bindings[10], (TypeFaceTextView) bindings[7], (TypeFaceTextView) bindings[6], (TypeFaceTextView) bindings[18], (TypeFaceTextView) bindings[17], (TypeFaceTextView) bindings[2]);
        // Clears the root's tag used during mapping. setRootTag then stores this binding on the
        // root, so it can later be found from that view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }}
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind means the scheduled pass, and any
            // hasPendingBindings call in between, sees work pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}

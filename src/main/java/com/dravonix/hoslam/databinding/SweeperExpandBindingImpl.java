/*
 * Binds an inflated layout's views to typed references by walking the view tree once and passing
 * the views it finds to the superclass constructor. The static table maps each view id to a slot
 * in the array that mapBindings fills. The private constructor casts each slot to its view type,
 * in the order the superclass expects. After wiring, the binding tags the root and marks itself
 * dirty. executeBindings then only clears the dirty flag, since no view values are set here, and
 * hasPendingBindings reports whether that clear has happened yet.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * Concrete binding with no variables or observed fields, so its work is view lookup plus the
 * dirty-flag bookkeeping below.
 */
public class SweeperExpandBindingImpl extends SweeperExpandBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets null and treats every id in
     * sViewsWithIds as a plain view of this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are array slots. Slot 0 is not listed because the tagged root
     * view fills it. The highest value, 61, fixes the array size of 62 used in the public
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131363420, 2);
        // Keys can be resource constants or literals; both are plain int ids, and a view only
        // lands in a slot if it carries that same id value.
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 3);
        sViewsWithIds.put(2131362018, 4);
        sViewsWithIds.put(2131362556, 5);
        sViewsWithIds.put(2131362564, 6);
        sViewsWithIds.put(2131362565, 7);
        sViewsWithIds.put(2131362487, 8);
        sViewsWithIds.put(2131363457, 9);
        sViewsWithIds.put(2131363456, 10);
        sViewsWithIds.put(2131362023, 11);
        sViewsWithIds.put(2131362553, 12);
        sViewsWithIds.put(2131362554, 13);
        sViewsWithIds.put(2131362674, 14);
        sViewsWithIds.put(2131362026, 15);
        sViewsWithIds.put(2131362573, 16);
        sViewsWithIds.put(2131363333, 17);
        sViewsWithIds.put(2131362021, 18);
        sViewsWithIds.put(2131362566, 19);
        sViewsWithIds.put(2131362757, 20);
        sViewsWithIds.put(2131362431, 21);
        sViewsWithIds.put(2131362493, 22);
        sViewsWithIds.put(2131362569, 23);
        sViewsWithIds.put(2131363330, 24);
        sViewsWithIds.put(2131362432, 25);
        sViewsWithIds.put(2131362016, 26);
        sViewsWithIds.put(2131362696, 27);
        sViewsWithIds.put(2131363468, 28);
        sViewsWithIds.put(2131363158, 29);
        sViewsWithIds.put(2131362019, 30);
        sViewsWithIds.put(2131362697, 31);
        sViewsWithIds.put(2131363351, 32);
        sViewsWithIds.put(2131363160, 33);
        sViewsWithIds.put(2131362582, 34);
        sViewsWithIds.put(2131363353, 35);
        sViewsWithIds.put(2131362439, 36);
        sViewsWithIds.put(2131362581, 37);
        sViewsWithIds.put(2131363352, 38);
        sViewsWithIds.put(2131362438, 39);
        sViewsWithIds.put(2131362025, 40);
        sViewsWithIds.put(2131362679, 41);
        sViewsWithIds.put(2131363451, 42);
        sViewsWithIds.put(2131362485, 43);
        sViewsWithIds.put(2131362680, 44);
        sViewsWithIds.put(2131363452, 45);
        sViewsWithIds.put(2131363453, 46);
        sViewsWithIds.put(2131363041, 47);
        sViewsWithIds.put(2131363026, 48);
        sViewsWithIds.put(2131362020, 49);
        sViewsWithIds.put(2131362677, 50);
        sViewsWithIds.put(2131363448, 51);
        sViewsWithIds.put(2131362667, 52);
        sViewsWithIds.put(2131363439, 53);
        sViewsWithIds.put(2131362547, 54);
        sViewsWithIds.put(2131362425, 55);
        sViewsWithIds.put(2131362024, 56);
        sViewsWithIds.put(2131362562, 57);
        sViewsWithIds.put(2131363325, 58);
        sViewsWithIds.put(2131362429, 59);
        sViewsWithIds.put(2131362563, 60);
        sViewsWithIds.put(2131362430, 61);
    }

    /**
     * Pending-work bit set. It starts at -1, with all bits set, so a fresh binding counts as
     * dirty; invalidateAll sets it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns an Object[62]. Index i holds the view registered for slot
     * i, or null if no such view was found.
     */
    public SweeperExpandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. Each slot is cast to the type of its superclass parameter, so a
     * view of another class at that id throws ClassCastException here. For example, the view with
     * id btn_back lands in slot 3 and is passed as a QMUIAlphaImageButton.
     */
    private SweeperExpandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass parameter order exactly. The 0 is the count
        // of observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (QMUIConstraintLayout) bindings[26]
            , (QMUIConstraintLayout) bindings[4]
            , (QMUIConstraintLayout) bindings[30]
            , (QMUIConstraintLayout) bindings[49]
            , (QMUIConstraintLayout) bindings[18]
            , (QMUIConstraintLayout) bindings[11]
            , (QMUIConstraintLayout) bindings[56]
            , (QMUIConstraintLayout) bindings[40]
            , (QMUIConstraintLayout) bindings[15]
            , (QMUIAlphaImageButton) bindings[3]
            , (QMUIRadiusImageView2) bindings[55]
            , (QMUIRadiusImageView2) bindings[59]
            , (QMUIRadiusImageView2) bindings[61]
            , (QMUIRadiusImageView2) bindings[21]
            , (QMUIRadiusImageView2) bindings[25]
            , (QMUIRadiusImageView2) bindings[39]
            , (QMUIRadiusImageView2) bindings[36]
            , (QMUIRadiusImageView2) bindings[43]
            , (QMUIRadiusImageView2) bindings[8]
            , (QMUIRadiusImageView2) bindings[22]
            , (QMUIConstraintLayout) bindings[54]
            , (QMUIConstraintLayout) bindings[12]
            , (QMUIConstraintLayout) bindings[13]
            , (QMUIConstraintLayout) bindings[5]
            , (QMUIConstraintLayout) bindings[57]
            , (QMUIConstraintLayout) bindings[60]
            , (QMUIConstraintLayout) bindings[6]
            , (QMUIConstraintLayout) bindings[7]
            , (QMUIConstraintLayout) bindings[19]
            , (QMUIConstraintLayout) bindings[23]
            , (QMUIConstraintLayout) bindings[16]
            , (QMUIConstraintLayout) bindings[37]
            , (QMUIConstraintLayout) bindings[34]
            , (QMUIConstraintLayout) bindings[52]
            , (QMUIConstraintLayout) bindings[14]
            , (QMUIConstraintLayout) bindings[50]
            , (QMUIConstraintLayout) bindings[41]
            , (QMUIConstraintLayout) bindings[44]
            , (QMUIConstraintLayout) bindings[27]
            , (QMUIConstraintLayout) bindings[31]
            , (QMUIConstraintLayout) bindings[1]
            , (ProgressBar) bindings[20]
            , (QMUIWindowInsetLayout2) bindings[0]
            , (RecyclerView) bindings[48]
            , (RecyclerView) bindings[47]
            , (SwitchButton) bindings[29]
            , (SwitchButton) bindings[33]
            , (TypeFaceTextView) bindings[58]
            , (TypeFaceTextView) bindings[24]
            , (TypeFaceTextView) bindings[17]
            , (TypeFaceTextView) bindings[32]
            , (TypeFaceTextView) bindings[38]
            , (TypeFaceTextView) bindings[35]
            , (TypeFaceTextView) bindings[2]
            , (TypeFaceTextView) bindings[53]
            , (TypeFaceTextView) bindings[51]
            , (TypeFaceTextView) bindings[42]
            , (TypeFaceTextView) bindings[45]
            , (TypeFaceTextView) bindings[46]
            , (TypeFaceTextView) bindings[10]
            , (TypeFaceTextView) bindings[9]
            , (TypeFaceTextView) bindings[28]
            );
        // Clears the plain tag that marked this view as the layout root while mapBindings read the
        // tree.
        this.insetLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every reference is assigned, so the scheduled rebind sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags because invalidateAll and executeBindings may run on
        // different threads.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now; the lock has already been released
        // by this point.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The double negation reduces to mDirtyFlags == 0. Right after construction the flag
            // is 1, so this method returns true; once executeBindings sets it to 0, it returns
            // false.
            if (!(!(mDirtyFlags == 0))) {
                return false;
            }
        }
        return true;
    }

    /**
     * With zero observed fields there is nothing to react to, so a field change never triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    /**
     * No view properties are written. A bind pass only clears the flag, which is what makes
     * hasPendingBindings return false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Builds the concrete binding for the drawer layout. The public constructor calls mapBindings to
 * collect forty view slots from the root, guided by the static id-to-slot map. The private
 * constructor then casts each slot and hands all forty to HomeBinding by position. With no
 * variables and no observable fields, a rebind has nothing to update. The dirty flag only records
 * whether a rebind is pending: invalidateAll sets it and executeBindings clears it, both under the
 * instance lock.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeBindingImpl extends HomeBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids of the layout mapped to their index in the bindings array
    static {
        // Thirty-nine ids fill slots 1 through 39. Slot 0 is reserved for the root, which is why
        // the array size passed to mapBindings is 40.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362606, 1);
        sViewsWithIds.put(2131363127, 2);
        sViewsWithIds.put(2131363030, 3);
        sViewsWithIds.put(2131362278, 4);
        sViewsWithIds.put(2131362280, 5);
        sViewsWithIds.put(2131362281, 6);
        sViewsWithIds.put(2131362279, 7);
        sViewsWithIds.put(2131362705, 8);
        sViewsWithIds.put(2131362110, 9);
        sViewsWithIds.put(2131362043, 10);
        sViewsWithIds.put(2131363378, 11);
        sViewsWithIds.put(2131362630, 12);
        sViewsWithIds.put(2131363481, 13);
        sViewsWithIds.put(2131363476, 14);
        sViewsWithIds.put(2131362502, 15);
        sViewsWithIds.put(2131362648, 16);
        sViewsWithIds.put(2131363409, 17);
        sViewsWithIds.put(2131362467, 18);
        sViewsWithIds.put(2131362595, 19);
        sViewsWithIds.put(2131363358, 20);
        sViewsWithIds.put(2131362441, 21);
        sViewsWithIds.put(2131362659, 22);
        sViewsWithIds.put(2131363424, 23);
        sViewsWithIds.put(2131362470, 24);
        sViewsWithIds.put(2131362471, 25);
        sViewsWithIds.put(2131362520, 26);
        sViewsWithIds.put(2131363270, 27);
        sViewsWithIds.put(2131362402, 28);
        sViewsWithIds.put(2131362403, 29);
        sViewsWithIds.put(2131363280, 30);
        sViewsWithIds.put(2131362537, 31);
        sViewsWithIds.put(2131363299, 32);
        sViewsWithIds.put(2131362418, 33);
        sViewsWithIds.put(2131362419, 34);
        sViewsWithIds.put(2131363282, 35);
        sViewsWithIds.put(2131362100, 36);
        // The only key given as a named resource reference rather than a literal; the view it
        // finds lands in slot 37 and becomes textViewSeven.
        sViewsWithIds.put(com.thingclips.sweeper.R.id.tv_logout, 37);
        sViewsWithIds.put(2131362462, 38);
        sViewsWithIds.put(2131363432, 39);
    }
    /**
     * Starts with every bit set. The initializer runs after the super constructor returns, and
     * invalidateAll in the constructor body then replaces it with 1. From creation until
     * executeBindings runs, hasPendingBindings therefore reports true.
     */
    private long dirtyFlags = -1L;

    public HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 40 must cover every slot in sViewsWithIds, 0 through 39, or mapBindings has no
        // room for the higher slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast throws ClassCastException if the layout's view at that slot has another type.
     * Slots follow the id map, not the field order; for example, btnAddDevice comes from
     * slot 10.
     */
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QMUIAlphaImageButton) bindings[10]
            , (QMUIConstraintLayout) bindings[36]
            , (QMUIAlphaImageButton) bindings[9]
            , (QMUIConstraintLayout) bindings[4]
            , (QMUIRoundButton) bindings[7]
            , (QMUIRadiusImageView) bindings[5]
            , (TypeFaceTextView) bindings[6]
            , (QMUIRadiusImageView2) bindings[28]
            , (QMUIRadiusImageView2) bindings[29]
            , (QMUIRadiusImageView2) bindings[33]
            , (QMUIRadiusImageView2) bindings[34]
            , (QMUIRadiusImageView2) bindings[21]
            , (QMUIRadiusImageView2) bindings[38]
            , (QMUIRadiusImageView2) bindings[18]
            , (QMUIRadiusImageView2) bindings[24]
            , (QMUIRadiusImageView2) bindings[25]
            , (QMUIRadiusImageView2) bindings[15]
            , (QMUIConstraintLayout) bindings[26]
            , (QMUIConstraintLayout) bindings[31]
            , (DrawerLayout) bindings[0]
            , (QMUIConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[12]
            , (QMUIConstraintLayout) bindings[16]
            , (QMUIConstraintLayout) bindings[22]
            , (QMUIConstraintLayout) bindings[8]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (TypeFaceTextView) bindings[27]
            , (TypeFaceTextView) bindings[30]
            , (TypeFaceTextView) bindings[35]
            , (TypeFaceTextView) bindings[32]
            , (TypeFaceTextView) bindings[20]
            , (TypeFaceTextView) bindings[11]
            , (TypeFaceTextView) bindings[37]
            , (TypeFaceTextView) bindings[17]
            , (TypeFaceTextView) bindings[23]
            , (TypeFaceTextView) bindings[39]
            , (TypeFaceTextView) bindings[14]
            , (TypeFaceTextView) bindings[13]
            );
        // drawerLayout holds slot 0, the root's own slot, so this clears the root's plain tag
        // before setRootTag(root) attaches this binding to the root view.
        drawerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first executeBindings pass happens
        // even though nothing has been set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}

/*
 * Builds the concrete binding for one screen layout. A static table maps 81 view ids to slot
 * numbers 1 to 81, mapBindings walks the inflated tree and fills an 82-slot array, and the private
 * constructor casts chosen slots into the parent's typed fields. The layout has no variables or
 * observable fields, so the binding logic only keeps one dirty flag. invalidateAll sets that flag
 * and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * writing to any view. Construction ends with invalidateAll, so a new binding reports pending work
 * until its first executeBindings.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.dravonix.hoslam.widget.remotecontrol.RemoteControlView;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Adds only the mapping table and the dirty-flag bookkeeping to the parent; every view reference
 * lives in the parent's fields.
 */
public class SweeperBindingImpl extends SweeperBinding {

    /**
     * Null tells mapBindings that no included layouts need their own bindings, so each view in the
     * tree is matched only through the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id from the imported R class to the slot where mapBindings stores the view
     * carrying that id. Slot numbers are the only link to the constructor's bindings[n] reads, so
     * changing a number here means changing the matching read there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Runs once when the class loads, before any constructor can read the table, and the table
        // is shared by every instance. For example, tab_layout maps to 7, so the view with that id
        // lands in bindings[7], is cast to TabLayout and is stored in tabLayout; robot_map_view
        // maps to 8 and becomes robotMapView the same way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.thingclips.sweeper.R.id.window_inset_layout, 1);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.tv_device_name, 2);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.card_device_connect, 3);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.tv_device_status, 4);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_back, 5);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_more, 6);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.tab_layout, 7);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.robot_map_view, 8);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.imageView14, 9);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.layout_one, 10);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.text_view_one, 11);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.count_progress_view_one, 12);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.text_view_nine, 13);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.text_view_ten, 14);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.count_progress_view_two, 15);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.constraint_layout_two, 16);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.imageView, 17);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.layout_two, 18);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.layout_three, 19);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.constraint_layout_three, 20);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.constraint_layout_Six, 21);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.constraint_layout, 22);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.image_view_four, 23);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.text_view_eleven, 24);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.text_view_fourteen, 25);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.constraint_layout_nine, 26);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.box_view, 27);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.grid_layout, 28);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.alpha_image_button_thirteen, 29);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.alpha_image_button_ten, 30);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.alpha_image_button_one, 31);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.alpha_image_button_two, 32);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.alpha_image_button_fourteen, 33);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.alpha_image_button_three, 34);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.alpha_image_button_six, 35);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.constraint_layout_four, 36);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_joystick, 37);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.text_view_eight, 38);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.round_button_thirteen, 39);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.round_button_nine, 40);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.round_button_eleven, 41);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.round_button_ten, 42);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.alpha_image_button_seven, 43);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.alpha_image_button_fifteen, 44);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.alpha_image_button_four, 45);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.btn_settings, 46);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.alpha_image_button_eight, 47);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.round_button_twelve, 48);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.alpha_image_button_five, 49);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.alpha_image_button_seventeen, 50);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.alpha_image_button_twenty, 51);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.alpha_image_button_sixteen, 52);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.alpha_image_button_nine, 53);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.alpha_image_button_three_one, 54);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.imageView_four, 55);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.text_view_seventeen, 56);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.text_view_eighteen, 57);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.round_button_eight, 58);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.card_view_one, 59);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.alpha_image_button_one_one, 60);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.alpha_image_button_one_two, 61);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.round_button_fourteen, 62);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.constraint_layout_two_one, 63);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.rc_remote_control_view, 64);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.round_button_fifteen, 65);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.view_pager_one, 66);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.view_pager_two, 67);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.constraint_layout_two_two, 68);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.round_button_three, 69);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.round_button_two, 70);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.round_button_one, 71);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.constraint_layout_two_four, 72);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.constraint_layout_two_three, 73);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.image_view_one, 74);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.text_view_thirteen, 75);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.constraint_layout_two_five, 76);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.image_view_three, 77);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.text_view_fifteen, 78);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.constraint_layout_two_six, 79);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.image_view_two, 80);
        sViewsWithIds.put(com.thingclips.sweeper.R.id.text_view_sixteen, 81);
    }

    /**
     * Only zero versus non-zero is ever tested. The initial -1 (all bits set) counts as pending,
     * and invalidateAll in the constructor overwrites it with 1 before any caller can look.
     */
    private long pendingDirtyFlags = -1;

    /**
     * Asks mapBindings for 82 slots, indices 0 to 81. The highest table value is 81, so a new view
     * given slot 82 would also need this count raised to 83. No table entry uses slot 0, yet the
     * private constructor reads slot 0 as windowInsetLayout, so it relies on mapBindings filling
     * that slot from the layout's tags.
     */
    public SweeperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable local fields, which matches onFieldChange never reporting a change. The
     * casts after it must follow the parent's parameter order exactly, and a slot holding a view
     * of another class throws ClassCastException here.
     */
    private SweeperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[37]
            , (QMUIAlphaImageButton) bindings[35]
            , (QMUIAlphaImageButton) bindings[5]
            , (QMUIAlphaImageButton) bindings[34]
            , (QMUIRoundButton) bindings[46]
            , (QMUIAlphaImageButton) bindings[16]
            , (QMUIAlphaImageButton) bindings[30]
            , (QMUIAlphaImageButton) bindings[28]
            , (QMUIRoundButton) bindings[26]
            , (QMUIAlphaImageButton) bindings[43]
            , (QMUIRoundButton) bindings[22]
            , (QMUIRoundButton) bindings[20]
            , (QMUIRoundButton) bindings[21]
            , (QMUIAlphaImageButton) bindings[6]
            , (QMUIRoundButton) bindings[54]
            , (QMUIRoundButton) bindings[71]
            , (QMUIRoundButton) bindings[70]
            , (QMUIRoundButton) bindings[69]
            , (QMUIRoundButton) bindings[53]
            , (QMUIRoundButton) bindings[45]
            , (QMUIAlphaImageButton) bindings[66]
            , (AppCompatImageButton) bindings[67]
            , (QMUIRoundButton) bindings[50]
            , (QMUIRoundButton) bindings[51]
            , (QMUIAlphaImageButton) bindings[29]
            , (QMUIAlphaImageButton) bindings[33]
            , (QMUIAlphaImageButton) bindings[32]
            , (QMUIAlphaImageButton) bindings[44]
            , (QMUIRoundButton) bindings[25]
            , (QMUIAlphaImageButton) bindings[31]
            , (QMUIRoundButton) bindings[52]
            , (GridLayout) bindings[49]
            , (ImageView) bindings[3]
            , (QMUIRadiusImageView2) bindings[10]
            , (QMUIRadiusImageView2) bindings[13]
            , (ImageView) bindings[80]
            , (ImageView) bindings[74]
            , (ImageView) bindings[77]
            , (QMUIConstraintLayout) bindings[60]
            , (QMUIConstraintLayout) bindings[14]
            , (QMUIConstraintLayout) bindings[39]
            , (LinearLayout) bindings[27]
            , (QMUIConstraintLayout) bindings[38]
            , (ConstraintLayout) bindings[47]
            , (QMUIConstraintLayout) bindings[9]
            , (LinearLayout) bindings[68]
            , (ConstraintLayout) bindings[64]
            , (QMUIConstraintLayout) bindings[12]
            , (QMUIConstraintLayout) bindings[17]
            , (QMUIConstraintLayout) bindings[79]
            , (QMUIConstraintLayout) bindings[73]
            , (ConstraintLayout) bindings[72]
            , (QMUIConstraintLayout) bindings[76]
            , (QMUIConstraintLayout) bindings[56]
            , (ConstraintLayout) bindings[55]
            , (CoordinatorLayout) bindings[36]
            , (ConstraintLayout) bindings[23]
            , (QMUIConstraintLayout) bindings[1]
            , (View) bindings[18]
            , (View) bindings[19]
            , (View) bindings[24]
            , (QMUIWindowInsetLayout2) bindings[0]
            , (RemoteControlView) bindings[65]
            , (TuyaRobotMapView) bindings[8]
            , (QMUILinearLayout) bindings[63]
            , (QMUILinearLayout) bindings[59]
            , (TabLayout) bindings[7]
            , (TypeFaceTextView) bindings[61]
            , (TypeFaceTextView) bindings[62]
            , (TypeFaceTextView) bindings[42]
            , (TypeFaceTextView) bindings[40]
            , (TypeFaceTextView) bindings[41]
            , (TypeFaceTextView) bindings[15]
            , (TypeFaceTextView) bindings[2]
            , (TypeFaceTextView) bindings[4]
            , (TypeFaceTextView) bindings[48]
            , (TypeFaceTextView) bindings[11]
            , (TypeFaceTextView) bindings[81]
            , (TypeFaceTextView) bindings[75]
            , (TypeFaceTextView) bindings[78]
            , (TypeFaceTextView) bindings[57]
            , (TypeFaceTextView) bindings[58]
            );
        // Clears the tag on the view read from slot 0, which data binding uses while mapping, so
        // the view's tag is free for other uses once mapping is done.
        this.windowInsetLayout.setTag(null);
        // Stores this binding on the root view, so the library can later find the binding from
        // that view. It comes after the super call, which has already recorded the root.
        setRootTag(root);
        // Called last, once every field is set, so the first scheduled rebind never sees a
        // half-built binding.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under this object's monitor, so any thread that later calls
     * hasPendingBindings sees the write. requestRebind is then called without holding the monitor,
     * to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same monitor that invalidateAll and executeBindings write under. It
     * returns true after construction or invalidateAll (flag 1) and false once executeBindings has
     * set the flag to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no binding variables, so any variable id is accepted and reported as set
     * (true), while nothing is stored and no rebind is requested.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered (the local field count is 0), so this returning false
     * tells the library that no change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag under the monitor. No view is written, so views keep whatever
     * inflation and callers gave them, and a rebind just ends the pending state that
     * hasPendingBindings reports.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingDirtyFlags = 0;
        }
    }
}

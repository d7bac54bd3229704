/*
 * Wraps an inflated view tree whose root is a DrawerLayout, finds 46 views by id and hands them,
 * cast to their widget types, to the base binding constructor. The public constructor runs
 * mapBindings with the static id-to-slot table. The private constructor turns the resulting array
 * into typed arguments, then tags the root with this binding and marks it dirty. There are no
 * variables or observed fields, so the only state is the dirty flag: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports it, each under the
 * instance lock.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.dravonix.hoslam.widget.remotecontrol.RemoteControlView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.thingclips.smart.camera.middleware.widget.ThingCameraView;

/**
 * Concrete binding for one layout. It adds only the view lookup and the dirty-flag bookkeeping;
 * the views themselves are passed to the base class.
 */
public class LayoutIpcBindingLandImpl extends LayoutIpcBinding {
    /**
     * With no included layouts, mapBindings walks only this tree and creates no nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * indexes run from 1 to 46 and each is used once.
     */
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // The static block runs once, when the class loads, before any instance maps its bindings.
        viewIdIndexes.put(2131362909, 1);
        viewIdIndexes.put(2131363199, 2);
        viewIdIndexes.put(2131362547, 3);
        viewIdIndexes.put(2131362060, 4);
        viewIdIndexes.put(2131362420, 5);
        viewIdIndexes.put(2131363300, 6);
        viewIdIndexes.put(2131362143, 7);
        viewIdIndexes.put(2131362480, 8);
        viewIdIndexes.put(2131363446, 9);
        viewIdIndexes.put(2131362144, 10);
        viewIdIndexes.put(2131362482, 11);
        viewIdIndexes.put(2131363447, 12);
        viewIdIndexes.put(2131362084, 13);
        viewIdIndexes.put(2131362445, 14);
        viewIdIndexes.put(2131363367, 15);
        viewIdIndexes.put(2131362123, 16);
        viewIdIndexes.put(2131362473, 17);
        viewIdIndexes.put(2131363429, 18);
        viewIdIndexes.put(2131362149, 19);
        viewIdIndexes.put(2131362495, 20);
        viewIdIndexes.put(2131363464, 21);
        viewIdIndexes.put(2131362122, 22);
        viewIdIndexes.put(2131362472, 23);
        viewIdIndexes.put(2131363428, 24);
        viewIdIndexes.put(2131362091, 25);
        viewIdIndexes.put(2131362458, 26);
        viewIdIndexes.put(2131363395, 27);
        viewIdIndexes.put(2131362165, 28);
        viewIdIndexes.put(2131362513, 29);
        viewIdIndexes.put(2131363491, 30);
        viewIdIndexes.put(2131362079, 31);
        viewIdIndexes.put(2131362443, 32);
        viewIdIndexes.put(2131363364, 33);
        viewIdIndexes.put(2131363003, 34);
        viewIdIndexes.put(2131362639, 35);
        viewIdIndexes.put(2131363014, 36);
        // This key is given by symbol rather than as a literal but is looked up the same way, so
        // slot 37 is filled only if that id resolves to a view in the inflated tree.
        viewIdIndexes.put(com.thingclips.sweeper.R.id.tv_status, 37);
        viewIdIndexes.put(2131362156, 38);
        viewIdIndexes.put(2131363469, 39);
        viewIdIndexes.put(2131362154, 40);
        viewIdIndexes.put(2131362630, 41);
        viewIdIndexes.put(2131362631, 42);
        viewIdIndexes.put(2131363015, 43);
        viewIdIndexes.put(2131363393, 44);
        viewIdIndexes.put(2131362054, 45);
        viewIdIndexes.put(2131362082, 46);
    }

    /**
     * Starts non-zero (-1), so the binding counts as pending even before the constructor's
     * invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1;

    public LayoutIpcBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the array size: the root at slot 0 plus the 46 table entries, so the highest index
        // read below is 46.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, includedLayouts, viewIdIndexes));
    }

    private LayoutIpcBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observed-field count and casts each slot to the widget type expected at
        // that argument position. Every slot from 0 to 46 appears exactly once, and two positions
        // receive null instead of a slot. If a slot holds a view of another type, the cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[45]
            , (QMUIConstraintLayout) bindings[4]
            , (QMUIConstraintLayout) bindings[31]
            , (QMUIRoundButton) bindings[46]
            , (QMUIConstraintLayout) bindings[13]
            , (QMUIConstraintLayout) bindings[25]
            , null
            , null
            , (QMUIConstraintLayout) bindings[22]
            , (QMUIConstraintLayout) bindings[16]
            , (QMUIConstraintLayout) bindings[7]
            , (QMUIConstraintLayout) bindings[10]
            , (QMUIConstraintLayout) bindings[19]
            , (QMUIAlphaImageButton) bindings[40]
            , (QMUIAlphaImageButton) bindings[38]
            , (QMUIConstraintLayout) bindings[28]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[32]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[26]
            , (AppCompatImageView) bindings[23]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[20]
            , (AppCompatImageView) bindings[29]
            , (QMUIConstraintLayout) bindings[3]
            , (DrawerLayout) bindings[0]
            , (QMUIConstraintLayout) bindings[41]
            , (QMUIConstraintLayout) bindings[42]
            , (QMUIConstraintLayout) bindings[35]
            , (QMUIConstraintLayout) bindings[1]
            , (RemoteControlView) bindings[34]
            , (TuyaRobotMapView) bindings[36]
            , (TuyaRobotMapView) bindings[43]
            , (ThingCameraView) bindings[2]
            , (TypeFaceTextView) bindings[6]
            , (TypeFaceTextView) bindings[33]
            , (TypeFaceTextView) bindings[15]
            , (TypeFaceTextView) bindings[44]
            , (TypeFaceTextView) bindings[27]
            , (TypeFaceTextView) bindings[24]
            , (TypeFaceTextView) bindings[18]
            , (TypeFaceTextView) bindings[9]
            , (TypeFaceTextView) bindings[12]
            , (TypeFaceTextView) bindings[21]
            , (TypeFaceTextView) bindings[37]
            , (TypeFaceTextView) bindings[39]
            , (TypeFaceTextView) bindings[30]
        );
        // Slot 0 is the root, so its tag must be cleared before setRootTag stores this binding on
        // root; in the reverse order the stored binding would be wiped.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same instance lock that hasPendingBindings and executeBindings take,
        // because a plain long write is not guaranteed atomic in Java.
        synchronized(this) {
                // 1 is the only flag value used, since the binding has no variables to track
                // separately.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, which covers both the initial -1 and the 1 set
            // by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so a field change never
        // calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings only clears the flag;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}

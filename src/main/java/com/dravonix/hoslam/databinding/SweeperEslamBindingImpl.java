/*
 * Concrete binding for the sweeper control layout. It lists the view ids to collect, lets
 * mapBindings walk the inflated tree into a 41-slot array, and hands those slots to
 * SweeperEslamBinding as typed fields. The layout has no variables, so the dirty flag only records
 * whether a bind is pending. The constructor marks it dirty, requestRebind schedules
 * executeBindings, and that clears the flag without touching any view. Every access to mDirtyFlags
 * is inside synchronized(this), so hasPendingBindings sees what invalidateAll and executeBindings
 * last wrote.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.thingclips.sweeper.R;

public class SweeperEslamBindingImpl extends SweeperEslamBinding  {

    /**
     * No included sub-layouts are declared, so sIncludes stays null and mapBindings collects only
     * views from this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id value to the slot in the bindings array where mapBindings stores the
        // matching view. The slots run 1 through 40, leaving 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
            sViewsWithIds.put(R.id.tv_device_name, 2);
            sViewsWithIds.put(R.id.deviceLayout, 3);
            sViewsWithIds.put(R.id.tv_device_status, 4);
            sViewsWithIds.put(R.id.btn_back, 5);
            sViewsWithIds.put(R.id.helpButton, 6);
            sViewsWithIds.put(R.id.tabLayout, 7);
            sViewsWithIds.put(R.id.rootLayout, 8);
            sViewsWithIds.put(R.id.contentLayout, 9);
            sViewsWithIds.put(R.id.statusText, 10);
            sViewsWithIds.put(R.id.iconImage, 11);
            sViewsWithIds.put(R.id.tipText, 12);
            sViewsWithIds.put(R.id.mapImage, 13);
            sViewsWithIds.put(R.id.batteryImage, 14);
            sViewsWithIds.put(R.id.cleanImage, 15);
            sViewsWithIds.put(R.id.hintText, 16);
            sViewsWithIds.put(R.id.iconLayout, 17);
            sViewsWithIds.put(R.id.statusLayout, 18);
            sViewsWithIds.put(R.id.unitText, 19);
            sViewsWithIds.put(R.id.valueText, 20);
            sViewsWithIds.put(R.id.modeText, 21);
            sViewsWithIds.put(R.id.areaText, 22);
            sViewsWithIds.put(R.id.arrowImage, 23);
            sViewsWithIds.put(R.id.nameLayout, 24);
            sViewsWithIds.put(R.id.leftPanel, 25);
            sViewsWithIds.put(R.id.modeImage, 26);
            sViewsWithIds.put(R.id.titleText, 27);
            sViewsWithIds.put(R.id.rightPanel, 28);
            sViewsWithIds.put(R.id.footerLayout, 29);
            sViewsWithIds.put(R.id.bottomLayout, 30);
            sViewsWithIds.put(R.id.panelLayout, 31);
            sViewsWithIds.put(R.id.toolLayout, 32);
            sViewsWithIds.put(R.id.remoteControl, 33);
            sViewsWithIds.put(R.id.controlLayout, 34);
            sViewsWithIds.put(R.id.mapLayout, 35);
            sViewsWithIds.put(R.id.nameText, 36);
            sViewsWithIds.put(R.id.settingsButton, 37);
            sViewsWithIds.put(R.id.remoteControlView, 38);
            sViewsWithIds.put(R.id.moreButton, 39);
            sViewsWithIds.put(R.id.backButton, 40);
    }

    /**
     * The 41 passed to mapBindings is the array size: one slot for the root at index 0 plus the 40
     * id slots registered above.
     */
    public SweeperEslamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Each of the 41 slots is cast and passed positionally to the superclass constructor, and
     * every index from 0 to 40 is used exactly once. A slot holding a view of another class throws
     * ClassCastException here. The 0 tells ViewDataBinding that no observable local fields are
     * tracked, matching onFieldChange always returning false.
     */
    private SweeperEslamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[5]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[25]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[11]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[6]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[22]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[39]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[40]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[8]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[9]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[18]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[12]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[16]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[33]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
            , (com.dravonix.hoslam.widget.remotecontrol.RemoteControlView) bindings[38]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[36]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[27]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[21]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[19]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[20]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[10]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[4]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[24]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[30]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[31]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[34]
            , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[35]
            );
        // The root view's tag is cleared once mapBindings has finished reading the view tags it
        // needs.
        this.insetLayout.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Field initializers run right after the superclass constructor returns, so mDirtyFlags
        // already holds all ones here. invalidateAll lowers it to 1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Always returns false because nothing observable is bound, so no field change ever triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set so the binding counts as dirty before the constructor body runs;
     * invalidateAll then replaces that value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

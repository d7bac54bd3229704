/*
 * Builds LayoutIpcBinding from an inflated layout whose root is a DrawerLayout. mapBindings walks
 * the tree once and fills a 47-slot array: slot 0 gets the root, and slots 1 to 46 get the views
 * whose ids appear in sViewsWithIds. The private constructor casts the slots into the base class
 * fields, passing null for cancelButton and saveButton. From then on only a dirty bit is kept:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * writing to any view.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutIpcBindingImpl extends LayoutIpcBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids and values are slot indices. Only tv_status is written through R and the
   * rest are literal ints, but mapBindings treats both alike. Each value must be below 47, and the
   * view it finds must fit the cast used for that slot below.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(2131362909, 1);
    sViewsWithIds.put(2131363199, 2);
    sViewsWithIds.put(2131362547, 3);
    sViewsWithIds.put(2131362060, 4);
    sViewsWithIds.put(2131362420, 5);
    sViewsWithIds.put(2131363300, 6);
    sViewsWithIds.put(2131362143, 7);
    sViewsWithIds.put(2131362480, 8);
    sViewsWithIds.put(2131363446, 9);
    sViewsWithIds.put(2131362144, 10);
    sViewsWithIds.put(2131362482, 11);
    sViewsWithIds.put(2131363447, 12);
    sViewsWithIds.put(2131362084, 13);
    sViewsWithIds.put(2131362445, 14);
    sViewsWithIds.put(2131363367, 15);
    sViewsWithIds.put(2131362123, 16);
    sViewsWithIds.put(2131362473, 17);
    sViewsWithIds.put(2131363429, 18);
    sViewsWithIds.put(2131362149, 19);
    sViewsWithIds.put(2131362495, 20);
    sViewsWithIds.put(2131363464, 21);
    sViewsWithIds.put(2131362122, 22);
    sViewsWithIds.put(2131362472, 23);
    sViewsWithIds.put(2131363428, 24);
    sViewsWithIds.put(2131362091, 25);
    sViewsWithIds.put(2131362458, 26);
    sViewsWithIds.put(2131363395, 27);
    sViewsWithIds.put(2131362165, 28);
    sViewsWithIds.put(2131362513, 29);
    sViewsWithIds.put(2131363491, 30);
    sViewsWithIds.put(2131362079, 31);
    sViewsWithIds.put(2131362443, 32);
    sViewsWithIds.put(2131363364, 33);
    sViewsWithIds.put(2131363003, 34);
    sViewsWithIds.put(2131362639, 35);
    sViewsWithIds.put(2131363014, 36);
    // The constructor hands slot 37 to counterText, not to statusText.
    sViewsWithIds.put(com.thingclips.sweeper.R.id.tv_status, 37);
    sViewsWithIds.put(2131362156, 38);
    sViewsWithIds.put(2131363469, 39);
    sViewsWithIds.put(2131362154, 40);
    sViewsWithIds.put(2131362630, 41);
    sViewsWithIds.put(2131362631, 42);
    sViewsWithIds.put(2131363015, 43);
    sViewsWithIds.put(2131363393, 44);
    sViewsWithIds.put(2131362106, 45);
    sViewsWithIds.put(2131362107, 46);
  }

  public LayoutIpcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 47 is one root slot plus the 46 entries of sViewsWithIds, so adding an entry requires
    // raising this count as well.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
  }
  private LayoutIpcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order. For example, bindings[31] becomes
    // videoLayout and bindings[2] becomes cameraView. A slot holding a view of another type throws
    // ClassCastException here, and an empty slot leaves null in a @NonNull field.
    super(bindingComponent, root, 0
        , null
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[4]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[31]
        , null
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[13]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[25]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[45]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[46]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[22]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[16]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[7]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[10]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[19]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[40]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[38]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[28]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[3]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[41]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[42]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[35]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
        , (com.dravonix.hoslam.widget.remotecontrol.RemoteControlView) bindings[34]
        , (com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView) bindings[36]
        , (com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView) bindings[43]
        , (com.thingclips.smart.camera.middleware.widget.ThingCameraView) bindings[2]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[6]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[33]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[15]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[44]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[27]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[24]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[18]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[9]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[12]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[21]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[37]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[39]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[30]
        );
    // Clears the root's tag once mapping is done, after which setRootTag associates the root view
    // with this binding.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones dirty value, which the field initializer set when super returned, with
    // bit 0 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction or any invalidateAll until the next executeBindings clears the
   * flag.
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
   * Ignores both arguments and returns true for any id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * No observable fields are registered, so a field change never marks this binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Resets the flag under the same lock that invalidateAll uses and writes nothing to the views,
   * because no expression depends on any data.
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

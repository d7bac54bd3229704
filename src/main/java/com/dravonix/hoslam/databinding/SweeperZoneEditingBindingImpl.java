/*
 * Builds the zone-editing binding from an inflated tree. Twenty-seven ids map to slots 1 to 27,
 * and mapBindings fills a twenty-eight-slot array whose slot 0 is the root. The private
 * constructor casts the slots into the base-class fields by position. No variables or observable
 * fields exist, so a new binding starts with one pending pass that only clears mDirtyFlags;
 * invalidateAll sets that flag and hasPendingBindings tests it, all under the instance lock.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.thingclips.sweeper.R;

public class SweeperZoneEditingBindingImpl extends SweeperZoneEditingBinding {
  /**
   * Null means no included layouts need their own binding objects.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * The slot table read by mapBindings. Ids not listed here get no slot and no field.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 sets every bit, so hasPendingBindings is true from the start, before invalidateAll narrows
   * the value to 1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 27, each used once. A new id takes slot 28, and the 28 passed to mapBindings must
    // then become 29.
    sViewsWithIds.put(R.id.layout_device, 1);
    sViewsWithIds.put(R.id.tv_device_name, 2);
    sViewsWithIds.put(R.id.iv_device_status, 3);
    sViewsWithIds.put(R.id.tv_device_status, 4);
    sViewsWithIds.put(R.id.btn_back, 5);
    sViewsWithIds.put(R.id.map_view, 6);
    sViewsWithIds.put(R.id.layout_hint, 7);
    sViewsWithIds.put(R.id.iv_status_icon, 8);
    sViewsWithIds.put(R.id.tv_hint, 9);
    sViewsWithIds.put(R.id.btn_edit_zone, 10);
    sViewsWithIds.put(R.id.btn_add_zone, 11);
    sViewsWithIds.put(R.id.layout_input_name, 12);
    sViewsWithIds.put(R.id.btn_create, 13);
    sViewsWithIds.put(R.id.btn_finish, 14);
    sViewsWithIds.put(R.id.btn_cancel, 15);
    sViewsWithIds.put(R.id.layout_menu, 16);
    sViewsWithIds.put(R.id.layout_bottom_menu, 17);
    sViewsWithIds.put(R.id.btn_clear, 18);
    sViewsWithIds.put(R.id.btn_save, 19);
    sViewsWithIds.put(R.id.tv_save, 20);
    sViewsWithIds.put(R.id.layout_save, 21);
    sViewsWithIds.put(R.id.tv_zone_name, 22);
    sViewsWithIds.put(R.id.btn_delete, 23);
    sViewsWithIds.put(R.id.btn_confirm, 24);
    sViewsWithIds.put(R.id.layout_bottom, 25);
    sViewsWithIds.put(R.id.tv_help, 26);
    sViewsWithIds.put(R.id.iv_full, 27);
  }

  public SweeperZoneEditingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 28 covers slots 0 to 27: the root plus the twenty-seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private SweeperZoneEditingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts run in base-constructor order. For example, slot 6 becomes mapView (the 22nd argument)
    // and slot 0 becomes rootInsetLayout (the 21st). A view of another class in a slot throws
    // ClassCastException during construction.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[17]
        , (QMUIAlphaImageButton) bindings[11]
        , (QMUIAlphaImageButton) bindings[10]
        , (QMUIAlphaImageButton) bindings[5]
        , (QMUIAlphaImageButton) bindings[27]
        , (QMUIRoundButton) bindings[14]
        , (QMUIAlphaImageButton) bindings[18]
        , (QMUIRoundButton) bindings[13]
        , (QMUIAlphaImageButton) bindings[19]
        , (QMUIRoundButton) bindings[24]
        , (QMUIRoundButton) bindings[15]
        , (QMUIRoundButton) bindings[23]
        , (ImageView) bindings[3]
        , (QMUIRadiusImageView2) bindings[8]
        , (CoordinatorLayout) bindings[16]
        , (QMUIConstraintLayout) bindings[25]
        , (QMUIConstraintLayout) bindings[7]
        , (QMUIConstraintLayout) bindings[21]
        , (QMUIConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[12]
        , (QMUIWindowInsetLayout2) bindings[0]
        , (TuyaRobotMapView) bindings[6]
        , (TypeFaceTextView) bindings[26]
        , (TypeFaceTextView) bindings[2]
        , (TypeFaceTextView) bindings[4]
        , (TypeFaceTextView) bindings[20]
        , (TypeFaceTextView) bindings[9]
        , (TypeFaceTextView) bindings[22]
        );
    // Clears the root's tag once mapping is done. setRootTag then lets this binding be found from
    // its root view.
    this.rootInsetLayout.setTag(null);
    setRootTag(root);
    // Comes after every field is set, so the first rebind never sees a partly built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets only bit 0. Any nonzero value means a pass is pending, and requestRebind is called
    // outside the lock.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that executeBindings uses to clear the value, so it never sees a
    // half-finished update.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and true is returned for every id and value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so there is never a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting to 0 is the entire pass, which makes hasPendingBindings return false until the
    // next invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}

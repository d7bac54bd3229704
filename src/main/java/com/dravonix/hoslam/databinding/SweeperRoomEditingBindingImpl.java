/*
 * Builds the room-editing binding from an inflated view tree. A static table maps twenty-three
 * layout ids to slots 1 to 23, and mapBindings fills a 24-slot array with them. The private
 * constructor then casts each slot into the base-class field at the same position. No variables or
 * observable fields exist, so the only state is mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it, each under the instance lock.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public class SweeperRoomEditingBindingImpl extends SweeperRoomEditingBinding {
  /**
   * Null tells mapBindings that the layout has no included layouts to bind separately.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view id to its slot in the array that mapBindings returns. A view whose id is not in
   * the table gets no slot.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so the binding counts as pending from the moment it exists. The
   * constructor's invalidateAll then narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 to 23 without gaps or repeats, and each must stay below the array size of
    // 24 passed to mapBindings. Adding an id means using slot 24 and raising that size to 25.
    sViewsWithIds.put(R.id.layout_device, 1);
    sViewsWithIds.put(R.id.tv_device_name, 2);
    sViewsWithIds.put(R.id.iv_device_status, 3);
    sViewsWithIds.put(R.id.tv_device_status, 4);
    sViewsWithIds.put(R.id.btn_back, 5);
    sViewsWithIds.put(R.id.btn_zoom_in, 6);
    sViewsWithIds.put(R.id.map_view, 7);
    sViewsWithIds.put(R.id.layout_hint, 8);
    sViewsWithIds.put(R.id.iv_status_icon, 9);
    sViewsWithIds.put(R.id.tv_hint, 10);
    sViewsWithIds.put(R.id.layout_edit_panel, 11);
    sViewsWithIds.put(R.id.btn_door, 12);
    sViewsWithIds.put(R.id.btn_furniture, 13);
    sViewsWithIds.put(R.id.btn_erase, 14);
    sViewsWithIds.put(R.id.btn_zoom_out, 15);
    sViewsWithIds.put(R.id.btn_divide, 16);
    sViewsWithIds.put(R.id.layout_menu, 17);
    sViewsWithIds.put(R.id.btn_clear, 18);
    sViewsWithIds.put(R.id.btn_save, 19);
    sViewsWithIds.put(R.id.tv_save, 20);
    sViewsWithIds.put(R.id.layout_bottom, 21);
    sViewsWithIds.put(R.id.tv_help, 22);
    sViewsWithIds.put(R.id.iv_full, 23);
  }

  public SweeperRoomEditingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 is the array size: the 23 table slots plus slot 0, which no id claims. The lookup has to
    // happen inside the this() call, because a constructor must delegate before doing anything
    // else.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private SweeperRoomEditingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must follow the base constructor's parameter order. For example, slot 5 becomes
    // backButton, slot 7 becomes mapView and slot 0 becomes rootInsetLayout. A slot holding a view
    // of another class throws ClassCastException here. The 0 means no observable fields are
    // tracked.
    super(bindingComponent, root, 0
        , (QMUIAlphaImageButton) bindings[5]
        , (QMUIAlphaImageButton) bindings[23]
        , (QMUIAlphaImageButton) bindings[18]
        , (QMUIAlphaImageButton) bindings[6]
        , (QMUIRoundButton) bindings[15]
        , (QMUIRoundButton) bindings[16]
        , (QMUIRoundButton) bindings[13]
        , (QMUIRoundButton) bindings[12]
        , (QMUIRoundButton) bindings[14]
        , (QMUIAlphaImageButton) bindings[19]
        , (ImageView) bindings[3]
        , (QMUIRadiusImageView2) bindings[9]
        , (ConstraintLayout) bindings[17]
        , (QMUIConstraintLayout) bindings[21]
        , (QMUIConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[11]
        , (QMUIConstraintLayout) bindings[1]
        , (QMUIWindowInsetLayout2) bindings[0]
        , (TuyaRobotMapView) bindings[7]
        , (TypeFaceTextView) bindings[22]
        , (TypeFaceTextView) bindings[2]
        , (TypeFaceTextView) bindings[4]
        , (TypeFaceTextView) bindings[20]
        , (TypeFaceTextView) bindings[10]
        );
    // Clears the root view's plain tag once mapBindings has used it. setRootTag then attaches this
    // binding to the root so it can be fetched from that view later.
    this.rootInsetLayout.setTag(null);
    setRootTag(root);
    // Runs last, after every field is set: it marks the binding dirty and schedules the first
    // executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock stops this write from interleaving with the read in hasPendingBindings and the
    // clear in executeBindings. requestRebind is called after the lock is released.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending, including the initial -1. Only executeBindings
        // writes 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and true is returned for every id and value, null included.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields there is never a change to act on.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting the flags is the whole pass, since no expressions are bound.
        // hasPendingBindings then returns false until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
}

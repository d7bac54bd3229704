/*
 * Builds a MultiFloorManagementBinding from an inflated tree. mapBindings fills a 14-slot array,
 * with the root in slot 0 and viewIdMap indices 1 to 13. The private constructor then casts each
 * slot into a base field, with the root becoming rootLayout. No variables are bound, so one dirty
 * flag is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MultiFloorManagementBindingImpl extends MultiFloorManagementBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts with all bits set; invalidateAll in the constructor replaces it with 1.
   */
  private long dirtyFlags = -1L;

  // view id -> index in the bindings array
  static {
    viewIdMap.put(2131362705, 1);
    viewIdMap.put(2131363420, 2);
    // Slot 3 is the one the private constructor passes on as btnBack.
    viewIdMap.put(com.thingclips.sweeper.R.id.btn_back, 3);
    viewIdMap.put(2131363131, 4);
    viewIdMap.put(2131362550, 5);
    viewIdMap.put(2131363311, 6);
    viewIdMap.put(2131363014, 7);
    viewIdMap.put(2131362468, 8);
    viewIdMap.put(2131362141, 9);
    viewIdMap.put(2131362128, 10);
    viewIdMap.put(2131362653, 11);
    viewIdMap.put(2131363416, 12);
    viewIdMap.put(2131363036, 13);
  }

  public MultiFloorManagementBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the root slot plus 13 mapped ids. A new map index needs this count raised.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
  }

  private MultiFloorManagementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are not in field order: slot 10 is btnCreateFloor and slot 9 btnDeleteFloor, slot 4
    // floorRefreshLayout and slot 13 floorList, slot 6 tvCreateFloor and slot 12 tvDeleteFloor. A
    // mismatched cast throws ClassCastException during construction.
    super(bindingComponent, root, 0, (QMUIAlphaImageButton)bindings[3], (QMUIRoundButton)bindings[10], (QMUIRoundButton)bindings[9], (QMUIRadiusImageView2)bindings[8], (QMUIConstraintLayout)bindings[5], (QMUIConstraintLayout)bindings[11], (QMUIConstraintLayout)bindings[1], (QMUIWindowInsetLayout2)bindings[0], (TuyaRobotMapView)bindings[7], (RecyclerView)bindings[13], (SmartRefreshLayout)bindings[4], (TypeFaceTextView)bindings[6], (TypeFaceTextView)bindings[12], (TypeFaceTextView)bindings[2]);
    // Reset after mapping and before setRootTag attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after every field is set, so the requested rebind sees a complete object.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to bind, so executing only marks the binding clean.
      this.dirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
    // No fields are observed, so no change ever requests a rebind.
    return false;
  }
}

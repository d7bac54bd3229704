/*
 * Builds a MultiFloorEditingBinding from an inflated tree. mapBindings fills an 11-slot array,
 * with the root in slot 0 and viewIdMap indices 1 to 10, and the private constructor casts every
 * slot into a base field, including the root as rootLayout. No variables are bound, so a single
 * dirty flag is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MultiFloorEditingBindingImpl extends MultiFloorEditingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with 1.
   */
  private long dirtyFlags = -1L;

  // view id -> index in the bindings array
  static {
    viewIdMap.put(2131362705, 1);
    viewIdMap.put(2131363420, 2);
    // Slot 3 is the one the private constructor passes on as btnBack.
    viewIdMap.put(com.thingclips.sweeper.R.id.btn_back, 3);
    viewIdMap.put(2131362601, 4);
    viewIdMap.put(2131363014, 5);
    viewIdMap.put(2131362654, 6);
    viewIdMap.put(2131362468, 7);
    viewIdMap.put(2131363366, 8);
    viewIdMap.put(2131362081, 9);
    viewIdMap.put(2131362080, 10);
  }

  public MultiFloorEditingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is slot 0 for the root plus the 10 map entries. The count must grow with any new map
    // index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
  }

  private MultiFloorEditingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots do not follow field order: slot 1 becomes layoutRepairMap, slot 10 btnFinish, slot 9
    // btnRedo and slot 5 tmpMap. A cast that does not match the view inflated at that id throws
    // ClassCastException.
    super(bindingComponent, root, 0, (QMUIAlphaImageButton)bindings[3], (QMUIRoundButton)bindings[10], (QMUIAlphaImageButton)bindings[9], (QMUIRadiusImageView2)bindings[7], (QMUIConstraintLayout)bindings[4], (QMUIConstraintLayout)bindings[6], (QMUIConstraintLayout)bindings[1], (QMUIWindowInsetLayout2)bindings[0], (TuyaRobotMapView)bindings[5], (TypeFaceTextView)bindings[8], (TypeFaceTextView)bindings[2]);
    // The root's tag is reset after mapping and before setRootTag attaches this binding to the
    // root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Comes last, so the requested rebind sees every field assigned.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing to bind; this only marks the binding clean.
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
    // Nothing is observed, so no field change triggers a rebind.
    return false;
  }
}

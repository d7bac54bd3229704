/*
 * Builds the timer-editing binding. Nine layout ids map to slots 1 to 9, mapBindings collects the
 * views into a ten-slot array, and the private constructor casts each slot into the base-class
 * field at the same position. No variables or observed fields exist, so mDirtyFlags is the only
 * state, guarded by the instance lock.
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
import com.thingclips.sweeper.R;

public class SweeperTimerEditingBindingImpl extends SweeperTimerEditingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 sets every bit, so the binding is pending from construction until executeBindings clears
   * it.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each slot must be unique and below 10, because slot 0 is left for the root view.
    sViewsWithIds.put(R.id.layout_device, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.btn_back, 3);
    sViewsWithIds.put(R.id.btn_add_timer, 4);
    sViewsWithIds.put(R.id.map_view, 5);
    sViewsWithIds.put(R.id.layout_hint, 6);
    sViewsWithIds.put(R.id.iv_status_icon, 7);
    sViewsWithIds.put(R.id.tv_hint, 8);
    sViewsWithIds.put(R.id.rv_timer, 9);
  }

  public SweeperTimerEditingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the nine id slots plus the root's slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SweeperTimerEditingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, slot 3 fills backButton, slot 5 fills mapView, slot 9 fills timerList and slot
    // 0 fills rootInsetLayout. A view of another class in a slot throws ClassCastException.
    super(bindingComponent, root, 0
        , (QMUIAlphaImageButton) bindings[3]
        , (QMUIAlphaImageButton) bindings[4]
        , (QMUIRadiusImageView2) bindings[7]
        , (QMUIConstraintLayout) bindings[6]
        , (QMUIConstraintLayout) bindings[1]
        , (QMUIWindowInsetLayout2) bindings[0]
        , (TuyaRobotMapView) bindings[5]
        , (RecyclerView) bindings[9]
        , (TypeFaceTextView) bindings[2]
        , (TypeFaceTextView) bindings[8]
        );
    // Clears the root's tag after mapping. setRootTag then ties this binding to the root view, and
    // invalidateAll requests the first pass.
    this.rootInsetLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 alone is enough, because hasPendingBindings treats any nonzero value as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so the pass only resets the flags to 0.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}

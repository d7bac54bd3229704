/*
 * Concrete binding that finds the views of one inflated layout and hands them to AddShareBinding.
 * The public constructor runs mapBindings with viewIdMap over a 12-slot array, where slot 0 is the
 * root and slots 1 to 11 are views matched by id. The private constructor casts each slot into a
 * parent field. With no binding variables, the binding logic only toggles dirtyFlags under
 * synchronized(this).
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceEditText;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AddShareBindingImpl extends AddShareBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  
  /**
   * Starts with all bits set, so the binding is pending from the moment it is created.
   */
  private long dirtyFlags = -1L;
  
  // view id -> index in the bindings array
  static {
    viewIdMap.put(2131362705, 1);
    viewIdMap.put(2131363420, 2);
    // The view with R.id.btn_back lands in slot 3 and becomes btnBack.
    viewIdMap.put(com.thingclips.sweeper.R.id.btn_back, 3);
    viewIdMap.put(2131362527, 4);
    viewIdMap.put(2131362548, 5);
    viewIdMap.put(2131363310, 6);
    viewIdMap.put(2131363309, 7);
    viewIdMap.put(2131362444, 8);
    viewIdMap.put(2131362683, 9);
    viewIdMap.put(2131362298, 10);
    // Slot 11 is the highest used, so the array needs 12 entries; this slot is cast to
    // QMUIRoundButton and becomes btnConfirm.
    viewIdMap.put(2131362046, 11);
  }
  
  public AddShareBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    // 12 is the highest slot (11) plus one for the root in slot 0.
    this(component, view, mapBindings(component, view, 12, includedLayouts, viewIdMap));
  }
  
  private AddShareBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    // Slot order and parameter order differ. For example, etInput comes from slot 10 and ivOption
    // from slot 8, and layoutRoot from slot 0.
    super(component, view, 0, (QMUIRoundButton)bindings[11], (QMUIAlphaImageButton)bindings[3], (TypeFaceEditText)bindings[10], (QMUIRadiusImageView2)bindings[8], (QMUIConstraintLayout)bindings[4], (QMUIConstraintLayout)bindings[5], (QMUIConstraintLayout)bindings[9], (QMUIConstraintLayout)bindings[1], (QMUIWindowInsetLayout2)bindings[0], (TypeFaceTextView)bindings[7], (TypeFaceTextView)bindings[6], (TypeFaceTextView)bindings[2]);
    // layoutRoot was assigned by the super call, so it is non-null here. The root's tag is cleared
    // and replaced by this binding through setRootTag.
    this.layoutRoot.setTag(null);
    setRootTag(view);
    // Sets dirtyFlags to 1 and requests the first rebind.
    invalidateAll();
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expressions exist, so executing the bindings just marks them clean.
      this.dirtyFlags = 0L;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending whenever dirtyFlags is non-zero: -1 at creation, 1 after invalidateAll, 0 only
      // after executeBindings.
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    // Called once the lock is released.
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (count 0), so no change triggers a rebind.
    return false;
  }
}

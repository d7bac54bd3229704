/*
 * Concrete binding that finds the views of one inflated layout and hands them to
 * AddHomeMemberBinding. The public constructor calls mapBindings with viewIdMap and a 22-slot
 * array. Slot 0 is the root, and slots 1 to 21 are views matched by id. The private constructor
 * then casts the slots into the parent's fields. With no binding variables, executeBindings only
 * resets dirtyFlags, and invalidateAll sets it and requests a rebind. Access to dirtyFlags stays
 * inside synchronized(this).
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public class AddHomeMemberBindingImpl extends AddHomeMemberBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  
  /**
   * All bits start set, so the binding reads as pending before the constructor's invalidateAll;
   * afterwards only the value 1 is ever written.
   */
  private long dirtyFlags = -1L;
  
  // view id -> index in the bindings array
  static {
    viewIdMap.put(2131362705, 1);
    viewIdMap.put(2131363420, 2);
    // mapBindings places the view with R.id.btn_back in slot 3, which the private constructor
    // casts and passes as btnBack.
    viewIdMap.put(com.thingclips.sweeper.R.id.btn_back, 3);
    viewIdMap.put(2131362073, 4);
    viewIdMap.put(2131362645, 5);
    viewIdMap.put(2131363406, 6);
    viewIdMap.put(2131363405, 7);
    viewIdMap.put(2131362464, 8);
    viewIdMap.put(2131362641, 9);
    viewIdMap.put(2131362548, 10);
    viewIdMap.put(2131363310, 11);
    viewIdMap.put(2131363309, 12);
    viewIdMap.put(2131362427, 13);
    viewIdMap.put(2131362521, 14);
    viewIdMap.put(2131363273, 15);
    viewIdMap.put(2131363271, 16);
    viewIdMap.put(2131362405, 17);
    viewIdMap.put(2131362646, 18);
    viewIdMap.put(2131363408, 19);
    viewIdMap.put(2131363407, 20);
    // Slot 21 is the highest index, which is why the public constructor asks for 22 slots; it is
    // cast to QMUIRadiusImageView2 and becomes ivLowerItem.
    viewIdMap.put(2131362465, 21);
  }
  
  public AddHomeMemberBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    // 22 equals the highest slot (21) plus one, because slot 0 is taken by the root; fewer slots
    // would leave no room for slot 21.
    this(component, view, mapBindings(component, view, 22, includedLayouts, viewIdMap));
  }
  
  private AddHomeMemberBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    // Slots are listed in parent-field order. For example, ivUpperItem comes from slot 8 while
    // ivLowerItem comes from slot 21, and layoutRoot comes from slot 0.
    super(component, view, 0, (QMUIAlphaImageButton)bindings[3], (QMUIAlphaImageButton)bindings[4], (QMUIRadiusImageView2)bindings[17], (QMUIRadiusImageView2)bindings[13], (QMUIRadiusImageView2)bindings[8], (QMUIRadiusImageView2)bindings[21], (QMUIConstraintLayout)bindings[14], (QMUIConstraintLayout)bindings[10], (QMUIConstraintLayout)bindings[9], (QMUIConstraintLayout)bindings[5], (QMUIConstraintLayout)bindings[18], (QMUIConstraintLayout)bindings[1], (QMUIWindowInsetLayout2)bindings[0], (TypeFaceTextView)bindings[16], (TypeFaceTextView)bindings[15], (TypeFaceTextView)bindings[12], (TypeFaceTextView)bindings[11], (TypeFaceTextView)bindings[7], (TypeFaceTextView)bindings[6], (TypeFaceTextView)bindings[20], (TypeFaceTextView)bindings[19], (TypeFaceTextView)bindings[2]);
    // layoutRoot is already set by the super call above, so it can be dereferenced here. Clearing
    // its tag and calling setRootTag attaches this binding to the root view.
    this.layoutRoot.setTag(null);
    setRootTag(view);
    // Leaves dirtyFlags at 1 and requests the first rebind.
    invalidateAll();
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing to evaluate, so the only effect is to mark the binding clean.
      this.dirtyFlags = 0L;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any non-zero value, including the starting -1, counts as pending.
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
    // Runs outside the synchronized block, so the monitor is not held while the rebind is
    // scheduled.
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The observed-field count is 0, so this never asks for a rebind.
    return false;
  }
}

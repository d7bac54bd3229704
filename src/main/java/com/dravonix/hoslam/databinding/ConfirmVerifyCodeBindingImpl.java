/*
 * Concrete binding that finds the views of one inflated layout and passes them to
 * ConfirmVerifyCodeBinding. The public constructor builds a 10-slot array through mapBindings and
 * viewIdMap, with the root in slot 0 and views matched by id in slots 1 to 9. The private
 * constructor casts the slots into the parent's fields. There are no binding variables, so
 * executeBindings only clears dirtyFlags, which is guarded by synchronized(this).
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.dravonix.hoslam.widget.VerifyCodeView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.thingclips.sweeper.R;

public class ConfirmVerifyCodeBindingImpl extends ConfirmVerifyCodeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  
  /**
   * All bits set at creation, so hasPendingBindings is true before anything else runs.
   */
  private long dirtyFlags = -1L;
  
  // view id -> index in the bindings array
  static {
    viewIdMap.put(2131362705, 1);
    viewIdMap.put(2131363420, 2);
    // Uses the imported R class; the view with btn_back goes to slot 3 and becomes backButton.
    viewIdMap.put(R.id.btn_back, 3);
    viewIdMap.put(2131362711, 4);
    viewIdMap.put(2131363301, 5);
    viewIdMap.put(2131363511, 6);
    viewIdMap.put(2131363379, 7);
    viewIdMap.put(2131363454, 8);
    // Slot 9 is the highest index, hence 10 slots; it is cast to QMUIRoundButton and becomes
    // confirmButton.
    viewIdMap.put(2131362147, 9);
  }
  
  public ConfirmVerifyCodeBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    // 10 is the top slot (9) plus one for the root in slot 0.
    this(component, view, mapBindings(component, view, 10, includedLayouts, viewIdMap));
  }
  
  private ConfirmVerifyCodeBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    // For example, slot 6 holds the VerifyCodeView yet is the last argument, while slot 9 is the
    // second; the casts must match the view types found at those ids.
    super(component, view, 0, (QMUIAlphaImageButton)bindings[3], (QMUIRoundButton)bindings[9], (QMUIConstraintLayout)bindings[1], (QMUIConstraintLayout)bindings[4], (QMUIWindowInsetLayout2)bindings[0], (TypeFaceTextView)bindings[5], (TypeFaceTextView)bindings[7], (TypeFaceTextView)bindings[2], (TypeFaceTextView)bindings[8], (VerifyCodeView)bindings[6]);
    // The super call has already assigned layoutRoot, so its tag can be cleared before setRootTag
    // ties this binding to the view.
    this.layoutRoot.setTag(null);
    setRootTag(view);
    // Sets dirtyFlags to 1 and schedules the first rebind.
    invalidateAll();
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so this only resets the dirty state.
      this.dirtyFlags = 0L;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from creation and after each invalidateAll, false only after executeBindings.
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
    // Called outside the lock.
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable fields are registered.
    return false;
  }
}

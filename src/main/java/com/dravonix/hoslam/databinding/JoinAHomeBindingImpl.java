/*
 * Fills JoinAHomeBinding's seven view fields from a seven-slot array that mapBindings builds from
 * the inflated root, keyed by the id table below. The binding lifecycle is a single dirty bit.
 * Construction and invalidateAll set it and request a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.thingclips.sweeper.R;

public class JoinAHomeBindingImpl extends JoinAHomeBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Five keys are literal integers and one is R.id.btn_back, and mapBindings matches each of them
   * against view ids in the same way. As a result, R.id.btn_back fills slot 3, which becomes
   * backButton.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(2131362705, 1);
    sViewsWithIds.put(2131363420, 2);
    sViewsWithIds.put(R.id.btn_back, 3);
    sViewsWithIds.put(2131362629, 4);
    sViewsWithIds.put(2131362295, 5);
    sViewsWithIds.put(2131362089, 6);
  }

  public JoinAHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private JoinAHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root, cast to QMUIWindowInsetLayout2 for rootLayout. Slots 1 to 6 go to
    // footerLayout, titleText, backButton, contentLayout, inputField and submitButton.
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
        , (com.dravonix.hoslam.widget.TypeFaceEditText) bindings[5]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[4]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
        , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

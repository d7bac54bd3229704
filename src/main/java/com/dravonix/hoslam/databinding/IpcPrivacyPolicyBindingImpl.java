/*
 * Binds a privacy-policy screen's views by finding them once in the inflated tree and handing them
 * to the base binding's fields. The static id table tells mapBindings which array slot each view
 * lands in. The private constructor then casts those slots into the base constructor's arguments
 * and calls invalidateAll. Because no variables are bound, a rebind does nothing but clear the
 * dirty flag.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.thingclips.sweeper.R;

public class IpcPrivacyPolicyBindingImpl extends IpcPrivacyPolicyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // Each id gets a slot from 1 to 6. Slot 0 is reserved for the root, so the array size passed
    // to mapBindings is 7.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.action_layout, 1);
    viewIdMap.put(R.id.title_text, 2);
    viewIdMap.put(R.id.btn_back, 3);
    viewIdMap.put(R.id.content_layout, 4);
    viewIdMap.put(R.id.body_text, 5);
    viewIdMap.put(R.id.action_button, 6);
  }

  public IpcPrivacyPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }
  private IpcPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed by position and cast to the type each argument expects. For example, slot 3
    // (btn_back) becomes the image-button argument, and slot 0, the root itself, becomes the
    // window-inset layout.
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[4]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
        , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[5]
        );
    // Clears the marker tag the processed layout put on the root for mapBindings to read.
    // setRootTag then records this binding on the root view instead.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

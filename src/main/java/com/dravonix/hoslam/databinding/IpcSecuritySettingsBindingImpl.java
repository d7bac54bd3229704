/*
 * Inflated-layout binding for the security settings screen, with no bound variables. Twelve view
 * ids are mapped to slots. mapBindings fills a 13-slot array in one pass over the tree, and the
 * private constructor casts each slot into the base constructor's positional arguments. The
 * constructor ends with invalidateAll, so one rebind is scheduled; that rebind only resets the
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

public class IpcSecuritySettingsBindingImpl extends IpcSecuritySettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // Slots are assigned in the order the ids are listed here, not by name. For example,
    // third_layout gets 4 while first_layout gets 9. The root occupies slot 0, which makes 13
    // slots in total.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.action_layout, 1);
    viewIdMap.put(R.id.title_text, 2);
    viewIdMap.put(R.id.btn_back, 3);
    viewIdMap.put(R.id.third_layout, 4);
    viewIdMap.put(R.id.second_layout, 5);
    viewIdMap.put(R.id.third_text, 6);
    viewIdMap.put(R.id.fourth_text, 7);
    viewIdMap.put(R.id.second_image, 8);
    viewIdMap.put(R.id.first_layout, 9);
    viewIdMap.put(R.id.first_text, 10);
    viewIdMap.put(R.id.second_text, 11);
    viewIdMap.put(R.id.first_image, 12);
  }

  public IpcSecuritySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
  }
  private IpcSecuritySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, slot 12 (first_image) becomes firstImage and slot 8 (second_image) becomes
    // secondImage. Slot 0, the root, becomes rootLayout.
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[12]
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[8]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[9]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
        , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[10]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[11]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[6]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[7]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
        );
    // The root's layout marker tag is cleared after mapBindings has read it, and setRootTag then
    // attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * A rebind has nothing to write to the views, so it only resets the flags under the object's
   * lock.
   */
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



  /**
   * Called at the end of construction, so hasPendingBindings stays true until the first
   * executeBindings clears the flag.
   */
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

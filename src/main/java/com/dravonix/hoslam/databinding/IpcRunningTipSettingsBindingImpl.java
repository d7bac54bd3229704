/*
 * Inflated-layout binding for the running-tips settings screen, with no bound variables. A static
 * table assigns sixteen view ids to array slots. The public constructor lets mapBindings walk the
 * view tree once and fill a 17-slot array. The private constructor casts those slots into the base
 * fields and then requests an initial rebind. All dirty-flag state sits behind the object's own
 * lock, so invalidateAll and the framework's rebind can run on different threads.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.thingclips.sweeper.R;

public class IpcRunningTipSettingsBindingImpl extends IpcRunningTipSettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // Sixteen ids fill slots 1 to 16, and the root takes slot 0, giving the 17 passed to
    // mapBindings. Adding an id therefore also means raising that count.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.action_layout, 1);
    viewIdMap.put(R.id.title_text, 2);
    viewIdMap.put(R.id.btn_back, 3);
    viewIdMap.put(R.id.status_layout, 4);
    viewIdMap.put(R.id.status_first_text, 5);
    viewIdMap.put(R.id.status_second_text, 6);
    viewIdMap.put(R.id.status_third_text, 7);
    viewIdMap.put(R.id.card_layout, 8);
    viewIdMap.put(R.id.card_first_text, 9);
    viewIdMap.put(R.id.card_second_text, 10);
    viewIdMap.put(R.id.card_third_text, 11);
    viewIdMap.put(R.id.list_layout, 12);
    viewIdMap.put(R.id.list_first_text, 13);
    viewIdMap.put(R.id.list_second_text, 14);
    viewIdMap.put(R.id.list_third_text, 15);
    viewIdMap.put(R.id.tip_action_button, 16);
  }

  public IpcRunningTipSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings scans the root once and returns the filled array, which is handed straight to
    // the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
  }
  private IpcRunningTipSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the actual view class in the layout, or construction throws
    // ClassCastException. For example, slot 16 (tip_action_button) must be a round button to
    // become actionButton.
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[16]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[4]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[8]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[12]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
        , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[5]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[6]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[7]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[9]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[10]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[11]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[13]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[14]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[15]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so executeBindings runs once after construction
    // even though it has nothing to apply.
    invalidateAll();
  }

  /**
   * With no variables or expressions to apply, a rebind consists only of zeroing the flags under
   * the same lock that invalidateAll uses.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * Returns true from construction until the first executeBindings. Both the initial all-ones
   * value and the 1 set by invalidateAll are nonzero.
   */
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

  /**
   * No observable fields are registered, since 0 is passed up as the field count, so no change
   * ever triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

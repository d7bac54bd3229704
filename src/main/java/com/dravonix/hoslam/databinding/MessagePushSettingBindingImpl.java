/*
 * Builds a MessagePushSettingBinding from an inflated tree. mapBindings fills a 12-slot array,
 * with the root in slot 0 and viewIdMap indices 1 to 11. The private constructor casts the slots
 * into the base fields and keeps the root itself in rootLayout. No variables are bound, so a
 * single dirty flag is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public class MessagePushSettingBindingImpl extends MessagePushSettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * The base class has no field for the root, so slot 0 is held here instead.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootLayout;

  /**
   * Starts with all bits set; invalidateAll in the constructor replaces it with 1.
   */
  private long dirtyFlags = -1L;

  // view id -> index in the bindings array
  static {
    viewIdMap.put(2131362705, 1);
    viewIdMap.put(2131363420, 2);
    viewIdMap.put(com.thingclips.sweeper.R.id.btn_back, 3);
    viewIdMap.put(2131362589, 4);
    viewIdMap.put(2131363050, 5);
    viewIdMap.put(2131362590, 6);
    viewIdMap.put(2131362588, 7);
    viewIdMap.put(2131363495, 8);
    viewIdMap.put(2131363048, 9);
    viewIdMap.put(2131362591, 10);
    viewIdMap.put(2131363051, 11);
  }

  public MessagePushSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots are the root plus 11 mapped ids. The count must grow with any new map index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
  }

  private MessagePushSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are not in field order: slot 7 is collectionMessage and slot 4 is doNotDisturb, while
    // slot 5 is switchDotDisturb and slot 9 is switchCollectionMessage. A wrong index still
    // compiles when the cast type matches.
    super(bindingComponent, root, 0, (QMUIAlphaImageButton)bindings[3], (QMUIConstraintLayout)bindings[7], (QMUIConstraintLayout)bindings[4], (QMUIConstraintLayout)bindings[6], (QMUIConstraintLayout)bindings[10], (QMUIConstraintLayout)bindings[1], (SwitchButton)bindings[9], (SwitchButton)bindings[5], (SwitchButton)bindings[11], (TypeFaceTextView)bindings[2], (TypeFaceTextView)bindings[8]);
    this.rootLayout = (QMUIWindowInsetLayout2)bindings[0];
    // Reset after mapping and before setRootTag attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after every field is set, so the requested rebind sees a complete object.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so a rebind only clears the pending flag.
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
    // Nothing is observed (local field count 0), so changes never request a rebind.
    return false;
  }
}

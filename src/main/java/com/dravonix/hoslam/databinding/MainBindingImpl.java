/*
 * Binds a layout that is only its root view: mapBindings fills a single slot, which is kept as the
 * root layout and tagged with this binding. With no variables or observed fields, the only state
 * is a synchronized dirty flag that invalidateAll sets to 1 and executeBindings clears.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public class MainBindingImpl extends MainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * A null id table means no view is looked up by id.
   */
  @Nullable
  private static final SparseIntArray viewIdIndexes = null;

  @NonNull
  private final QMUIWindowInsetLayout2 rootLayout;

  private long mDirtyFlags = -1;

  public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With size 1 and no id table, only the root is mapped, at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdIndexes));
  }

  private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.rootLayout = (QMUIWindowInsetLayout2) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on it; in the reverse order
    // the stored binding would be lost.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flag is pending from construction until executeBindings clears it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

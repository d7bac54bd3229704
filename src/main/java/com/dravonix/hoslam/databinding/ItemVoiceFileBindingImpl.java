/*
 * Connects the views of one layout to the fields of ItemVoiceFileBinding through a five-slot array
 * that mapBindings builds from the inflated root. After that it keeps only a single dirty bit that
 * records whether a rebind is pending. No variables or observable fields exist, so executeBindings
 * clears the bit and writes nothing to the views.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.thingclips.sweeper.R;

public class ItemVoiceFileBindingImpl extends ItemVoiceFileBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Values are slot indices. The view with R.id.rootLayout lands in slot 1, which the constructor
   * casts to DownloadProgressButton for downloadButton, while the rootLayout field gets the root
   * view from slot 0.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rootLayout, 1);
    sViewsWithIds.put(R.id.tv_size, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.actionButton, 4);
  }

  public ItemVoiceFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemVoiceFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 4, 0, 1, 3 and 2 feed actionButton, rootLayout, downloadButton, nameText and sizeText,
    // in that parameter order.
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[0]
        , (com.dravonix.hoslam.widget.DownloadProgressButton) bindings[1]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[3]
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

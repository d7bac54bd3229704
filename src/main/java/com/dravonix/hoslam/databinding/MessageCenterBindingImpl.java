/*
 * Builds a MessageCenterBinding from an inflated view tree. One pass of
 * ViewDataBinding.mapBindings fills a 15-slot array, with the root in slot 0 and the views listed
 * in viewIdMap in slots 1 to 14, and the private constructor casts each slot into its base field.
 * No variables are bound, so the cycle only tracks one dirty flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageCenterBindingImpl extends MessageCenterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Filled once by the static block before any instance exists; mapBindings uses it to decide
   * which slot each found view goes into.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces it with 1 and
   * executeBindings with 0, always under this object's lock.
   */
  private long dirtyFlags = -1L;

  // view id -> index in the bindings array
  static {
    viewIdMap.put(2131362705, 1);
    viewIdMap.put(2131363420, 2);
    // Slot 3 is the one the private constructor passes on as btnBack.
    viewIdMap.put(com.thingclips.sweeper.R.id.btn_back, 3);
    viewIdMap.put(2131362148, 4);
    viewIdMap.put(2131362077, 5);
    viewIdMap.put(2131363211, 6);
    viewIdMap.put(2131363518, 7);
    viewIdMap.put(2131362528, 8);
    viewIdMap.put(2131363119, 9);
    viewIdMap.put(2131363024, 10);
    viewIdMap.put(2131362655, 11);
    viewIdMap.put(2131363132, 12);
    viewIdMap.put(2131363037, 13);
    viewIdMap.put(2131362039, 14);
  }

  public MessageCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is slot 0 for the root plus the 14 map entries. A new map index needs this count raised,
    // or mapBindings has no slot for it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
  }

  private MessageCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are not in field order: bindings[14] becomes btnSelectAll and bindings[4] becomes
    // btnSetting. Each cast must match the view class inflated at that id, or construction throws
    // ClassCastException. Passing 0 local fields matches onFieldChange never observing anything.
    super(bindingComponent, root, 0, (QMUIAlphaImageButton)bindings[3], (QMUIAlphaImageButton)bindings[5], (QMUIAlphaImageButton)bindings[14], (QMUIAlphaImageButton)bindings[4], (ConstraintLayout)bindings[8], (QMUIWindowInsetLayout2)bindings[0], (ConstraintLayout)bindings[11], (QMUIConstraintLayout)bindings[1], (RecyclerView)bindings[10], (RecyclerView)bindings[13], (SmartRefreshLayout)bindings[9], (SmartRefreshLayout)bindings[12], (TabLayout)bindings[6], (TypeFaceTextView)bindings[2], (ViewPager)bindings[7]);
    // content is slot 0, the root. Its tag is reset once mapping is done and before setRootTag
    // attaches this binding to the root view.
    this.content.setTag(null);
    setRootTag(root);
    // Comes last, so the rebind it requests sees every field already assigned.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to bind, so executing only marks the binding clean.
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
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }
}

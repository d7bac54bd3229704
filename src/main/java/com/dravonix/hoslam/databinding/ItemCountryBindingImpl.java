/*
 * Binding for a country list-item layout. Four ids are mapped to slots 1 to 4, and the root takes
 * slot 0. mapBindings fills a 5-slot array, which the private constructor casts into the base
 * fields. The constructor then marks the binding dirty, and the first rebind merely clears that
 * flag.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.thingclips.sweeper.R;

public class ItemCountryBindingImpl extends ItemCountryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // The root is not listed here because mapBindings always places it in slot 0. That is why 4
    // ids need an array of 5.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.right_layout, 1);
    viewIdMap.put(R.id.country_second_text, 2);
    viewIdMap.put(R.id.left_layout, 3);
    viewIdMap.put(R.id.country_first_text, 4);
  }

  public ItemCountryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
  ) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }
  private ItemCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the item's root view, becomes rootLayout. For example, slot 3 (left_layout) becomes
    // leftLayout and slot 4 (country_first_text) becomes firstText.
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[0]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[3]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[4]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
        );
    // Clears the marker tag the root carried for mapBindings, then records this binding on the
    // root with setRootTag.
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

  /**
   * Returns false because no observable fields exist (count 0), so nothing outside invalidateAll
   * ever marks this binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

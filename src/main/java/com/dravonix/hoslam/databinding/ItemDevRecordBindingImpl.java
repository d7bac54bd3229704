/*
 * Binding for a swipeable device record list item, with no bound variables. Six ids map to slots 1
 * to 6 and the root to slot 0. The private constructor casts the 7-slot array from mapBindings
 * into the base fields, then marks the binding dirty. The one rebind this schedules only clears
 * the flag, since nothing is bound.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.thingclips.sweeper.R;

public class ItemDevRecordBindingImpl extends ItemDevRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // Slot order follows these calls, and the root occupies slot 0. Adding a seventh id would also
    // require raising the count of 7 in the public constructor.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.record_content_layout, 1);
    viewIdMap.put(R.id.record_image, 2);
    viewIdMap.put(R.id.record_title_text, 3);
    viewIdMap.put(R.id.subtitle_text, 4);
    viewIdMap.put(R.id.thumbnail_image, 5);
    viewIdMap.put(R.id.delete_button, 6);
  }

  public ItemDevRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }
  private ItemDevRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, slot 6 (delete_button) becomes deleteButton and slot 0, the root, becomes
    // swipeLayout, so the root view must be of the swipe layout class.
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[6]
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[2]
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[5]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
        , (com.dravonix.hoslam.widget.RvSwipeConstraintLayout) bindings[0]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[3]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[4]
        );
    // Here the root is swipeLayout, so that is the view whose marker tag is cleared before
    // setRootTag attaches this binding to it.
    this.swipeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * With nothing to apply, a rebind only clears the flags. The lock pairs with invalidateAll,
   * which may be called from another thread.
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



  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns false because no observable fields are tracked (count 0), so changes elsewhere never
   * trigger a rebind of this item.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binding for a device error-record list item, with no bound variables. Four ids map to slots 1 to
 * 4 and the root to slot 0. The private constructor casts the 5-slot array from mapBindings into
 * the base fields. Construction ends by requesting a rebind, and that rebind only resets the dirty
 * flag under the object's lock.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.thingclips.sweeper.R;

public class ItemDevErrorRecordBindingImpl extends ItemDevErrorRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // Slot numbers follow the order of these calls. For example, error_detail_text gets 1 and
    // error_title_text gets 2, which is why slot 2 is passed as the title argument.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.error_detail_text, 1);
    viewIdMap.put(R.id.error_title_text, 2);
    viewIdMap.put(R.id.icon_image, 3);
    viewIdMap.put(R.id.thumbnail_image, 4);
  }

  public ItemDevErrorRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }
  private ItemDevErrorRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, slot 3 (icon_image) becomes iconImage and slot 4 (thumbnail_image) becomes
    // thumbnailImage. A layout view of a different class would make these casts throw during
    // construction.
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[3]
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[4]
        , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[0]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[2]
        , (com.dravonix.hoslam.widget.TypeFaceTextView) bindings[1]
        );
    // The root's marker tag is cleared after being read, and setRootTag then stores this binding
    // on the root view.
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
  /**
   * Stays true after construction until executeBindings runs, because invalidateAll leaves the
   * flag at 1.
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

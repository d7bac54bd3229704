/*
 * Concrete binding that finds the views of one inflated layout and feeds them into
 * AddFeedbackBinding. The public constructor runs mapBindings over the view tree with viewIdMap
 * and gets a 21-slot array: slot 0 holds the root, and slots 1 to 20 hold views matched by id. The
 * private constructor casts those slots into the superclass fields. There are no binding
 * variables, so executeBindings only clears dirtyFlags, and invalidateAll with requestRebind just
 * schedules that clearing. dirtyFlags is only read or written inside synchronized(this) blocks.
 */
package com.dravonix.hoslam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceEditText;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public class AddFeedbackBindingImpl extends AddFeedbackBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  
  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll runs;
   * the only value set later is 1.
   */
  private long dirtyFlags = -1L;
  
  /**
   * Kept privately because the abstract parent has no field for the root; it is taken from slot 0
   * of the bindings array.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootLayout;
  
  // view id -> index in the bindings array
  static {
    viewIdMap.put(2131362705, 1);
    viewIdMap.put(2131363420, 2);
    // This is the only entry written with the named R.id.btn_back constant. mapBindings puts the
    // view with that id into slot 3, and the private constructor casts slot 3 to
    // QMUIAlphaImageButton and passes it as btnBack.
    viewIdMap.put(com.thingclips.sweeper.R.id.btn_back, 3);
    viewIdMap.put(2131362073, 4);
    viewIdMap.put(2131362596, 5);
    viewIdMap.put(2131362294, 6);
    viewIdMap.put(2131363315, 7);
    viewIdMap.put(2131363305, 8);
    viewIdMap.put(2131362598, 9);
    viewIdMap.put(2131362599, 10);
    viewIdMap.put(2131363363, 11);
    viewIdMap.put(2131363362, 12);
    viewIdMap.put(2131362442, 13);
    viewIdMap.put(2131362544, 14);
    viewIdMap.put(2131363307, 15);
    viewIdMap.put(2131363306, 16);
    viewIdMap.put(2131362424, 17);
    viewIdMap.put(2131362552, 18);
    viewIdMap.put(2131363314, 19);
    viewIdMap.put(2131363313, 20);
  }
  
  public AddFeedbackBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    // The size 21 must be one more than the highest slot in viewIdMap, which is 20, because slot 0
    // is reserved for the root; a smaller size leaves no room for the top slot.
    this(component, view, mapBindings(component, view, 21, includedLayouts, viewIdMap));
  }
  
  private AddFeedbackBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    // Slots go in field order, not slot order. For example, ivLowerEntry takes slot 17 and
    // ivUpperEntry takes slot 13, so the id-to-field link exists only in this call and in
    // viewIdMap. The 0 means no observable fields.
    super(component, view, 0, (QMUIAlphaImageButton)bindings[3], (QMUIAlphaImageButton)bindings[4], (TypeFaceEditText)bindings[6], (QMUIRadiusImageView)bindings[17], (QMUIRadiusImageView)bindings[13], (QMUIConstraintLayout)bindings[14], (QMUIConstraintLayout)bindings[18], (QMUIConstraintLayout)bindings[5], (QMUIConstraintLayout)bindings[9], (QMUIConstraintLayout)bindings[10], (QMUIConstraintLayout)bindings[1], (TypeFaceTextView)bindings[8], (TypeFaceTextView)bindings[16], (TypeFaceTextView)bindings[15], (TypeFaceTextView)bindings[20], (TypeFaceTextView)bindings[19], (TypeFaceTextView)bindings[7], (TypeFaceTextView)bindings[12], (TypeFaceTextView)bindings[11], (TypeFaceTextView)bindings[2]);
    this.rootLayout = (QMUIWindowInsetLayout2)bindings[0];
    // Clears the tag the binding layout put on the root, then setRootTag attaches this binding to
    // the view so it can later be looked up from it.
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Sets the dirty flag and asks for a first rebind; hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no expressions to evaluate, so running the bindings only means clearing the
      // dirty state.
      this.dirtyFlags = 0L;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings, and again after each
      // invalidateAll.
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    // Called after the lock is released, so scheduling the rebind does not hold this object's
    // monitor.
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count passed up is 0), so no field change can
    // require a rebind.
    return false;
  }
}

/*
 * Keeps typed, final references to twenty-two views of a layout whose root is a
 * QMUIWindowInsetLayout2: two image buttons, four images, six containers, a RecyclerView and eight
 * text views. A subclass such as HomeInfoBindingImpl locates and casts the views. The protected
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * assigns each field once in parameter order.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

@SuppressWarnings("unchecked")
public abstract class HomeInfoBinding extends ViewDataBinding {
  /**
   * Filled from slot 3, which HomeInfoBindingImpl keys by R.id.btn_back; alphaButtonSecondary
   * comes from slot 21.
   */
  @NonNull
  public final QMUIAlphaImageButton alphaButtonPrimary;

  @NonNull
  public final QMUIAlphaImageButton alphaButtonSecondary;

  /**
   * The four images are filled from slots 20, 16, 8 and 12 in that order; the numbers in their
   * names do not follow the slots.
   */
  @NonNull
  public final QMUIRadiusImageView2 radiusImageOne;

  @NonNull
  public final QMUIRadiusImageView2 radiusImageTwo;

  @NonNull
  public final QMUIRadiusImageView2 radiusImageThree;

  @NonNull
  public final QMUIRadiusImageView2 radiusImageFour;

  /**
   * The six containers come from slots 18, 4, 13, 5, 9 and 1, so containerLayoutSix holds the view
   * mapped to slot 1.
   */
  @NonNull
  public final QMUIConstraintLayout containerLayoutOne;

  @NonNull
  public final QMUIConstraintLayout containerLayoutTwo;

  @NonNull
  public final QMUIConstraintLayout containerLayoutThree;

  @NonNull
  public final QMUIConstraintLayout containerLayoutFour;

  @NonNull
  public final QMUIConstraintLayout containerLayoutFive;

  @NonNull
  public final QMUIConstraintLayout containerLayoutSix;

  /**
   * Filled from slot 0, the root; HomeInfoBindingImpl clears its plain tag before attaching the
   * binding to root.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 windowInsetLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The eight text views take slots 19, 15, 14, 7, 6, 2, 11 and 10 in field order.
   */
  @NonNull
  public final TypeFaceTextView textViewOne;

  @NonNull
  public final TypeFaceTextView textViewTwo;

  @NonNull
  public final TypeFaceTextView textViewThree;

  @NonNull
  public final TypeFaceTextView textViewFour;

  @NonNull
  public final TypeFaceTextView textViewFive;

  @NonNull
  public final TypeFaceTextView textViewSix;

  @NonNull
  public final TypeFaceTextView textViewSeven;

  @NonNull
  public final TypeFaceTextView textViewEight;

  /**
   * Arguments are matched by position, and most types repeat. Reordering parameters without
   * changing HomeInfoBindingImpl's call would still compile and store views in the wrong fields.
   * No argument is checked for null.
   */
  @SuppressWarnings("deprecation")
  protected HomeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton alphaButtonPrimary, QMUIAlphaImageButton alphaButtonSecondary,
      QMUIRadiusImageView2 radiusImageOne, QMUIRadiusImageView2 radiusImageTwo,
      QMUIRadiusImageView2 radiusImageThree, QMUIRadiusImageView2 radiusImageFour,
      QMUIConstraintLayout containerLayoutOne, QMUIConstraintLayout containerLayoutTwo,
      QMUIConstraintLayout containerLayoutThree, QMUIConstraintLayout containerLayoutFour,
      QMUIConstraintLayout containerLayoutFive, QMUIConstraintLayout containerLayoutSix,
      QMUIWindowInsetLayout2 windowInsetLayout, RecyclerView recyclerView,
      TypeFaceTextView textViewOne, TypeFaceTextView textViewTwo, TypeFaceTextView textViewThree,
      TypeFaceTextView textViewFour, TypeFaceTextView textViewFive, TypeFaceTextView textViewSix,
      TypeFaceTextView textViewSeven, TypeFaceTextView textViewEight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaButtonPrimary = alphaButtonPrimary;
    this.alphaButtonSecondary = alphaButtonSecondary;
    this.radiusImageOne = radiusImageOne;
    this.radiusImageTwo = radiusImageTwo;
    this.radiusImageThree = radiusImageThree;
    this.radiusImageFour = radiusImageFour;
    this.containerLayoutOne = containerLayoutOne;
    this.containerLayoutTwo = containerLayoutTwo;
    this.containerLayoutThree = containerLayoutThree;
    this.containerLayoutFour = containerLayoutFour;
    this.containerLayoutFive = containerLayoutFive;
    this.containerLayoutSix = containerLayoutSix;
    this.windowInsetLayout = windowInsetLayout;
    this.recyclerView = recyclerView;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
    this.textViewFour = textViewFour;
    this.textViewFive = textViewFive;
    this.textViewSix = textViewSix;
    this.textViewSeven = textViewSeven;
    this.textViewEight = textViewEight;
  }
}

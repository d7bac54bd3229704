package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds direct references to the views of the home layout, so callers reach them without
 * findViewById. Every field is final and set once in the constructor. The class declares no bound
 * variables, so nothing here changes after construction.
 */
@SuppressWarnings("unchecked")
public abstract class HomeBinding extends ViewDataBinding {
  /**
   * The NonNull marks depend on the subclass passing a view for every slot. The constructor itself
   * never checks for null.
   */
  @NonNull
  public final QMUIAlphaImageButton alphaButtonPrimary;

  @NonNull
  public final QMUIConstraintLayout containerLayoutPrimary;

  @NonNull
  public final QMUIAlphaImageButton alphaButtonSecondary;

  @NonNull
  public final QMUIConstraintLayout containerLayoutSecondary;

  @NonNull
  public final QMUIRoundButton roundButton;

  @NonNull
  public final QMUIRadiusImageView radiusImage;

  @NonNull
  public final TypeFaceTextView typeFaceText;

  @NonNull
  public final QMUIRadiusImageView2 radiusImageOne;

  @NonNull
  public final QMUIRadiusImageView2 radiusImageTwo;

  @NonNull
  public final QMUIRadiusImageView2 radiusImageThree;

  @NonNull
  public final QMUIRadiusImageView2 radiusImageFour;

  @NonNull
  public final QMUIRadiusImageView2 radiusImageFive;

  @NonNull
  public final QMUIRadiusImageView2 radiusImageSix;

  @NonNull
  public final QMUIRadiusImageView2 radiusImageSeven;

  @NonNull
  public final QMUIRadiusImageView2 radiusImageEight;

  @NonNull
  public final QMUIRadiusImageView2 radiusImageNine;

  @NonNull
  public final QMUIRadiusImageView2 radiusImageTen;

  @NonNull
  public final QMUIConstraintLayout containerLayoutThree;

  @NonNull
  public final QMUIConstraintLayout containerLayoutFour;

  /**
   * In the implementing subclass this is the layout's root view, taken from slot 0 of the bindings
   * array.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final QMUIConstraintLayout containerLayoutFive;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final ConstraintLayout constraintLayoutTwo;

  @NonNull
  public final QMUIConstraintLayout containerLayoutSix;

  @NonNull
  public final QMUIConstraintLayout containerLayoutSeven;

  @NonNull
  public final QMUIConstraintLayout containerLayoutEight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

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

  @NonNull
  public final TypeFaceTextView textViewNine;

  @NonNull
  public final TypeFaceTextView textViewTen;

  @NonNull
  public final TypeFaceTextView textViewEleven;

  @NonNull
  public final TypeFaceTextView textViewTwelve;

  /**
   * Arguments reach fields by position only. Many parameters share a type: ten
   * QMUIRadiusImageView2, thirteen TypeFaceTextView and eight QMUIConstraintLayout. Swapping two
   * of the same type in a caller still compiles but wires the wrong view to a field.
   */
  @SuppressWarnings("deprecation")
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton alphaButtonPrimary, QMUIConstraintLayout containerLayoutPrimary,
      QMUIAlphaImageButton alphaButtonSecondary, QMUIConstraintLayout containerLayoutSecondary,
      QMUIRoundButton roundButton, QMUIRadiusImageView radiusImage, TypeFaceTextView typeFaceText,
      QMUIRadiusImageView2 radiusImageOne, QMUIRadiusImageView2 radiusImageTwo,
      QMUIRadiusImageView2 radiusImageThree, QMUIRadiusImageView2 radiusImageFour,
      QMUIRadiusImageView2 radiusImageFive, QMUIRadiusImageView2 radiusImageSix,
      QMUIRadiusImageView2 radiusImageSeven, QMUIRadiusImageView2 radiusImageEight,
      QMUIRadiusImageView2 radiusImageNine, QMUIRadiusImageView2 radiusImageTen,
      QMUIConstraintLayout containerLayoutThree, QMUIConstraintLayout containerLayoutFour,
      DrawerLayout drawerLayout, QMUIConstraintLayout containerLayoutFive,
      ConstraintLayout constraintLayoutOne, ConstraintLayout constraintLayoutTwo,
      QMUIConstraintLayout containerLayoutSix, QMUIConstraintLayout containerLayoutSeven,
      QMUIConstraintLayout containerLayoutEight, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, TypeFaceTextView textViewOne,
      TypeFaceTextView textViewTwo, TypeFaceTextView textViewThree, TypeFaceTextView textViewFour,
      TypeFaceTextView textViewFive, TypeFaceTextView textViewSix, TypeFaceTextView textViewSeven,
      TypeFaceTextView textViewEight, TypeFaceTextView textViewNine, TypeFaceTextView textViewTen,
      TypeFaceTextView textViewEleven, TypeFaceTextView textViewTwelve) {
    // The local field count sizes the base class's table of observed objects. The subclass passes
    // 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaButtonPrimary = alphaButtonPrimary;
    this.containerLayoutPrimary = containerLayoutPrimary;
    this.alphaButtonSecondary = alphaButtonSecondary;
    this.containerLayoutSecondary = containerLayoutSecondary;
    this.roundButton = roundButton;
    this.radiusImage = radiusImage;
    this.typeFaceText = typeFaceText;
    this.radiusImageOne = radiusImageOne;
    this.radiusImageTwo = radiusImageTwo;
    this.radiusImageThree = radiusImageThree;
    this.radiusImageFour = radiusImageFour;
    this.radiusImageFive = radiusImageFive;
    this.radiusImageSix = radiusImageSix;
    this.radiusImageSeven = radiusImageSeven;
    this.radiusImageEight = radiusImageEight;
    this.radiusImageNine = radiusImageNine;
    this.radiusImageTen = radiusImageTen;
    this.containerLayoutThree = containerLayoutThree;
    this.containerLayoutFour = containerLayoutFour;
    this.drawerLayout = drawerLayout;
    this.containerLayoutFive = containerLayoutFive;
    this.constraintLayoutOne = constraintLayoutOne;
    this.constraintLayoutTwo = constraintLayoutTwo;
    this.containerLayoutSix = containerLayoutSix;
    this.containerLayoutSeven = containerLayoutSeven;
    this.containerLayoutEight = containerLayoutEight;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
    this.textViewFour = textViewFour;
    this.textViewFive = textViewFive;
    this.textViewSix = textViewSix;
    this.textViewSeven = textViewSeven;
    this.textViewEight = textViewEight;
    this.textViewNine = textViewNine;
    this.textViewTen = textViewTen;
    this.textViewEleven = textViewEleven;
    this.textViewTwelve = textViewTwelve;
  }
}

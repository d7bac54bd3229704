/*
 * Holds typed references to 82 views of one inflated screen layout, so callers can reach each
 * button, text view, container, map view and remote-control view directly instead of searching by
 * id. The protected constructor takes the binding component, the root view and a count of
 * observable local fields, and passes those three to ViewDataBinding. It then stores every
 * remaining argument in the field of the same name. A concrete subclass finds the views in the
 * inflated tree, casts them and calls this constructor. Nothing in this class reads or changes the
 * views afterwards.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.dravonix.hoslam.widget.remotecontrol.RemoteControlView;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Abstract, so it is never built directly: a subclass supplies the found views and also implements
 * the rebind methods that ViewDataBinding leaves abstract (invalidateAll, hasPendingBindings,
 * setVariable, onFieldChange, executeBindings).
 */
public abstract class SweeperBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBarLayout;

  /**
   * The first of 14 QMUIAlphaImageButton fields. The subclass casts the view found in the layout
   * to exactly this declared type, so a view of an unrelated class fails with ClassCastException
   * when the binding is built, not later when the field is used.
   */
  @NonNull
  public final QMUIAlphaImageButton alphaImageButtonOne;

  @NonNull
  public final QMUIAlphaImageButton alphaImageButtonTwo;

  @NonNull
  public final QMUIAlphaImageButton alphaImageButtonThree;

  /**
   * The first of 15 QMUIRoundButton fields, declared interleaved with the alpha buttons.
   * Declaration order is also the constructor's parameter order, and the subclass's positional
   * call depends on that order.
   */
  @NonNull
  public final QMUIRoundButton roundButtonOne;

  @NonNull
  public final QMUIAlphaImageButton alphaImageButtonFour;

  @NonNull
  public final QMUIAlphaImageButton alphaImageButtonFive;

  @NonNull
  public final QMUIAlphaImageButton alphaImageButtonSix;

  @NonNull
  public final QMUIRoundButton roundButtonTwo;

  @NonNull
  public final QMUIAlphaImageButton alphaImageButtonSeven;

  @NonNull
  public final QMUIRoundButton roundButtonThree;

  @NonNull
  public final QMUIRoundButton roundButtonFour;

  @NonNull
  public final QMUIRoundButton roundButtonFive;

  @NonNull
  public final QMUIAlphaImageButton alphaImageButtonEight;

  @NonNull
  public final QMUIRoundButton roundButtonSix;

  @NonNull
  public final QMUIRoundButton roundButtonSeven;

  @NonNull
  public final QMUIRoundButton roundButtonEight;

  @NonNull
  public final QMUIRoundButton roundButtonNine;

  @NonNull
  public final QMUIRoundButton roundButtonTen;

  @NonNull
  public final QMUIRoundButton roundButtonEleven;

  @NonNull
  public final QMUIAlphaImageButton alphaImageButtonNine;

  /**
   * The only AppCompatImageButton field. Its parameter sits between QMUI-typed ones, so moving an
   * argument across it breaks compilation. Swapping two neighbouring arguments of the same type,
   * such as two QMUIRoundButton ones, would still compile and would silently exchange the two
   * views.
   */
  @NonNull
  public final AppCompatImageButton appImageButton;

  @NonNull
  public final QMUIRoundButton roundButtonTwelve;

  @NonNull
  public final QMUIRoundButton roundButtonThirteen;

  @NonNull
  public final QMUIAlphaImageButton alphaImageButtonTen;

  @NonNull
  public final QMUIAlphaImageButton alphaImageButtonEleven;

  @NonNull
  public final QMUIAlphaImageButton alphaImageButtonTwelve;

  @NonNull
  public final QMUIAlphaImageButton alphaImageButtonThirteen;

  @NonNull
  public final QMUIRoundButton roundButtonFourteen;

  @NonNull
  public final QMUIAlphaImageButton alphaImageButtonFourteen;

  @NonNull
  public final QMUIRoundButton roundButtonFifteen;

  /**
   * Typed with the framework android.widget.GridLayout from the imports. The view placed in the
   * layout must be that class or a subclass of it for the subclass's cast to succeed.
   */
  @NonNull
  public final GridLayout gridLayout;

  /**
   * The first of four fields declared as plain ImageView. Any ImageView subclass in the layout
   * passes the cast, but callers see only the ImageView API without casting again.
   */
  @NonNull
  public final ImageView imageViewOne;

  /**
   * One of two QMUIRadiusImageView2 fields. They are kept separate from the plain ImageView
   * fields, so callers get the QMUI type's own API without a cast.
   */
  @NonNull
  public final QMUIRadiusImageView2 radiusImageViewOne;

  @NonNull
  public final QMUIRadiusImageView2 radiusImageViewTwo;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final ImageView imageViewThree;

  @NonNull
  public final ImageView imageViewFour;

  /**
   * The first of 12 QMUIConstraintLayout fields. The five layoutOne to layoutFive fields are
   * declared as plain ConstraintLayout instead, and each group's declared type decides which cast
   * the subclass must pass.
   */
  @NonNull
  public final QMUIConstraintLayout constraintLayoutOne;

  @NonNull
  public final QMUIConstraintLayout constraintLayoutTwo;

  @NonNull
  public final QMUIConstraintLayout constraintLayoutThree;

  @NonNull
  public final LinearLayout linearLayoutTwo;

  @NonNull
  public final QMUIConstraintLayout constraintLayoutFour;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final QMUIConstraintLayout constraintLayoutFive;

  @NonNull
  public final LinearLayout linearLayoutThree;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final QMUIConstraintLayout constraintLayoutSix;

  @NonNull
  public final QMUIConstraintLayout constraintLayoutSeven;

  @NonNull
  public final QMUIConstraintLayout constraintLayoutEight;

  @NonNull
  public final QMUIConstraintLayout constraintLayoutNine;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final QMUIConstraintLayout constraintLayoutTen;

  @NonNull
  public final QMUIConstraintLayout constraintLayoutEleven;

  @NonNull
  public final ConstraintLayout layoutFour;

  /**
   * The only CoordinatorLayout field, using the androidx class named in the imports.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout layoutFive;

  @NonNull
  public final QMUIConstraintLayout constraintLayoutTwelve;

  /**
   * The first of three fields typed as plain View. Any view class in the layout satisfies the
   * cast, and callers get only View methods such as visibility and click listeners.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final View viewThree;

  /**
   * In the subclass shown, this field is filled from binding slot 0, and it is the view whose tag
   * is cleared right after construction.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 windowInsetLayout;

  /**
   * The app's own widget types, imported from other packages. The subclass's cast ties the layout
   * to these exact classes.
   */
  @NonNull
  public final RemoteControlView remoteControlView;

  @NonNull
  public final TuyaRobotMapView robotMapView;

  /**
   * One of two QMUILinearLayout fields, declared apart from the three plain LinearLayout fields;
   * each has to match its own cast.
   */
  @NonNull
  public final QMUILinearLayout linearLayoutOne;

  @NonNull
  public final QMUILinearLayout linearLayoutFour;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The first of 15 TypeFaceTextView fields, the same count as the round buttons. Together with
   * the others, the class declares 82 fields, the same number of slots the subclass asks
   * mapBindings to fill.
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

  @NonNull
  public final TypeFaceTextView textViewNine;

  @NonNull
  public final TypeFaceTextView textViewTen;

  @NonNull
  public final TypeFaceTextView textViewEleven;

  @NonNull
  public final TypeFaceTextView textViewTwelve;

  @NonNull
  public final TypeFaceTextView textViewThirteen;

  @NonNull
  public final TypeFaceTextView textViewFourteen;

  @NonNull
  public final TypeFaceTextView textViewFifteen;

  /**
   * Parameters are positional and follow the field declaration order one for one. Adding, removing
   * or reordering a view means changing this list, the assignments below and the subclass's call
   * together.
   */
  protected SweeperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBarLayout, QMUIAlphaImageButton alphaImageButtonOne,
      QMUIAlphaImageButton alphaImageButtonTwo, QMUIAlphaImageButton alphaImageButtonThree,
      QMUIRoundButton roundButtonOne, QMUIAlphaImageButton alphaImageButtonFour,
      QMUIAlphaImageButton alphaImageButtonFive, QMUIAlphaImageButton alphaImageButtonSix,
      QMUIRoundButton roundButtonTwo, QMUIAlphaImageButton alphaImageButtonSeven,
      QMUIRoundButton roundButtonThree, QMUIRoundButton roundButtonFour,
      QMUIRoundButton roundButtonFive, QMUIAlphaImageButton alphaImageButtonEight,
      QMUIRoundButton roundButtonSix, QMUIRoundButton roundButtonSeven,
      QMUIRoundButton roundButtonEight, QMUIRoundButton roundButtonNine,
      QMUIRoundButton roundButtonTen, QMUIRoundButton roundButtonEleven,
      QMUIAlphaImageButton alphaImageButtonNine, AppCompatImageButton appImageButton,
      QMUIRoundButton roundButtonTwelve, QMUIRoundButton roundButtonThirteen,
      QMUIAlphaImageButton alphaImageButtonTen, QMUIAlphaImageButton alphaImageButtonEleven,
      QMUIAlphaImageButton alphaImageButtonTwelve, QMUIAlphaImageButton alphaImageButtonThirteen,
      QMUIRoundButton roundButtonFourteen, QMUIAlphaImageButton alphaImageButtonFourteen,
      QMUIRoundButton roundButtonFifteen, GridLayout gridLayout, ImageView imageViewOne,
      QMUIRadiusImageView2 radiusImageViewOne, QMUIRadiusImageView2 radiusImageViewTwo,
      ImageView imageViewTwo, ImageView imageViewThree, ImageView imageViewFour,
      QMUIConstraintLayout constraintLayoutOne, QMUIConstraintLayout constraintLayoutTwo,
      QMUIConstraintLayout constraintLayoutThree, LinearLayout linearLayoutTwo,
      QMUIConstraintLayout constraintLayoutFour, ConstraintLayout layoutOne,
      QMUIConstraintLayout constraintLayoutFive, LinearLayout linearLayoutThree,
      ConstraintLayout layoutTwo, QMUIConstraintLayout constraintLayoutSix,
      QMUIConstraintLayout constraintLayoutSeven, QMUIConstraintLayout constraintLayoutEight,
      QMUIConstraintLayout constraintLayoutNine, ConstraintLayout layoutThree,
      QMUIConstraintLayout constraintLayoutTen, QMUIConstraintLayout constraintLayoutEleven,
      ConstraintLayout layoutFour, CoordinatorLayout coordinatorLayout, ConstraintLayout layoutFive,
      QMUIConstraintLayout constraintLayoutTwelve, View viewOne, View viewTwo, View viewThree,
      QMUIWindowInsetLayout2 windowInsetLayout, RemoteControlView remoteControlView,
      TuyaRobotMapView robotMapView, QMUILinearLayout linearLayoutOne,
      QMUILinearLayout linearLayoutFour, TabLayout tabLayout, TypeFaceTextView textViewOne,
      TypeFaceTextView textViewTwo, TypeFaceTextView textViewThree, TypeFaceTextView textViewFour,
      TypeFaceTextView textViewFive, TypeFaceTextView textViewSix, TypeFaceTextView textViewSeven,
      TypeFaceTextView textViewEight, TypeFaceTextView textViewNine, TypeFaceTextView textViewTen,
      TypeFaceTextView textViewEleven, TypeFaceTextView textViewTwelve, TypeFaceTextView textViewThirteen,
      TypeFaceTextView textViewFourteen, TypeFaceTextView textViewFifteen) {
    // Must be the first statement. ViewDataBinding keeps the root view for getRoot(), and the
    // local field count tells it how many observable fields it may have to watch.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field must be assigned exactly once before the constructor returns. Dropping an
    // assignment fails compilation, and assigning a field from the wrong parameter of the same
    // type compiles but points that field at another view.
    this.bottomBarLayout = bottomBarLayout;
    this.alphaImageButtonOne = alphaImageButtonOne;
    this.alphaImageButtonTwo = alphaImageButtonTwo;
    this.alphaImageButtonThree = alphaImageButtonThree;
    this.roundButtonOne = roundButtonOne;
    this.alphaImageButtonFour = alphaImageButtonFour;
    this.alphaImageButtonFive = alphaImageButtonFive;
    this.alphaImageButtonSix = alphaImageButtonSix;
    this.roundButtonTwo = roundButtonTwo;
    this.alphaImageButtonSeven = alphaImageButtonSeven;
    this.roundButtonThree = roundButtonThree;
    this.roundButtonFour = roundButtonFour;
    this.roundButtonFive = roundButtonFive;
    this.alphaImageButtonEight = alphaImageButtonEight;
    this.roundButtonSix = roundButtonSix;
    this.roundButtonSeven = roundButtonSeven;
    this.roundButtonEight = roundButtonEight;
    this.roundButtonNine = roundButtonNine;
    this.roundButtonTen = roundButtonTen;
    this.roundButtonEleven = roundButtonEleven;
    this.alphaImageButtonNine = alphaImageButtonNine;
    this.appImageButton = appImageButton;
    this.roundButtonTwelve = roundButtonTwelve;
    this.roundButtonThirteen = roundButtonThirteen;
    this.alphaImageButtonTen = alphaImageButtonTen;
    this.alphaImageButtonEleven = alphaImageButtonEleven;
    this.alphaImageButtonTwelve = alphaImageButtonTwelve;
    this.alphaImageButtonThirteen = alphaImageButtonThirteen;
    this.roundButtonFourteen = roundButtonFourteen;
    this.alphaImageButtonFourteen = alphaImageButtonFourteen;
    this.roundButtonFifteen = roundButtonFifteen;
    this.gridLayout = gridLayout;
    this.imageViewOne = imageViewOne;
    this.radiusImageViewOne = radiusImageViewOne;
    this.radiusImageViewTwo = radiusImageViewTwo;
    this.imageViewTwo = imageViewTwo;
    this.imageViewThree = imageViewThree;
    this.imageViewFour = imageViewFour;
    this.constraintLayoutOne = constraintLayoutOne;
    this.constraintLayoutTwo = constraintLayoutTwo;
    this.constraintLayoutThree = constraintLayoutThree;
    this.linearLayoutTwo = linearLayoutTwo;
    this.constraintLayoutFour = constraintLayoutFour;
    this.layoutOne = layoutOne;
    this.constraintLayoutFive = constraintLayoutFive;
    this.linearLayoutThree = linearLayoutThree;
    this.layoutTwo = layoutTwo;
    this.constraintLayoutSix = constraintLayoutSix;
    this.constraintLayoutSeven = constraintLayoutSeven;
    this.constraintLayoutEight = constraintLayoutEight;
    this.constraintLayoutNine = constraintLayoutNine;
    this.layoutThree = layoutThree;
    this.constraintLayoutTen = constraintLayoutTen;
    this.constraintLayoutEleven = constraintLayoutEleven;
    this.layoutFour = layoutFour;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutFive = layoutFive;
    this.constraintLayoutTwelve = constraintLayoutTwelve;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.windowInsetLayout = windowInsetLayout;
    this.remoteControlView = remoteControlView;
    this.robotMapView = robotMapView;
    this.linearLayoutOne = linearLayoutOne;
    this.linearLayoutFour = linearLayoutFour;
    this.tabLayout = tabLayout;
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
    this.textViewThirteen = textViewThirteen;
    this.textViewFourteen = textViewFourteen;
    this.textViewFifteen = textViewFifteen;
  }

}

/*
 * Holds typed, final references to forty views of a layout built around a DrawerLayout, a
 * SmartRefreshLayout wrapping a RecyclerView, and many image, container and text views, so callers
 * reach each view as a field instead of looking it up. The abstract class only stores what it is
 * given. A subclass such as HomeBindingImpl finds and casts the views and passes them to the
 * protected constructor. That constructor forwards the binding component, root and local field
 * count to ViewDataBinding, then assigns each field once. Because the fields are final and set
 * only there, they never change after construction.
 */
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

@SuppressWarnings("unchecked")
public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton btnAddDevice;

  @NonNull
  public final QMUIConstraintLayout btnLogout;

  @NonNull
  public final QMUIAlphaImageButton btnMenu;

  @NonNull
  public final QMUIConstraintLayout layoutEmpty;

  @NonNull
  public final QMUIRoundButton btnEmptyAddDevice;

  @NonNull
  public final QMUIRadiusImageView radiusImage;

  @NonNull
  public final TypeFaceTextView typeFaceText;

  /**
   * The nine radiusImage fields are filled from slots 28, 29, 33, 34, 21, 38, 18, 24 and 25 in
   * that order, so the number in each name says nothing about its position in the bindings array.
   */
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
  public final QMUIRadiusImageView2 ivAvatar;

  @NonNull
  public final QMUIConstraintLayout btnAbout;

  @NonNull
  public final QMUIConstraintLayout btnClearCache;

  /**
   * Filled from slot 0, which HomeBindingImpl treats as the layout root: right after the super
   * call it clears this view's tag and attaches the binding to root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final QMUIConstraintLayout btnHelp;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final ConstraintLayout constraintLayoutTwo;

  @NonNull
  public final QMUIConstraintLayout btnHomeSettings;

  @NonNull
  public final QMUIConstraintLayout btnScan;

  @NonNull
  public final QMUIConstraintLayout containerLayoutEight;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TypeFaceTextView textViewOne;

  @NonNull
  public final TypeFaceTextView textViewTwo;

  @NonNull
  public final TypeFaceTextView tvCacheSize;

  @NonNull
  public final TypeFaceTextView tvCacheInfo;

  @NonNull
  public final TypeFaceTextView textViewFive;

  @NonNull
  public final TypeFaceTextView tvHomeName;

  /**
   * Filled from slot 37, the slot that HomeBindingImpl's id map keys by the named resource
   * R.id.tv_logout, while btnLogout comes from slot 36.
   */
  @NonNull
  public final TypeFaceTextView textViewSeven;

  @NonNull
  public final TypeFaceTextView textViewEight;

  @NonNull
  public final TypeFaceTextView textViewNine;

  /**
   * Typed as a TypeFaceTextView rather than a button class, so code using it gets text-view
   * methods; it is filled from slot 39.
   */
  @NonNull
  public final TypeFaceTextView btnFeedback;

  @NonNull
  public final TypeFaceTextView tvUsername;

  @NonNull
  public final TypeFaceTextView tvNickname;

  @SuppressWarnings("deprecation")
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton btnAddDevice, QMUIConstraintLayout btnLogout,
      QMUIAlphaImageButton btnMenu, QMUIConstraintLayout layoutEmpty,
      QMUIRoundButton btnEmptyAddDevice, QMUIRadiusImageView radiusImage, TypeFaceTextView typeFaceText,
      QMUIRadiusImageView2 radiusImageOne, QMUIRadiusImageView2 radiusImageTwo,
      QMUIRadiusImageView2 radiusImageThree, QMUIRadiusImageView2 radiusImageFour,
      QMUIRadiusImageView2 radiusImageFive, QMUIRadiusImageView2 radiusImageSix,
      QMUIRadiusImageView2 radiusImageSeven, QMUIRadiusImageView2 radiusImageEight,
      QMUIRadiusImageView2 radiusImageNine, QMUIRadiusImageView2 ivAvatar,
      QMUIConstraintLayout btnAbout, QMUIConstraintLayout btnClearCache,
      DrawerLayout drawerLayout, QMUIConstraintLayout btnHelp,
      ConstraintLayout constraintLayoutOne, ConstraintLayout constraintLayoutTwo,
      QMUIConstraintLayout btnHomeSettings, QMUIConstraintLayout btnScan,
      QMUIConstraintLayout containerLayoutEight, RecyclerView rvDevices,
      SmartRefreshLayout refreshLayout, TypeFaceTextView textViewOne,
      TypeFaceTextView textViewTwo, TypeFaceTextView tvCacheSize, TypeFaceTextView tvCacheInfo,
      TypeFaceTextView textViewFive, TypeFaceTextView tvHomeName, TypeFaceTextView textViewSeven,
      TypeFaceTextView textViewEight, TypeFaceTextView textViewNine, TypeFaceTextView btnFeedback,
      TypeFaceTextView tvUsername, TypeFaceTextView tvNickname) {
    // HomeBindingImpl passes 0 as the local field count, so the base class tracks no observable
    // fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDevice = btnAddDevice;
    this.btnLogout = btnLogout;
    this.btnMenu = btnMenu;
    this.layoutEmpty = layoutEmpty;
    this.btnEmptyAddDevice = btnEmptyAddDevice;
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
    this.ivAvatar = ivAvatar;
    this.btnAbout = btnAbout;
    this.btnClearCache = btnClearCache;
    this.drawerLayout = drawerLayout;
    this.btnHelp = btnHelp;
    this.constraintLayoutOne = constraintLayoutOne;
    this.constraintLayoutTwo = constraintLayoutTwo;
    this.btnHomeSettings = btnHomeSettings;
    this.btnScan = btnScan;
    this.containerLayoutEight = containerLayoutEight;
    this.rvDevices = rvDevices;
    this.refreshLayout = refreshLayout;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.tvCacheSize = tvCacheSize;
    this.tvCacheInfo = tvCacheInfo;
    this.textViewFive = textViewFive;
    this.tvHomeName = tvHomeName;
    this.textViewSeven = textViewSeven;
    this.textViewEight = textViewEight;
    this.textViewNine = textViewNine;
    this.btnFeedback = btnFeedback;
    this.tvUsername = tvUsername;
    this.tvNickname = tvNickname;
  }
}

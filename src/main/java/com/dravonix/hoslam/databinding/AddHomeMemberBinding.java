package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * Holds the views of this screen, including the root as layoutRoot. Every field is final and
 * assigned exactly once in the constructor.
 */
public abstract class AddHomeMemberBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton btnBack;

  @NonNull
  public final QMUIAlphaImageButton btnAction;

  @NonNull
  public final QMUIRadiusImageView2 ivLowerOption;

  @NonNull
  public final QMUIRadiusImageView2 ivUpperOption;

  @NonNull
  public final QMUIRadiusImageView2 ivUpperItem;

  @NonNull
  public final QMUIRadiusImageView2 ivLowerItem;

  @NonNull
  public final QMUIConstraintLayout layoutLowerOption;

  @NonNull
  public final QMUIConstraintLayout layoutUpperOption;

  @NonNull
  public final QMUIConstraintLayout layoutOptions;

  @NonNull
  public final QMUIConstraintLayout layoutUpperItem;

  @NonNull
  public final QMUIConstraintLayout layoutLowerItem;

  @NonNull
  public final QMUIConstraintLayout layoutTopBar;

  @NonNull
  public final QMUIWindowInsetLayout2 layoutRoot;

  @NonNull
  public final TypeFaceTextView tvLowerOptionValue;

  @NonNull
  public final TypeFaceTextView tvLowerOptionTitle;

  @NonNull
  public final TypeFaceTextView tvUpperOptionValue;

  @NonNull
  public final TypeFaceTextView tvUpperOptionTitle;

  @NonNull
  public final TypeFaceTextView tvUpperItemValue;

  @NonNull
  public final TypeFaceTextView tvUpperItemTitle;

  @NonNull
  public final TypeFaceTextView tvLowerItemValue;

  @NonNull
  public final TypeFaceTextView tvLowerItemTitle;

  @NonNull
  public final TypeFaceTextView tvTitle;

  /**
   * Arguments follow field order, not layout order. Two arguments of the same type that get
   * swapped compile and run, but bind views to the wrong fields. layoutRoot must be the root view,
   * because the subclass clears its tag through this field. localFieldCount sizes the
   * observed-field table in ViewDataBinding.
   */
  protected AddHomeMemberBinding(Object bindingComponent, View root, int localFieldCount, QMUIAlphaImageButton btnBack, QMUIAlphaImageButton btnAction, QMUIRadiusImageView2 ivLowerOption, QMUIRadiusImageView2 ivUpperOption, QMUIRadiusImageView2 ivUpperItem, QMUIRadiusImageView2 ivLowerItem, QMUIConstraintLayout layoutLowerOption, QMUIConstraintLayout layoutUpperOption, QMUIConstraintLayout layoutOptions, QMUIConstraintLayout layoutUpperItem, QMUIConstraintLayout layoutLowerItem, QMUIConstraintLayout layoutTopBar, QMUIWindowInsetLayout2 layoutRoot, TypeFaceTextView tvLowerOptionValue, TypeFaceTextView tvLowerOptionTitle, TypeFaceTextView tvUpperOptionValue, TypeFaceTextView tvUpperOptionTitle, TypeFaceTextView tvUpperItemValue, TypeFaceTextView tvUpperItemTitle, TypeFaceTextView tvLowerItemValue, TypeFaceTextView tvLowerItemTitle, TypeFaceTextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.btnAction = btnAction;
    this.ivLowerOption = ivLowerOption;
    this.ivUpperOption = ivUpperOption;
    this.ivUpperItem = ivUpperItem;
    this.ivLowerItem = ivLowerItem;
    this.layoutLowerOption = layoutLowerOption;
    this.layoutUpperOption = layoutUpperOption;
    this.layoutOptions = layoutOptions;
    this.layoutUpperItem = layoutUpperItem;
    this.layoutLowerItem = layoutLowerItem;
    this.layoutTopBar = layoutTopBar;
    this.layoutRoot = layoutRoot;
    this.tvLowerOptionValue = tvLowerOptionValue;
    this.tvLowerOptionTitle = tvLowerOptionTitle;
    this.tvUpperOptionValue = tvUpperOptionValue;
    this.tvUpperOptionTitle = tvUpperOptionTitle;
    this.tvUpperItemValue = tvUpperItemValue;
    this.tvUpperItemTitle = tvUpperItemTitle;
    this.tvLowerItemValue = tvLowerItemValue;
    this.tvLowerItemTitle = tvLowerItemTitle;
    this.tvTitle = tvTitle;
  }
}

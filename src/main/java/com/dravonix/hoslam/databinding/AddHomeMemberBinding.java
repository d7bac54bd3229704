/*
 * Holds direct references to twenty-two views of one inflated layout, including the root itself as
 * layoutRoot. It declares no binding variables and carries no data. AddHomeMemberBindingImpl
 * locates each view and passes it to the protected constructor. The constructor stores each view
 * in a final field that never changes afterwards. Every field is marked @NonNull, which relies on
 * each listed view being present in the layout the subclass maps.
 */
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
 * Abstract so the subclass supplies the dirty-flag handling; callers that only need views can
 * depend on this type.
 */
public abstract class AddHomeMemberBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton btnBack;

  @NonNull
  public final QMUIAlphaImageButton btnSubmit;

  @NonNull
  public final QMUIRadiusImageView2 ivLowerOption;

  @NonNull
  public final QMUIRadiusImageView2 ivUpperOption;

  @NonNull
  public final QMUIRadiusImageView2 ivUpperItem;

  @NonNull
  public final QMUIRadiusImageView2 ivLowerItem;

  @NonNull
  public final QMUIConstraintLayout layoutAccount;

  @NonNull
  public final QMUIConstraintLayout layoutArea;

  @NonNull
  public final QMUIConstraintLayout layoutOptions;

  @NonNull
  public final QMUIConstraintLayout layoutName;

  @NonNull
  public final QMUIConstraintLayout layoutRole;

  @NonNull
  public final QMUIConstraintLayout layoutTopBar;

  /**
   * Unlike some sibling bindings, the root is exposed publicly here; the subclass fills it from
   * slot 0 of its bindings array and later clears its tag through this field.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 layoutRoot;

  @NonNull
  public final TypeFaceTextView tvAccount;

  @NonNull
  public final TypeFaceTextView tvLowerOptionTitle;

  @NonNull
  public final TypeFaceTextView tvArea;

  @NonNull
  public final TypeFaceTextView tvUpperOptionTitle;

  @NonNull
  public final TypeFaceTextView tvName;

  @NonNull
  public final TypeFaceTextView tvUpperItemTitle;

  @NonNull
  public final TypeFaceTextView tvRole;

  @NonNull
  public final TypeFaceTextView tvLowerItemTitle;

  @NonNull
  public final TypeFaceTextView tvTitle;

  /**
   * The order matters more than the names. Four image views, seven layouts and nine text views
   * share types, so swapping two arguments of one type would compile and silently bind the wrong
   * views.
   */
  protected AddHomeMemberBinding(Object bindingComponent, View root, int localFieldCount, QMUIAlphaImageButton btnBack, QMUIAlphaImageButton btnSubmit, QMUIRadiusImageView2 ivLowerOption, QMUIRadiusImageView2 ivUpperOption, QMUIRadiusImageView2 ivUpperItem, QMUIRadiusImageView2 ivLowerItem, QMUIConstraintLayout layoutAccount, QMUIConstraintLayout layoutArea, QMUIConstraintLayout layoutOptions, QMUIConstraintLayout layoutName, QMUIConstraintLayout layoutRole, QMUIConstraintLayout layoutTopBar, QMUIWindowInsetLayout2 layoutRoot, TypeFaceTextView tvAccount, TypeFaceTextView tvLowerOptionTitle, TypeFaceTextView tvArea, TypeFaceTextView tvUpperOptionTitle, TypeFaceTextView tvName, TypeFaceTextView tvUpperItemTitle, TypeFaceTextView tvRole, TypeFaceTextView tvLowerItemTitle, TypeFaceTextView tvTitle) {
    // ViewDataBinding receives the root and the observed-field count before any field is set, and
    // the subclass passes 0 for that count.
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.ivLowerOption = ivLowerOption;
    this.ivUpperOption = ivUpperOption;
    this.ivUpperItem = ivUpperItem;
    this.ivLowerItem = ivLowerItem;
    this.layoutAccount = layoutAccount;
    this.layoutArea = layoutArea;
    this.layoutOptions = layoutOptions;
    this.layoutName = layoutName;
    this.layoutRole = layoutRole;
    this.layoutTopBar = layoutTopBar;
    this.layoutRoot = layoutRoot;
    this.tvAccount = tvAccount;
    this.tvLowerOptionTitle = tvLowerOptionTitle;
    this.tvArea = tvArea;
    this.tvUpperOptionTitle = tvUpperOptionTitle;
    this.tvName = tvName;
    this.tvUpperItemTitle = tvUpperItemTitle;
    this.tvRole = tvRole;
    this.tvLowerItemTitle = tvLowerItemTitle;
    this.tvTitle = tvTitle;
  }
}

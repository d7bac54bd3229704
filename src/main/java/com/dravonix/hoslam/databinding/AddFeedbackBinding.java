/*
 * Holds direct references to twenty views of one inflated layout, so callers can reach them
 * without looking each one up. It declares no binding variables, so it carries views only and no
 * data. AddFeedbackBindingImpl finds each view in the view tree and passes it into the protected
 * constructor. The constructor stores each view in a final field that is never reassigned. Every
 * field is marked @NonNull, which relies on each listed view being present in the layout the
 * subclass maps.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceEditText;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Left abstract so the concrete subclass supplies executeBindings and the other binding hooks;
 * code that only needs the views can hold a reference of this type.
 */
public abstract class AddFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton btnBack;

  @NonNull
  public final QMUIAlphaImageButton btnAction;

  @NonNull
  public final TypeFaceEditText etContent;

  @NonNull
  public final QMUIRadiusImageView ivLowerEntry;

  @NonNull
  public final QMUIRadiusImageView ivUpperEntry;

  @NonNull
  public final QMUIConstraintLayout layoutUpperEntry;

  @NonNull
  public final QMUIConstraintLayout layoutLowerEntry;

  @NonNull
  public final QMUIConstraintLayout layoutContent;

  @NonNull
  public final QMUIConstraintLayout layoutOption;

  @NonNull
  public final QMUIConstraintLayout layoutOptionValue;

  @NonNull
  public final QMUIConstraintLayout layoutTopBar;

  @NonNull
  public final TypeFaceTextView tvContentTip;

  @NonNull
  public final TypeFaceTextView tvUpperEntryValue;

  @NonNull
  public final TypeFaceTextView tvUpperEntryTitle;

  @NonNull
  public final TypeFaceTextView tvLowerEntryValue;

  @NonNull
  public final TypeFaceTextView tvLowerEntryTitle;

  @NonNull
  public final TypeFaceTextView tvContentTitle;

  @NonNull
  public final TypeFaceTextView tvOptionValue;

  @NonNull
  public final TypeFaceTextView tvOptionTitle;

  @NonNull
  public final TypeFaceTextView tvTitle;

  /**
   * Arguments must arrive in exactly this order. Several share a type (six layouts, nine text
   * views, two image views, two buttons), so a swapped pair would still compile and quietly attach
   * the wrong view to a field.
   */
  protected AddFeedbackBinding(Object bindingComponent, View root, int localFieldCount, QMUIAlphaImageButton btnBack, QMUIAlphaImageButton btnAction, TypeFaceEditText etContent, QMUIRadiusImageView ivLowerEntry, QMUIRadiusImageView ivUpperEntry, QMUIConstraintLayout layoutUpperEntry, QMUIConstraintLayout layoutLowerEntry, QMUIConstraintLayout layoutContent, QMUIConstraintLayout layoutOption, QMUIConstraintLayout layoutOptionValue, QMUIConstraintLayout layoutTopBar, TypeFaceTextView tvContentTip, TypeFaceTextView tvUpperEntryValue, TypeFaceTextView tvUpperEntryTitle, TypeFaceTextView tvLowerEntryValue, TypeFaceTextView tvLowerEntryTitle, TypeFaceTextView tvContentTitle, TypeFaceTextView tvOptionValue, TypeFaceTextView tvOptionTitle, TypeFaceTextView tvTitle) {
    // Hands the component, root view and observed-field count to ViewDataBinding before any view
    // field is set; the subclass passes a count of 0.
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.btnAction = btnAction;
    this.etContent = etContent;
    this.ivLowerEntry = ivLowerEntry;
    this.ivUpperEntry = ivUpperEntry;
    this.layoutUpperEntry = layoutUpperEntry;
    this.layoutLowerEntry = layoutLowerEntry;
    this.layoutContent = layoutContent;
    this.layoutOption = layoutOption;
    this.layoutOptionValue = layoutOptionValue;
    this.layoutTopBar = layoutTopBar;
    this.tvContentTip = tvContentTip;
    this.tvUpperEntryValue = tvUpperEntryValue;
    this.tvUpperEntryTitle = tvUpperEntryTitle;
    this.tvLowerEntryValue = tvLowerEntryValue;
    this.tvLowerEntryTitle = tvLowerEntryTitle;
    this.tvContentTitle = tvContentTitle;
    this.tvOptionValue = tvOptionValue;
    this.tvOptionTitle = tvOptionTitle;
    this.tvTitle = tvTitle;
  }
}

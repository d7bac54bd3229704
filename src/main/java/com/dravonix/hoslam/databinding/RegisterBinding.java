/*
 * Holds final public references to twenty-seven views of one layout, among them three text inputs,
 * a check box, five rounded image views and six constraint layouts. A subclass sets them once
 * through the protected constructor. Many parameters share a type, so an argument passed in the
 * wrong position would still compile but put a view in the wrong field. RegisterBindingImpl's
 * argument order must therefore match this constructor exactly.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceEditText;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class RegisterBinding extends ViewDataBinding {
  /**
   * From slot 3, the view with the btn_back id.
   */
  @NonNull
  public final QMUIAlphaImageButton backButton;

  /**
   * button1 to button4 come from slots 15, 26, 24 and 25, so their numbering does not follow slot
   * order.
   */
  @NonNull
  public final QMUIAlphaImageButton button1;

  /**
   * roundButton1 comes from slot 19 and roundButton2 from slot 21.
   */
  @NonNull
  public final QMUIRoundButton roundButton1;

  @NonNull
  public final QMUIAlphaImageButton button2;

  @NonNull
  public final QMUIAlphaImageButton button3;

  @NonNull
  public final QMUIAlphaImageButton button4;

  @NonNull
  public final QMUIRoundButton roundButton2;

  /**
   * From slot 22.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * editText1, editText2 and editText3 come from slots 10, 13 and 17. editText2 is the view with
   * the et_password id.
   */
  @NonNull
  public final TypeFaceEditText editText1;

  @NonNull
  public final TypeFaceEditText editText2;

  @NonNull
  public final TypeFaceEditText editText3;

  /**
   * imageView1 to imageView5 come from slots 8, 7, 14, 11 and 18.
   */
  @NonNull
  public final QMUIRadiusImageView2 imageView1;

  @NonNull
  public final QMUIRadiusImageView2 imageView2;

  @NonNull
  public final QMUIRadiusImageView2 imageView3;

  @NonNull
  public final QMUIRadiusImageView2 imageView4;

  @NonNull
  public final QMUIRadiusImageView2 imageView5;

  /**
   * constraintLayout1 to constraintLayout6 come from slots 9, 5, 4, 12, 1 and 16.
   */
  @NonNull
  public final QMUIConstraintLayout constraintLayout1;

  @NonNull
  public final QMUIConstraintLayout constraintLayout2;

  @NonNull
  public final QMUIConstraintLayout constraintLayout3;

  @NonNull
  public final QMUIConstraintLayout constraintLayout4;

  @NonNull
  public final QMUIConstraintLayout constraintLayout5;

  @NonNull
  public final QMUIConstraintLayout constraintLayout6;

  /**
   * Slot 0, the root of the mapped hierarchy; RegisterBindingImpl clears its tag after
   * construction.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 rootLayout;

  /**
   * textView1 to textView4 come from slots 23, 6, 20 and 2.
   */
  @NonNull
  public final TypeFaceTextView textView1;

  @NonNull
  public final TypeFaceTextView textView2;

  @NonNull
  public final TypeFaceTextView textView3;

  @NonNull
  public final TypeFaceTextView textView4;

  protected RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, QMUIAlphaImageButton button1, QMUIRoundButton roundButton1,
      QMUIAlphaImageButton button2, QMUIAlphaImageButton button3, QMUIAlphaImageButton button4,
      QMUIRoundButton roundButton2, CheckBox checkBox, TypeFaceEditText editText1,
      TypeFaceEditText editText2, TypeFaceEditText editText3, QMUIRadiusImageView2 imageView1,
      QMUIRadiusImageView2 imageView2, QMUIRadiusImageView2 imageView3,
      QMUIRadiusImageView2 imageView4, QMUIRadiusImageView2 imageView5,
      QMUIConstraintLayout constraintLayout1, QMUIConstraintLayout constraintLayout2,
      QMUIConstraintLayout constraintLayout3, QMUIConstraintLayout constraintLayout4,
      QMUIConstraintLayout constraintLayout5, QMUIConstraintLayout constraintLayout6,
      QMUIWindowInsetLayout2 rootLayout, TypeFaceTextView textView1, TypeFaceTextView textView2,
      TypeFaceTextView textView3, TypeFaceTextView textView4) {
    // ViewDataBinding records the component, root and field count (0 from RegisterBindingImpl)
    // before each view is stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.button1 = button1;
    this.roundButton1 = roundButton1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.roundButton2 = roundButton2;
    this.checkBox = checkBox;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.rootLayout = rootLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }
}

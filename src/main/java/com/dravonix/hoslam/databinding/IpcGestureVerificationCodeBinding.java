/*
 * Holds a final, typed reference to each view of a screen built around a PatternLockerView. The
 * constructor sets each reference once, after the base class is initialised, so none can change
 * afterwards. A subclass supplies the views by position.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class IpcGestureVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIRoundButton confirmButton;

  @NonNull
  public final QMUIRoundButton resetButton;

  @NonNull
  public final PatternLockerView patternLockerView;

  @NonNull
  public final QMUIConstraintLayout patternLayout;

  @NonNull
  public final QMUIConstraintLayout bottomLayout;

  @NonNull
  public final QMUIWindowInsetLayout2 rootLayout;

  @NonNull
  public final TypeFaceTextView titleText;

  @NonNull
  public final TypeFaceTextView hintText;

  @NonNull
  public final TypeFaceTextView messageText;

  /**
   * Parameters are positional: the subclass passes views cast from its bindings slots in this
   * order, for instance confirmButton from slot 9 and resetButton from slot 8. Reordering them
   * here without changing the subclass assigns the wrong view or fails a cast.
   */
  protected IpcGestureVerificationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIAlphaImageButton backButton, QMUIRoundButton confirmButton,
      QMUIRoundButton resetButton, PatternLockerView patternLockerView,
      QMUIConstraintLayout patternLayout, QMUIConstraintLayout bottomLayout,
      QMUIWindowInsetLayout2 rootLayout, TypeFaceTextView titleText, TypeFaceTextView hintText,
      TypeFaceTextView messageText) {
    // The base constructor must run first; the local field count sizes its table of observed
    // fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.resetButton = resetButton;
    this.patternLockerView = patternLockerView;
    this.patternLayout = patternLayout;
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.hintText = hintText;
    this.messageText = messageText;
  }
}

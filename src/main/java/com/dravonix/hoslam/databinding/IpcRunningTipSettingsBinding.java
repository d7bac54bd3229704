/*
 * Holds the views of a running-tips settings screen: two buttons, four constraint layouts, the
 * window-inset root and ten text views. A generated subclass locates the views in the inflated
 * layout and passes them in through the constructor. Every field is final and assigned exactly
 * once there, so the references never change for the life of the binding.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class IpcRunningTipSettingsBinding extends ViewDataBinding {

  @NonNull
  public final QMUIAlphaImageButton backButton;
  @NonNull
  public final QMUIRoundButton actionButton;
  @NonNull
  public final QMUIConstraintLayout statusLayout;
  @NonNull
  public final QMUIConstraintLayout cardLayout;
  @NonNull
  public final QMUIConstraintLayout footerLayout;
  @NonNull
  public final QMUIConstraintLayout listLayout;
  /**
   * Top of the view tree. The subclass passes the inflated root itself here, taken from slot 0 of
   * its bindings array.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 rootLayout;
  @NonNull
  public final TypeFaceTextView firstText;
  @NonNull
  public final TypeFaceTextView secondText;
  @NonNull
  public final TypeFaceTextView thirdText;
  @NonNull
  public final TypeFaceTextView fourthText;
  @NonNull
  public final TypeFaceTextView fifthText;
  @NonNull
  public final TypeFaceTextView sixthText;
  @NonNull
  public final TypeFaceTextView seventhText;
  @NonNull
  public final TypeFaceTextView eighthText;
  @NonNull
  public final TypeFaceTextView ninthText;
  @NonNull
  public final TypeFaceTextView tenthText;

  /**
   * Arguments are matched only by position, so a subclass must supply views in exactly this order.
   * Ten parameters share the text-view type, so passing two of them in swapped order still
   * compiles and runs, but wires the wrong view to a field. _localFieldCount is the number of
   * observable fields the base class tracks; the shown subclass passes 0.
   */
  protected IpcRunningTipSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIAlphaImageButton backButton, QMUIRoundButton actionButton,
      QMUIConstraintLayout statusLayout, QMUIConstraintLayout cardLayout,
      QMUIConstraintLayout footerLayout, QMUIConstraintLayout listLayout,
      QMUIWindowInsetLayout2 rootLayout, TypeFaceTextView firstText, TypeFaceTextView secondText,
      TypeFaceTextView thirdText, TypeFaceTextView fourthText, TypeFaceTextView fifthText,
      TypeFaceTextView sixthText, TypeFaceTextView seventhText, TypeFaceTextView eighthText,
      TypeFaceTextView ninthText, TypeFaceTextView tenthText) {
    // The base must be initialized first, because the subclass later calls base methods such as
    // setRootTag and requestRebind on this object.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.statusLayout = statusLayout;
    this.cardLayout = cardLayout;
    this.footerLayout = footerLayout;
    this.listLayout = listLayout;
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
  }
}

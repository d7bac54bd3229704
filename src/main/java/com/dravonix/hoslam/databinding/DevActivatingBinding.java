/*
 * Holds non-null references to the thirty-four views of one screen: two image buttons, four icons,
 * eight step layouts, five divider views, nine text views, four progress bars, the inset root
 * layout and a view pager. The abstract class only stores what it is given.
 * DevActivatingBindingImpl finds these views by id and passes them in, after the superclass
 * records the binding component, root and observed field count. Each field is assigned once in the
 * constructor and not changed afterward.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public abstract class DevActivatingBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIAlphaImageButton helpButton;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  /**
   * The eight step layouts do not come from consecutive slots. DevActivatingBindingImpl passes
   * slots 5, 6, 8, 16, 28, 22, 10 and 1 in that order, so stepLayout8 is the one that receives
   * slot 1.
   */
  @NonNull
  public final QMUIConstraintLayout stepLayout1;

  @NonNull
  public final QMUIConstraintLayout stepLayout2;

  @NonNull
  public final QMUIConstraintLayout stepLayout3;

  @NonNull
  public final QMUIConstraintLayout stepLayout4;

  @NonNull
  public final QMUIConstraintLayout stepLayout5;

  @NonNull
  public final QMUIConstraintLayout stepLayout6;

  @NonNull
  public final QMUIConstraintLayout stepLayout7;

  @NonNull
  public final QMUIConstraintLayout stepLayout8;

  /**
   * The dividers come from slots 15, 27, 33, 21 and 9. The numbers in these field names follow the
   * parameter order, not the order of the ids in the lookup table.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final TypeFaceTextView titleText;

  @NonNull
  public final TypeFaceTextView subtitleText;

  @NonNull
  public final TypeFaceTextView hintText;

  @NonNull
  public final TypeFaceTextView footerText;

  @NonNull
  public final QMUIWindowInsetLayout2 rootLayout;

  /**
   * The progress bars are taken from slots 19, 31, 25 and 13. Each one's slot sits next to an
   * icon's and a label's slot; for example, progressBar1 is slot 19, firstIcon is slot 18 and
   * label1 is slot 20.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final TypeFaceTextView label1;

  @NonNull
  public final TypeFaceTextView label2;

  @NonNull
  public final TypeFaceTextView label3;

  @NonNull
  public final TypeFaceTextView label4;

  @NonNull
  public final TypeFaceTextView label5;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views of the same type can be swapped without the compiler noticing. Passing label2 where
   * label3 belongs, for example, would attach the wrong view to each field without any error.
   */
  protected DevActivatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, QMUIAlphaImageButton helpButton, ImageView firstIcon,
      ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
      QMUIConstraintLayout stepLayout1, QMUIConstraintLayout stepLayout2,
      QMUIConstraintLayout stepLayout3, QMUIConstraintLayout stepLayout4,
      QMUIConstraintLayout stepLayout5, QMUIConstraintLayout stepLayout6,
      QMUIConstraintLayout stepLayout7, QMUIConstraintLayout stepLayout8, View divider1,
      View divider2, View divider3, View divider4, View divider5, TypeFaceTextView titleText,
      TypeFaceTextView subtitleText, TypeFaceTextView hintText, TypeFaceTextView footerText,
      QMUIWindowInsetLayout2 rootLayout, ProgressBar progressBar1, ProgressBar progressBar2,
      ProgressBar progressBar3, ProgressBar progressBar4, TypeFaceTextView label1,
      TypeFaceTextView label2, TypeFaceTextView label3, TypeFaceTextView label4,
      TypeFaceTextView label5, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.helpButton = helpButton;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.stepLayout1 = stepLayout1;
    this.stepLayout2 = stepLayout2;
    this.stepLayout3 = stepLayout3;
    this.stepLayout4 = stepLayout4;
    this.stepLayout5 = stepLayout5;
    this.stepLayout6 = stepLayout6;
    this.stepLayout7 = stepLayout7;
    this.stepLayout8 = stepLayout8;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.rootLayout = rootLayout;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.viewPager = viewPager;
  }
}

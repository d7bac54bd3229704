/*
 * Holds final, non-null references to the eleven views of one screen layout, so callers reach each
 * widget through a field instead of looking it up by id. The abstract class only stores what its
 * constructor receives; CountryOrAreaBindingImpl finds the views and passes them in, after the
 * superclass records the binding component, root view and count of observed local fields. Every
 * field is set once, during construction.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.widget.DravonixSideBar;
import com.dravonix.hoslam.widget.TypeFaceEditText;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public abstract class CountryOrAreaBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIAlphaImageButton closeButton;

  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final QMUIEmptyView emptyView;

  @NonNull
  public final QMUIConstraintLayout listLayout;

  @NonNull
  public final QMUIWindowInsetLayout2 rootLayout;

  @NonNull
  public final TypeFaceEditText searchEditText;

  @NonNull
  public final DravonixSideBar sideBar;

  /**
   * CountryOrAreaBindingImpl fills bottomLayout from slot 1, while contentLayout and listLayout
   * come from slots 4 and 5.
   */
  @NonNull
  public final QMUIConstraintLayout bottomLayout;

  @NonNull
  public final TypeFaceTextView titleText;

  /**
   * The parameter order differs from the field order, since emptyView and searchEditText come
   * before the layouts. Subclasses must therefore pass views in the order of this signature, not
   * the order of the field list.
   */
  protected CountryOrAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, QMUIAlphaImageButton closeButton,
      QMUIEmptyView emptyView, TypeFaceEditText searchEditText,
      QMUIConstraintLayout contentLayout, QMUIConstraintLayout listLayout,
      QMUIConstraintLayout bottomLayout, QMUIWindowInsetLayout2 rootLayout,
      RecyclerView countryList, DravonixSideBar sideBar, TypeFaceTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.emptyView = emptyView;
    this.searchEditText = searchEditText;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
    this.countryList = countryList;
    this.sideBar = sideBar;
    this.titleText = titleText;
  }
}

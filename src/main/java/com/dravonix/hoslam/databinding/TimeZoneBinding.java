/*
 * Declares eleven typed view handles for a layout with a search field, a list, a side bar and an
 * empty view. The protected constructor stores each handle once on behalf of a subclass, and
 * callers then read the fields directly.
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

/**
 * Abstract: a subclass finds the views and passes them in, and this class only stores them.
 */
public abstract class TimeZoneBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIAlphaImageButton saveButton;

  @NonNull
  public final QMUIEmptyView emptyView;

  @NonNull
  public final TypeFaceEditText searchInput;

  @NonNull
  public final QMUIConstraintLayout headerLayout;

  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final QMUIConstraintLayout bottomLayout;

  @NonNull
  public final QMUIWindowInsetLayout2 rootInsetLayout;

  @NonNull
  public final RecyclerView timeZoneList;

  @NonNull
  public final DravonixSideBar sideBar;

  @NonNull
  public final TypeFaceTextView titleText;

  /**
   * Parameter order must match the subclass's arguments exactly. Three QMUIConstraintLayout
   * parameters sit side by side, so swapping any two of them would compile unnoticed.
   */
  protected TimeZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, QMUIAlphaImageButton saveButton,
      QMUIEmptyView emptyView, TypeFaceEditText searchInput, QMUIConstraintLayout headerLayout,
      QMUIConstraintLayout contentLayout, QMUIConstraintLayout bottomLayout,
      QMUIWindowInsetLayout2 rootInsetLayout, RecyclerView timeZoneList, DravonixSideBar sideBar,
      TypeFaceTextView titleText) {
    // ViewDataBinding receives the component, the root and the observable-field count before any
    // field is filled.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is set once here. A null argument is stored without a check despite
    // @NonNull, and it fails only when a caller uses that field.
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.emptyView = emptyView;
    this.searchInput = searchInput;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.rootInsetLayout = rootInsetLayout;
    this.timeZoneList = timeZoneList;
    this.sideBar = sideBar;
    this.titleText = titleText;
  }
}

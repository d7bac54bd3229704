/*
 * Gives callers typed, final handles to fifteen views of one layout, among them four image
 * buttons, two RecyclerView lists each wrapped in a SmartRefreshLayout, a tab strip, a title and a
 * ViewPager. The class is abstract, so it is only built through a subclass that finds the views in
 * an inflated tree and passes them to the protected constructor in one call. After that the fields
 * never change, so code reads views from them instead of searching by id.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Declares only which views exist and their types; finding each view is left to the concrete
 * subclass.
 */
public abstract class MessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton btnBack;

  @NonNull
  public final QMUIAlphaImageButton btnDiscard;

  @NonNull
  public final QMUIAlphaImageButton btnSelectAll;

  @NonNull
  public final QMUIAlphaImageButton btnSetting;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final QMUIWindowInsetLayout2 content;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final QMUIConstraintLayout headerView;

  @NonNull
  public final RecyclerView listView;

  /**
   * A second list and refresh wrapper next to listView and refreshLayout. Both pairs have the same
   * types, so only argument position keeps them apart.
   */
  @NonNull
  public final RecyclerView listViewDetails;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayoutDetails;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TypeFaceTextView titleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Copies each argument into the field of the same name. There are four image buttons, two
   * ConstraintLayouts, two RecyclerViews and two SmartRefreshLayouts, so swapping two of them
   * still compiles but binds the wrong view.
   */
  protected MessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton btnBack, QMUIAlphaImageButton btnDiscard, QMUIAlphaImageButton btnSelectAll,
      QMUIAlphaImageButton btnSetting, ConstraintLayout container, QMUIWindowInsetLayout2 content,
      ConstraintLayout errorContainer, QMUIConstraintLayout headerView, RecyclerView listView,
      RecyclerView listViewDetails, SmartRefreshLayout refreshLayout, SmartRefreshLayout refreshLayoutDetails,
      TabLayout tabLayout, TypeFaceTextView titleText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDiscard = btnDiscard;
    this.btnSelectAll = btnSelectAll;
    this.btnSetting = btnSetting;
    this.container = container;
    this.content = content;
    this.errorContainer = errorContainer;
    this.headerView = headerView;
    this.listView = listView;
    this.listViewDetails = listViewDetails;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutDetails = refreshLayoutDetails;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }
}

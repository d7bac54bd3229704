/*
 * Holds five views of a screen containing a WebView as public final fields. A subclass finds each
 * view in the inflated tree and passes it through the protected constructor, which stores it after
 * ViewDataBinding has been initialised.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIConstraintLayout firstLayout;

  @NonNull
  public final QMUIConstraintLayout secondLayout;

  @NonNull
  public final TypeFaceTextView titleTextView;

  @NonNull
  public final WebView webView;

  /**
   * Views are taken by position in this order. The root layout is not a parameter here, so the
   * subclass keeps its own reference to it.
   */
  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, QMUIConstraintLayout firstLayout,
      QMUIConstraintLayout secondLayout, TypeFaceTextView titleTextView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.titleTextView = titleTextView;
    this.webView = webView;
  }
}

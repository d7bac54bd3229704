/*
 * Holds final references to an action button, a root constraint layout, a download progress button
 * and two text views, each assigned once in the protected constructor. A subclass passes the views
 * by position, so the parameter order is what its call relies on. nameText and sizeText share a
 * type, so swapping those two arguments would compile and cast without error.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.DownloadProgressButton;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ItemVoiceFileBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton actionButton;

  @NonNull
  public final QMUIConstraintLayout rootLayout;

  @NonNull
  public final DownloadProgressButton downloadButton;

  @NonNull
  public final TypeFaceTextView nameText;

  @NonNull
  public final TypeFaceTextView sizeText;

  protected ItemVoiceFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton actionButton, QMUIConstraintLayout rootLayout,
      DownloadProgressButton downloadButton, TypeFaceTextView nameText, TypeFaceTextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.downloadButton = downloadButton;
    this.nameText = nameText;
    this.sizeText = sizeText;
  }
}

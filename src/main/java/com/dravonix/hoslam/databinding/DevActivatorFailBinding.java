/*
 * Holds non-null references to ten views of a layout so that callers can reach them directly
 * instead of looking them up by id. The constructor only stores what a subclass passes in.
 * DevActivatorFailBindingImpl is the subclass that locates the views in the inflated tree and
 * supplies them in parameter order.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Abstract, so instances come only from a subclass that supplies the located views.
 */
public abstract class DevActivatorFailBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaImageButton backButton;

    @NonNull
    public final QMUIAlphaImageButton helpButton;

    @NonNull
    public final QMUIRoundButton retryButton;

    @NonNull
    public final QMUIRadiusImageView2 statusImage;

    @NonNull
    public final QMUIConstraintLayout contentLayout;

    @NonNull
    public final QMUIConstraintLayout topLayout;

    @NonNull
    public final QMUIWindowInsetLayout2 rootLayout;

    @NonNull
    public final TypeFaceTextView titleText;

    @NonNull
    public final TypeFaceTextView subtitleText;

    @NonNull
    public final TypeFaceTextView messageText;

    /**
     * This parameter order is the contract the subclass's casts follow. Two arguments of the same
     * type, such as backButton and helpButton, could be swapped without a compile error, and each
     * field would then point at the other view.
     */
    protected DevActivatorFailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIAlphaImageButton backButton
        , QMUIAlphaImageButton helpButton
        , QMUIRoundButton retryButton
        , QMUIRadiusImageView2 statusImage
        , QMUIConstraintLayout contentLayout
        , QMUIConstraintLayout topLayout
        , QMUIWindowInsetLayout2 rootLayout
        , TypeFaceTextView titleText
        , TypeFaceTextView subtitleText
        , TypeFaceTextView messageText
    ) {
        // _localFieldCount is handed to ViewDataBinding unchanged; the only subclass shown passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.helpButton = helpButton;
        this.retryButton = retryButton;
        this.statusImage = statusImage;
        this.contentLayout = contentLayout;
        this.topLayout = topLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
    }

}

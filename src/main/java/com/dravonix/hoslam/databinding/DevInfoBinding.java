/*
 * Gives non-null, typed access to the thirty-one views of a layout that is built from repeated
 * rows: nine QMUIConstraintLayout rows, each with a TypeFaceTextView value, plus label and value
 * text pairs, two images, a divider and a title. DevInfoBindingImpl finds every view in the
 * inflated tree and passes them all to the single constructor. The constructor assigns each
 * parameter to the field of the same name and does nothing else.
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

public abstract class DevInfoBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaImageButton backButton;

    @NonNull
    public final QMUIRadiusImageView2 avatarImage;

    @NonNull
    public final QMUIRadiusImageView2 qrCodeImage;

    /**
     * The row containers run from nameRow to mapRow; each row's text is held in a separate value
     * field further down.
     */
    @NonNull
    public final QMUIConstraintLayout nameRow;

    @NonNull
    public final QMUIConstraintLayout modelRow;

    @NonNull
    public final QMUIConstraintLayout macRow;

    @NonNull
    public final QMUIConstraintLayout firmwareRow;

    @NonNull
    public final QMUIConstraintLayout timezoneRow;

    @NonNull
    public final QMUIConstraintLayout languageRow;

    @NonNull
    public final QMUIConstraintLayout volumeRow;

    @NonNull
    public final QMUIConstraintLayout sweepRow;

    @NonNull
    public final QMUIConstraintLayout mapRow;

    /**
     * bodyLayout holds the body area, while rootLayout, below, is the outermost view of the
     * layout.
     */
    @NonNull
    public final QMUIConstraintLayout bodyLayout;

    /**
     * Typed only as View, so callers can use it only through View methods.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final QMUIWindowInsetLayout2 rootLayout;

    @NonNull
    public final TypeFaceTextView nameValue;

    @NonNull
    public final TypeFaceTextView modelValue;

    @NonNull
    public final TypeFaceTextView macValue;

    @NonNull
    public final TypeFaceTextView firmwareValue;

    @NonNull
    public final TypeFaceTextView timezoneValue;

    @NonNull
    public final TypeFaceTextView languageValue;

    @NonNull
    public final TypeFaceTextView volumeValue;

    @NonNull
    public final TypeFaceTextView sweepValue;

    @NonNull
    public final TypeFaceTextView mapValue;

    /**
     * The id, ip and wifi entries each come as a label and value pair of text views, unlike the
     * rows above, which have no label field.
     */
    @NonNull
    public final TypeFaceTextView deviceIdLabel;

    @NonNull
    public final TypeFaceTextView deviceIdValue;

    @NonNull
    public final TypeFaceTextView ipLabel;

    @NonNull
    public final TypeFaceTextView ipValue;

    @NonNull
    public final TypeFaceTextView wifiLabel;

    @NonNull
    public final TypeFaceTextView wifiValue;

    @NonNull
    public final TypeFaceTextView titleText;

    /**
     * The thirty-one view parameters must arrive in this order. Most of them share a type, so a
     * mistake in the caller's argument order still compiles and only shows up as text or clicks
     * landing on the wrong view.
     */
    protected DevInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIAlphaImageButton backButton
        , QMUIRadiusImageView2 avatarImage
        , QMUIRadiusImageView2 qrCodeImage
        , QMUIConstraintLayout nameRow
        , QMUIConstraintLayout modelRow
        , QMUIConstraintLayout macRow
        , QMUIConstraintLayout firmwareRow
        , QMUIConstraintLayout timezoneRow
        , QMUIConstraintLayout languageRow
        , QMUIConstraintLayout volumeRow
        , QMUIConstraintLayout sweepRow
        , QMUIConstraintLayout mapRow
        , QMUIConstraintLayout bodyLayout
        , View divider
        , QMUIWindowInsetLayout2 rootLayout
        , TypeFaceTextView nameValue
        , TypeFaceTextView modelValue
        , TypeFaceTextView macValue
        , TypeFaceTextView firmwareValue
        , TypeFaceTextView timezoneValue
        , TypeFaceTextView languageValue
        , TypeFaceTextView volumeValue
        , TypeFaceTextView sweepValue
        , TypeFaceTextView mapValue
        , TypeFaceTextView deviceIdLabel
        , TypeFaceTextView deviceIdValue
        , TypeFaceTextView ipLabel
        , TypeFaceTextView ipValue
        , TypeFaceTextView wifiLabel
        , TypeFaceTextView wifiValue
        , TypeFaceTextView titleText
    ) {
        // The base ViewDataBinding is set up before any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.qrCodeImage = qrCodeImage;
        this.nameRow = nameRow;
        this.modelRow = modelRow;
        this.macRow = macRow;
        this.firmwareRow = firmwareRow;
        this.timezoneRow = timezoneRow;
        this.languageRow = languageRow;
        this.volumeRow = volumeRow;
        this.sweepRow = sweepRow;
        this.mapRow = mapRow;
        this.bodyLayout = bodyLayout;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.nameValue = nameValue;
        this.modelValue = modelValue;
        this.macValue = macValue;
        this.firmwareValue = firmwareValue;
        this.timezoneValue = timezoneValue;
        this.languageValue = languageValue;
        this.volumeValue = volumeValue;
        this.sweepValue = sweepValue;
        this.mapValue = mapValue;
        this.deviceIdLabel = deviceIdLabel;
        this.deviceIdValue = deviceIdValue;
        this.ipLabel = ipLabel;
        this.ipValue = ipValue;
        this.wifiLabel = wifiLabel;
        this.wifiValue = wifiValue;
        this.titleText = titleText;
    }

}

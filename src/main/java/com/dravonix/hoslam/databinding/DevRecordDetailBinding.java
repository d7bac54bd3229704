/*
 * Keeps typed references to twelve views of a layout, among them a TuyaRobotMapView, an overlay
 * image, two QMUIConstraintLayout rows and four text views. A subclass is expected to find these
 * views and pass them to the constructor. The constructor stores each one unchanged in the field
 * of the same name.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public abstract class DevRecordDetailBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaImageButton backButton;

    @NonNull
    public final QMUIRadiusImageView2 mapOverlayImage;

    @NonNull
    public final QMUIConstraintLayout infoRow;

    @NonNull
    public final QMUIConstraintLayout statsRow;

    @NonNull
    public final QMUIConstraintLayout bodyLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final QMUIWindowInsetLayout2 rootLayout;

    /**
     * Its class comes from another package; this binding only holds the reference.
     */
    @NonNull
    public final TuyaRobotMapView mapView;

    /**
     * dateText, durationText, areaText and cleanTypeText all share a type, so their parameter
     * order below is the only thing that keeps each text on the intended view.
     */
    @NonNull
    public final TypeFaceTextView dateText;

    @NonNull
    public final TypeFaceTextView durationText;

    @NonNull
    public final TypeFaceTextView areaText;

    @NonNull
    public final TypeFaceTextView cleanTypeText;

    /**
     * The subclass's arguments must follow this order. Any two neighbours of the same type, such
     * as infoRow and statsRow, can be swapped without a compile error.
     */
    protected DevRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIAlphaImageButton backButton
        , QMUIRadiusImageView2 mapOverlayImage
        , QMUIConstraintLayout infoRow
        , QMUIConstraintLayout statsRow
        , QMUIConstraintLayout bodyLayout
        , View divider
        , QMUIWindowInsetLayout2 rootLayout
        , TuyaRobotMapView mapView
        , TypeFaceTextView dateText
        , TypeFaceTextView durationText
        , TypeFaceTextView areaText
        , TypeFaceTextView cleanTypeText
    ) {
        // The base class is set up with the component, root and local field count before the
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.mapOverlayImage = mapOverlayImage;
        this.infoRow = infoRow;
        this.statsRow = statsRow;
        this.bodyLayout = bodyLayout;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.mapView = mapView;
        this.dateText = dateText;
        this.durationText = durationText;
        this.areaText = areaText;
        this.cleanTypeText = cleanTypeText;
    }

}

/*
 * Holds typed references to the six views of a floor management item: two round buttons, a
 * thumbnail image, a root constraint layout, a robot map view and a title text. A concrete
 * subclass supplies the views already found and cast. The constructor stores each one in a final
 * field that never changes afterwards.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ItemFloorManagmentBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton buttonOne;
    @NonNull
    public final QMUIRoundButton buttonTwo;
    @NonNull
    public final QMUIRadiusImageView2 thumbImage;
    @NonNull
    public final QMUIConstraintLayout rootLayout;
    /**
     * Typed as a robot map view from another package, so it exposes that view's own methods
     * without a cast.
     */
    @NonNull
    public final TuyaRobotMapView mapView;
    @NonNull
    public final TypeFaceTextView titleText;

    /**
     * The two round buttons share a type, so passing them in swapped order compiles but exchanges
     * buttonOne and buttonTwo.
     */
    protected ItemFloorManagmentBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton buttonOne, QMUIRoundButton buttonTwo, QMUIRadiusImageView2 thumbImage, QMUIConstraintLayout rootLayout, TuyaRobotMapView mapView, TypeFaceTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.thumbImage = thumbImage;
        this.rootLayout = rootLayout;
        this.mapView = mapView;
        this.titleText = titleText;
    }
}

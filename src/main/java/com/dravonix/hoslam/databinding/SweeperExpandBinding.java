/*
 * Declares an abstract data-binding holder for an expanded sweeper settings view. It keeps a
 * public final reference to each view the layout exposes: section containers, a close button, ten
 * rounded photo views, two lists, two switches, a progress bar and a run of text views. The
 * protected constructor passes the binding component, root and local field count to
 * ViewDataBinding. It then assigns each field from the parameter of the same name, so a concrete
 * subclass must supply the views positionally in declaration order. Nothing here binds data or
 * registers listeners; callers fill lists, set text and react to switches through these fields.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * Being abstract, it carries no rebinding logic of its own. The executeBindings and dirty-flag
 * hooks that ViewDataBinding requires come from a subclass.
 */
public abstract class SweeperExpandBinding extends ViewDataBinding {

    @NonNull
    public final QMUIConstraintLayout topLayout;
    @NonNull
    public final QMUIConstraintLayout basicLayout;
    @NonNull
    public final QMUIConstraintLayout advancedLayout;
    @NonNull
    public final QMUIConstraintLayout detailLayout;
    @NonNull
    public final QMUIConstraintLayout infoLayout;
    @NonNull
    public final QMUIConstraintLayout setupLayout;
    @NonNull
    public final QMUIConstraintLayout extraLayout;
    @NonNull
    public final QMUIConstraintLayout bottomPanelLayout;
    @NonNull
    public final QMUIConstraintLayout rootPanelLayout;
    @NonNull
    public final QMUIAlphaImageButton closeButton;
    /**
     * The ten photo views are separate numbered fields, not an array. Code that handles them as a
     * group must name all ten, for example by gathering them into its own array before looping.
     */
    @NonNull
    public final QMUIRadiusImageView2 photoImage1;
    @NonNull
    public final QMUIRadiusImageView2 photoImage2;
    @NonNull
    public final QMUIRadiusImageView2 photoImage3;
    @NonNull
    public final QMUIRadiusImageView2 photoImage4;
    @NonNull
    public final QMUIRadiusImageView2 photoImage5;
    @NonNull
    public final QMUIRadiusImageView2 photoImage6;
    @NonNull
    public final QMUIRadiusImageView2 photoImage7;
    @NonNull
    public final QMUIRadiusImageView2 photoImage8;
    @NonNull
    public final QMUIRadiusImageView2 photoImage9;
    @NonNull
    public final QMUIRadiusImageView2 photoImage10;
    /**
     * These section containers have no behavior attached in this class. Showing, hiding or
     * handling clicks on them is left to the code that holds the binding.
     */
    @NonNull
    public final QMUIConstraintLayout routineLayout;
    @NonNull
    public final QMUIConstraintLayout timerLayout;
    @NonNull
    public final QMUIConstraintLayout cleanLayout;
    @NonNull
    public final QMUIConstraintLayout spotLayout;
    @NonNull
    public final QMUIConstraintLayout zoneLayout;
    @NonNull
    public final QMUIConstraintLayout modeLayout;
    @NonNull
    public final QMUIConstraintLayout waterLayout;
    @NonNull
    public final QMUIConstraintLayout carpetLayout;
    @NonNull
    public final QMUIConstraintLayout sweepLayout;
    @NonNull
    public final QMUIConstraintLayout suctionLayout;
    @NonNull
    public final QMUIConstraintLayout mopLayout;
    @NonNull
    public final QMUIConstraintLayout scheduleLayout;
    @NonNull
    public final QMUIConstraintLayout historyLayout;
    @NonNull
    public final QMUIConstraintLayout noticeLayout;
    @NonNull
    public final QMUIConstraintLayout soundLayout;
    @NonNull
    public final QMUIConstraintLayout lightLayout;
    @NonNull
    public final QMUIConstraintLayout cameraLayout;
    @NonNull
    public final QMUIConstraintLayout wifiLayout;
    @NonNull
    public final QMUIConstraintLayout resetLayout;
    @NonNull
    public final QMUIConstraintLayout aboutLayout;
    @NonNull
    public final QMUIConstraintLayout helpLayout;
    /**
     * Only stored here; its visibility and progress are set by whoever holds the binding.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Typed as QMUIWindowInsetLayout2, so the subclass must pass a view of that class. Which view
     * of the layout it is gets decided by the subclass, not here.
     */
    @NonNull
    public final QMUIWindowInsetLayout2 insetLayout;
    /**
     * Like any RecyclerView, mapList and roomList show no rows until the caller gives them a
     * layout manager and an adapter. This class sets neither.
     */
    @NonNull
    public final RecyclerView mapList;
    @NonNull
    public final RecyclerView roomList;
    /**
     * Both switches are SwitchButton views from the kyleduo library. Their checked state and
     * listeners are left to the caller.
     */
    @NonNull
    public final SwitchButton enableSwitch;
    @NonNull
    public final SwitchButton autoSwitch;
    @NonNull
    public final TypeFaceTextView titleText;
    @NonNull
    public final TypeFaceTextView summaryText;
    @NonNull
    public final TypeFaceTextView subtitleText;
    /**
     * valueText1 to valueText12 are twelve independent text fields, so, as with the photos,
     * treating them as a group needs an explicit list.
     */
    @NonNull
    public final TypeFaceTextView valueText1;
    @NonNull
    public final TypeFaceTextView valueText2;
    @NonNull
    public final TypeFaceTextView valueText3;
    @NonNull
    public final TypeFaceTextView valueText4;
    @NonNull
    public final TypeFaceTextView valueText5;
    @NonNull
    public final TypeFaceTextView valueText6;
    @NonNull
    public final TypeFaceTextView valueText7;
    @NonNull
    public final TypeFaceTextView valueText8;
    @NonNull
    public final TypeFaceTextView valueText9;
    @NonNull
    public final TypeFaceTextView valueText10;
    @NonNull
    public final TypeFaceTextView valueText11;
    @NonNull
    public final TypeFaceTextView valueText12;

    /**
     * Parameter order mirrors field declaration order, and many neighbours share a type, such as
     * the long runs of QMUIConstraintLayout, QMUIRadiusImageView2 and TypeFaceTextView. A subclass
     * that swaps two adjacent arguments still compiles but wires the wrong view. For example,
     * passing the second value view in the valueText1 position puts it into the field named
     * valueText1. __localFieldCount goes unchanged to ViewDataBinding as the number of observable
     * fields it tracks.
     */
    protected SweeperExpandBinding(Object __bindingComponent, View __root, int __localFieldCount,
            QMUIConstraintLayout topLayout,
            QMUIConstraintLayout basicLayout, QMUIConstraintLayout advancedLayout,
            QMUIConstraintLayout detailLayout, QMUIConstraintLayout infoLayout,
            QMUIConstraintLayout setupLayout, QMUIConstraintLayout extraLayout,
            QMUIConstraintLayout bottomPanelLayout, QMUIConstraintLayout rootPanelLayout,
            QMUIAlphaImageButton closeButton, QMUIRadiusImageView2 photoImage1,
            QMUIRadiusImageView2 photoImage2, QMUIRadiusImageView2 photoImage3,
            QMUIRadiusImageView2 photoImage4, QMUIRadiusImageView2 photoImage5,
            QMUIRadiusImageView2 photoImage6, QMUIRadiusImageView2 photoImage7,
            QMUIRadiusImageView2 photoImage8, QMUIRadiusImageView2 photoImage9,
            QMUIRadiusImageView2 photoImage10, QMUIConstraintLayout routineLayout,
            QMUIConstraintLayout timerLayout, QMUIConstraintLayout cleanLayout,
            QMUIConstraintLayout spotLayout, QMUIConstraintLayout zoneLayout,
            QMUIConstraintLayout modeLayout, QMUIConstraintLayout waterLayout,
            QMUIConstraintLayout carpetLayout, QMUIConstraintLayout sweepLayout,
            QMUIConstraintLayout suctionLayout, QMUIConstraintLayout mopLayout,
            QMUIConstraintLayout scheduleLayout, QMUIConstraintLayout historyLayout,
            QMUIConstraintLayout noticeLayout, QMUIConstraintLayout soundLayout,
            QMUIConstraintLayout lightLayout, QMUIConstraintLayout cameraLayout,
            QMUIConstraintLayout wifiLayout, QMUIConstraintLayout resetLayout,
            QMUIConstraintLayout aboutLayout, QMUIConstraintLayout helpLayout,
            ProgressBar progressBar, QMUIWindowInsetLayout2 insetLayout,
            RecyclerView mapList, RecyclerView roomList, SwitchButton enableSwitch,
            SwitchButton autoSwitch, TypeFaceTextView titleText, TypeFaceTextView summaryText,
            TypeFaceTextView subtitleText, TypeFaceTextView valueText1, TypeFaceTextView valueText2,
            TypeFaceTextView valueText3, TypeFaceTextView valueText4, TypeFaceTextView valueText5,
            TypeFaceTextView valueText6, TypeFaceTextView valueText7, TypeFaceTextView valueText8,
            TypeFaceTextView valueText9, TypeFaceTextView valueText10, TypeFaceTextView valueText11,
            TypeFaceTextView valueText12) {
        // Java requires this before any field assignment, so ViewDataBinding holds the root and
        // component before the view fields are filled.
        super(__bindingComponent, __root, __localFieldCount);
        // Each final field is assigned exactly once, here, from the parameter of the same name.
        // After construction the holder keeps pointing at those same views for its whole lifetime.
        this.topLayout = topLayout;
        this.basicLayout = basicLayout;
        this.advancedLayout = advancedLayout;
        this.detailLayout = detailLayout;
        this.infoLayout = infoLayout;
        this.setupLayout = setupLayout;
        this.extraLayout = extraLayout;
        this.bottomPanelLayout = bottomPanelLayout;
        this.rootPanelLayout = rootPanelLayout;
        this.closeButton = closeButton;
        this.photoImage1 = photoImage1;
        this.photoImage2 = photoImage2;
        this.photoImage3 = photoImage3;
        this.photoImage4 = photoImage4;
        this.photoImage5 = photoImage5;
        this.photoImage6 = photoImage6;
        this.photoImage7 = photoImage7;
        this.photoImage8 = photoImage8;
        this.photoImage9 = photoImage9;
        this.photoImage10 = photoImage10;
        this.routineLayout = routineLayout;
        this.timerLayout = timerLayout;
        this.cleanLayout = cleanLayout;
        this.spotLayout = spotLayout;
        this.zoneLayout = zoneLayout;
        this.modeLayout = modeLayout;
        this.waterLayout = waterLayout;
        this.carpetLayout = carpetLayout;
        this.sweepLayout = sweepLayout;
        this.suctionLayout = suctionLayout;
        this.mopLayout = mopLayout;
        this.scheduleLayout = scheduleLayout;
        this.historyLayout = historyLayout;
        this.noticeLayout = noticeLayout;
        this.soundLayout = soundLayout;
        this.lightLayout = lightLayout;
        this.cameraLayout = cameraLayout;
        this.wifiLayout = wifiLayout;
        this.resetLayout = resetLayout;
        this.aboutLayout = aboutLayout;
        this.helpLayout = helpLayout;
        this.progressBar = progressBar;
        this.insetLayout = insetLayout;
        this.mapList = mapList;
        this.roomList = roomList;
        this.enableSwitch = enableSwitch;
        this.autoSwitch = autoSwitch;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.subtitleText = subtitleText;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
        this.valueText10 = valueText10;
        this.valueText11 = valueText11;
        this.valueText12 = valueText12;
    }

}

/*
 * Declares the abstract data-binding holder for a sweeper control screen. It keeps one public
 * final reference per layout view, so callers reach the widgets without findViewById. It stores
 * nothing else and binds no variables. SweeperEslamBindingImpl takes views from the array built by
 * mapBindings and passes them to the protected constructor. That constructor hands the base-class
 * arguments to ViewDataBinding and then fills each field. Fields are set once during construction
 * and never change, so a holder stays tied to the view tree it was built from.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.dravonix.hoslam.widget.remotecontrol.RemoteControlView;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Being abstract, it cannot be created directly. A subclass decides which inflated view goes into
 * each field and supplies the rebinding hooks that ViewDataBinding requires.
 */
public abstract class SweeperEslamBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaImageButton backButton;
    @NonNull
    public final QMUIConstraintLayout headerLayout;
    @NonNull
    public final QMUIAlphaImageButton helpButton;
    @NonNull
    public final QMUIAlphaImageButton moreButton;
    @NonNull
    public final QMUIConstraintLayout deviceLayout;
    @NonNull
    public final QMUIAlphaImageButton settingsButton;
    @NonNull
    public final QMUIRoundButton actionButton;
    /**
     * The image fields are typed ImageView, so any view that is an ImageView or a subclass of it
     * satisfies the cast the subclass makes before calling the constructor.
     */
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView cleanImage;
    @NonNull
    public final ImageView modeImage;
    @NonNull
    public final ImageView batteryImage;
    @NonNull
    public final ImageView mapImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final QMUIConstraintLayout iconLayout;
    @NonNull
    public final QMUIConstraintLayout controlLayout;
    @NonNull
    public final QMUIConstraintLayout footerLayout;
    @NonNull
    public final QMUIConstraintLayout panelLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final QMUIConstraintLayout mapLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final QMUIConstraintLayout toolLayout;
    @NonNull
    public final QMUIConstraintLayout statusLayout;
    @NonNull
    public final QMUIConstraintLayout nameLayout;
    @NonNull
    public final QMUIConstraintLayout contentLayout;
    /**
     * SweeperEslamBindingImpl fills this from bindings[0], the slot mapBindings reserves for the
     * layout's root view, and clears that view's tag after construction.
     */
    @NonNull
    public final QMUIWindowInsetLayout2 insetLayout;
    /**
     * Typed as the app's own RemoteControlView rather than a platform widget, so the subclass cast
     * fails if the mapped view is of another class.
     */
    @NonNull
    public final RemoteControlView remoteControl;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * The text fields use TypeFaceTextView, so each view the subclass maps here must be that class
     * or a subclass of it.
     */
    @NonNull
    public final TypeFaceTextView titleText;
    @NonNull
    public final TypeFaceTextView nameText;
    @NonNull
    public final TypeFaceTextView statusText;
    @NonNull
    public final TypeFaceTextView modeText;
    @NonNull
    public final TypeFaceTextView unitText;
    @NonNull
    public final TypeFaceTextView deviceNameText;
    @NonNull
    public final TypeFaceTextView deviceStatusText;
    @NonNull
    public final TypeFaceTextView valueText;
    @NonNull
    public final TypeFaceTextView timeText;
    @NonNull
    public final TypeFaceTextView areaText;
    @NonNull
    public final TypeFaceTextView tipText;
    @NonNull
    public final TypeFaceTextView hintText;

    /**
     * Parameters arrive in the same order the fields are declared, so a subclass must pass views
     * positionally in exactly that order. Swapping two arguments of the same type still compiles
     * but puts the wrong view in a field. __bindingComponent and __localFieldCount go straight to
     * ViewDataBinding, and the count says how many observable fields it tracks.
     */
    protected SweeperEslamBinding(Object __bindingComponent, View __root, int __localFieldCount,
            QMUIAlphaImageButton backButton, QMUIConstraintLayout headerLayout,
            QMUIAlphaImageButton helpButton, QMUIAlphaImageButton moreButton, QMUIConstraintLayout deviceLayout,
            QMUIAlphaImageButton settingsButton, QMUIRoundButton actionButton,
            ImageView iconImage, ImageView cleanImage, ImageView modeImage, ImageView batteryImage,
            ImageView mapImage, ImageView arrowImage,
            QMUIConstraintLayout iconLayout, QMUIConstraintLayout controlLayout, QMUIConstraintLayout footerLayout,
            QMUIConstraintLayout panelLayout, ConstraintLayout rootLayout, QMUIConstraintLayout mapLayout,
            ConstraintLayout bottomLayout, QMUIConstraintLayout toolLayout, QMUIConstraintLayout statusLayout,
            QMUIConstraintLayout nameLayout, QMUIConstraintLayout contentLayout,
            QMUIWindowInsetLayout2 insetLayout, RemoteControlView remoteControl,
            LinearLayout leftPanel, LinearLayout rightPanel, TabLayout tabLayout,
            TypeFaceTextView titleText, TypeFaceTextView nameText, TypeFaceTextView statusText, TypeFaceTextView modeText,
            TypeFaceTextView unitText, TypeFaceTextView deviceNameText, TypeFaceTextView deviceStatusText,
            TypeFaceTextView valueText, TypeFaceTextView timeText, TypeFaceTextView areaText,
            TypeFaceTextView tipText, TypeFaceTextView hintText) {
        // Java requires the superclass call first, so ViewDataBinding records the root view and
        // binding component before any field here is set.
        super(__bindingComponent, __root, __localFieldCount);
        // Each final field is assigned exactly once from the parameter of the same name, so the
        // holder refers to the very view objects the subclass passed in.
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.helpButton = helpButton;
        this.moreButton = moreButton;
        this.deviceLayout = deviceLayout;
        this.settingsButton = settingsButton;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.cleanImage = cleanImage;
        this.modeImage = modeImage;
        this.batteryImage = batteryImage;
        this.mapImage = mapImage;
        this.arrowImage = arrowImage;
        this.iconLayout = iconLayout;
        this.controlLayout = controlLayout;
        this.footerLayout = footerLayout;
        this.panelLayout = panelLayout;
        this.rootLayout = rootLayout;
        this.mapLayout = mapLayout;
        this.bottomLayout = bottomLayout;
        this.toolLayout = toolLayout;
        this.statusLayout = statusLayout;
        this.nameLayout = nameLayout;
        this.contentLayout = contentLayout;
        this.insetLayout = insetLayout;
        this.remoteControl = remoteControl;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.modeText = modeText;
        this.unitText = unitText;
        this.deviceNameText = deviceNameText;
        this.deviceStatusText = deviceStatusText;
        this.valueText = valueText;
        this.timeText = timeText;
        this.areaText = areaText;
        this.tipText = tipText;
        this.hintText = hintText;
    }

}

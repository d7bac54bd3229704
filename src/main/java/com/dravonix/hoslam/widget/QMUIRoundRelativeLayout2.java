/*
 * Rounded relative layout from QMUI that also changes its alpha when pressed or disabled, through
 * a QMUIAlphaViewHelper it creates on first use.
 */
package com.dravonix.hoslam.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.alpha.QMUIAlphaViewHelper;
import com.qmuiteam.qmui.alpha.QMUIAlphaViewInf;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public class QMUIRoundRelativeLayout2 extends QMUIRoundRelativeLayout implements QMUIAlphaViewInf {
    private QMUIAlphaViewHelper alphaHelper;

    public QMUIRoundRelativeLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every path to the helper goes through here, so it exists before any call on it.
     */
    private QMUIAlphaViewHelper getAlphaViewHelper() {
        if (this.alphaHelper == null) {
            this.alphaHelper = new QMUIAlphaViewHelper(this);
        }
        return this.alphaHelper;
    }

    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        getAlphaViewHelper().setChangeAlphaWhenDisable(changeAlphaWhenDisable);
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        getAlphaViewHelper().setChangeAlphaWhenPress(changeAlphaWhenPress);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The super call runs first; then the helper is told the new state and adjusts alpha as
        // its press and disable settings allow.
        super.setEnabled(enabled);
        getAlphaViewHelper().onEnabledChanged(this, enabled);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        getAlphaViewHelper().onPressedChanged(this, pressed);
    }
}

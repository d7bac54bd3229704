/*
 * Shows one on/off data point as a large card with Open and Close buttons, an icon, a name and a
 * background image stretched to the card's height. init builds the views once and wires the
 * buttons. setData then binds a DefaultPanelItemBean and highlights the button that matches its
 * Boolean dps. A tap sends a fixed true or false command through DefaultPanelCommandUtil under the
 * bean's code and does not move the highlight itself, which changes only when setData runs again.
 * The stored bean is the state shared by setData and both click handlers, so taps before any
 * setData do nothing.
 */
package com.tuya.smart.androidstandardpanel.defaultpanel.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelItemBean;
import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelI18NUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelThemeUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.LogUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.SizeUtils;
import com.tuya.smart.androiddefaultpanelbase.common.widget.IconFontTextView;
import com.tuya.smart.androidstandardpanel.R;
import com.tuya.smart.androidstandardpanel.defaultpanel.util.DefaultPanelCommandUtil;

public class DefaultPanelLargeBooleanItem extends RelativeLayout {
    public static final String TAG = "DefaultPanelLargeBooleanItem";

    public IconFontTextView mTvIcon;
    public AppCompatTextView mTvName;
    public AppCompatTextView mTvOpen;
    public AppCompatTextView mTvClose;
    public SimpleDraweeView mBackground;
    public SimpleDraweeView mThemeBackground;
    public ViewGroup mLlContainer;
    public DefaultPanelItemBean defaultPanelItemBean;
    /**
     * Theme colour is read once in init, so a later theme change does not reach an item that is
     * already built.
     */
    public int mSelectTextColor;
    public int mUnSelectTextColor;
    /**
     * A single drawable instance serves as the highlight; setOnState and setOffState move it to
     * whichever button is selected.
     */
    public Drawable mSelectDrawable;


    public DefaultPanelLargeBooleanItem(Context context) {
        super(context);
        init(context);
    }

    public DefaultPanelLargeBooleanItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DefaultPanelLargeBooleanItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds a new theme-coloured shape on each call with 14 dp radii. The eight values are x/y
     * radius pairs for top-left, top-right, bottom-right and bottom-left, so the trailing zeros
     * keep the bottom edge square.
     */
    private ShapeDrawable getShapeDrawable() {
        float dp2px = SizeUtils.dp2px(14);
        // only the top corners are rounded
        float[] outerR = {dp2px, dp2px, dp2px, dp2px, 0, 0, 0, 0};
        RoundRectShape rectShape = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rectShape);
        drawable.getPaint().setColor(DefaultPanelThemeUtil.getInstance().getThemeColor());
        return drawable;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tuya_standard_panel_layout_large_boolean, this, true);
        mLlContainer = findViewById(R.id.llContainer);
        mBackground = findViewById(R.id.ivBackground);
        mThemeBackground = findViewById(R.id.ivThemeBackground);
        mTvIcon = findViewById(R.id.tvIcon);
        mTvName = findViewById(R.id.tvName);
        mTvOpen = findViewById(R.id.tvOpen);
        mTvClose = findViewById(R.id.tvClose);
        mSelectTextColor = DefaultPanelThemeUtil.getInstance().getThemeColor();
        mUnSelectTextColor = getContext().getResources().getColor(R.color.tuya_standard_panel_9ca3a9);
        mSelectDrawable = getContext().getResources().getDrawable(R.drawable.tuya_standard_panel_bg_white_corner);
        // Until setData runs, Open shows the selected text colour but no highlight background.
        mTvOpen.setTextColor(mSelectTextColor);
        mTvOpen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before setData has stored a bean are ignored.
                if (null == defaultPanelItemBean) return;

                if (defaultPanelItemBean.getDps() instanceof Boolean) {
                    // Each button sends a fixed value: Open sends true and Close sends false.
                    DefaultPanelCommandUtil.getInstance().sendCommand(defaultPanelItemBean.getCode(), true);
                }
            }
        });
        mTvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == defaultPanelItemBean) return;

                // A dps that is not a Boolean sends nothing, so both buttons stay inert for such
                // an item.
                if (defaultPanelItemBean.getDps() instanceof Boolean) {
                    DefaultPanelCommandUtil.getInstance().sendCommand(defaultPanelItemBean.getCode(), false);
                }
            }
        });
        // Deferred with post so the container's height is read after layout rather than during
        // init, when it is still 0. The background image is then resized to that height.
        mLlContainer.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i(TAG, mLlContainer.getHeight() + " mLlContainer");
                LogUtil.i(TAG, mBackground.getHeight() + " mBackground");
                ViewGroup.LayoutParams params = mBackground.getLayoutParams();
                params.height = mLlContainer.getHeight();
                mBackground.setLayoutParams(params);
                // The same LayoutParams object is set on the theme layer, so both background
                // layers end up the same height.
                mThemeBackground.setLayoutParams(params);
                LogUtil.i(TAG, mBackground.getHeight() + " mBackground");
            }
        });
        mTvOpen.setText(DefaultPanelI18NUtil.getInstance().getOpenStr());
        mTvClose.setText(DefaultPanelI18NUtil.getInstance().getOffStr());
        setThemeBackground();
    }

    /**
     * Close gets the selected colour and the highlight and Open is cleared; setOnState is the
     * exact mirror of this.
     */
    private void setOffState() {
        mTvOpen.setTextColor(mUnSelectTextColor);
        mTvOpen.setBackgroundDrawable(null);
        mTvClose.setTextColor(mSelectTextColor);
        mTvClose.setBackgroundDrawable(mSelectDrawable);
    }

    private void setOnState() {
        mTvOpen.setTextColor(mSelectTextColor);
        mTvOpen.setBackgroundDrawable(mSelectDrawable);
        mTvClose.setTextColor(mUnSelectTextColor);
        mTvClose.setBackgroundDrawable(null);
    }

    private void setThemeBackground(){
        mThemeBackground.setBackground(getShapeDrawable());
    }

    public void setData(DefaultPanelItemBean defaultPanelItemBean) {
        this.defaultPanelItemBean = defaultPanelItemBean;
        mTvIcon.setIcon(defaultPanelItemBean.getIcon());
        // The name comes from the I18N lookup keyed by the data point code, with the bean's own
        // name passed alongside it.
        mTvName.setText(DefaultPanelI18NUtil.getInstance().getI18nValue(defaultPanelItemBean.getCode(), defaultPanelItemBean.getName()));
        LogUtil.i(TAG, defaultPanelItemBean.getBackground());
        mBackground.setImageURI(defaultPanelItemBean.getBackground());
        // A dps that is not a Boolean, including null, leaves the previous highlight as it was.
        if (defaultPanelItemBean.getDps() instanceof Boolean) {
            if ((Boolean) defaultPanelItemBean.getDps()) {
                setOnState();
            } else {
                setOffState();
            }
        }

    }
}

/*
 * Renders one numeric item as a card with a localized name, a formatted value, an image background
 * over a theme-colored shape, and a seek bar that only some modes show. init inflates the layout,
 * stretches both background views to the container's height once layout is done, tints the seek
 * bar's progress layer and registers a listener that sends the released value as a command.
 * setData stores the item bean and the PanelValueBean derived from it, and the listener reads both
 * fields. Until setData has stored a bean, releasing the seek bar sends nothing.
 */
package com.tuya.smart.androidstandardpanel.defaultpanel.item;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelItemBean;
import com.tuya.smart.androiddefaultpanelbase.bean.property.PanelValueBean;
import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelI18NUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelThemeUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.LogUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.MathUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.SchemaTypeUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.SizeUtils;
import com.tuya.smart.androiddefaultpanelbase.util.PropertyUtils;
import com.tuya.smart.androidstandardpanel.R;
import com.tuya.smart.androidstandardpanel.defaultpanel.util.DefaultPanelCommandUtil;
import com.tuya.smart.androidstandardpanel.defaultpanel.util.DefaultPanelValueFormatter;

/**
 * 数值类型
 */
public class DefaultPanelLargeIntegerItem extends RelativeLayout {
    public static final String TAG = "DefaultPanelLargeIntegerItem";
    public SimpleDraweeView mBackground;
    public SimpleDraweeView mThemeBackground;
    public AppCompatTextView mTvName;
    public AppCompatTextView mTvValue;
    public ViewGroup mLlContainer;
    public SeekBar mSeekBar;
    public ViewGroup mLlSeekBarContainer;

    /**
     * Item last passed to setData; while it is null the seek bar listener sends no command.
     */
    public DefaultPanelItemBean defaultPanelItemBean;
    /**
     * Range values parsed from the item's property in setData: max bounds the seek bar, and step,
     * max and min shape the value sent on release.
     */
    public PanelValueBean panelValueBean;

    public DefaultPanelLargeIntegerItem(Context context) {
        super(context);
        init(context);
    }

    public DefaultPanelLargeIntegerItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DefaultPanelLargeIntegerItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Theme-colored shape with every corner rounded by 14dp; RoundRectShape reads the eight radii
     * as x/y pairs for top-left, top-right, bottom-right and bottom-left. setData uses it when the
     * seek bar row is hidden.
     */
    private ShapeDrawable getRoundShapeDrawable() {
        float radius = SizeUtils.dp2px(14);
        float[] outerRadii = new float[]{
                radius, radius, radius, radius, radius, radius, radius, radius
        };
        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(DefaultPanelThemeUtil.getInstance().getThemeColor());
        return shapeDrawable;
    }

    /**
     * Only the first four radii are non-zero, so the top-left and top-right corners are rounded
     * and the bottom edge is square, letting the card sit directly on the visible seek bar row.
     */
    private ShapeDrawable getTopRoundShapeDrawable() {
        float radius = SizeUtils.dp2px(14);
        float[] outerRadii = new float[]{
                radius, radius, radius, radius, 0,0,0,0
        };
        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(DefaultPanelThemeUtil.getInstance().getThemeColor());
        return shapeDrawable;
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tuya_standard_panel_layout_large_integer, this, true);
        mLlContainer = findViewById(R.id.llContainer);
        mLlSeekBarContainer = findViewById(R.id.llSeekBarContainer);
        mBackground = findViewById(R.id.ivBackground);
        mThemeBackground = findViewById(R.id.ivThemeBackground);
        mTvName = findViewById(R.id.tvName);
        mTvValue = findViewById(R.id.tvValue);
        mSeekBar = findViewById(R.id.seekBar);


        // Posting waits until after layout, when the container has a measured height; read during
        // init it would still be 0. Both background views receive the same LayoutParams instance,
        // so they end up with the same height.
        mLlContainer.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("DefaultPanelLargeIntegerItem", mLlContainer.getHeight() + " mLlContainer");
                LogUtil.i("DefaultPanelLargeIntegerItem", mBackground.getHeight() + " mBackground");

                ViewGroup.LayoutParams layoutParams = mBackground.getLayoutParams();

                layoutParams.height = mLlContainer.getHeight();
                mBackground.setLayoutParams(layoutParams);
                mThemeBackground.setLayoutParams(layoutParams);

                LogUtil.i("DefaultPanelLargeIntegerItem", mBackground.getHeight() + " mBackground");
            }
        });

        // Needs mSeekBar, so it has to stay after the findViewById calls above.
        setDrawable();

        // Only releasing the thumb sends a command; onProgressChanged is empty, so a drag moves
        // the bar without sending intermediate values.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtil.i(TAG, "onStartTrackingTouch " + seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.i(TAG, "onStopTrackingTouch " + seekBar.getProgress());
                if (defaultPanelItemBean != null) {
                    // The raw progress goes through MathUtil.getNumberWithStep with step and max,
                    // then Math.max raises it to at least min; e.g. if the stepped result is 0 and
                    // min is 10, the command carries 10.
                    int number = MathUtil.getNumberWithStep(seekBar.getProgress(), panelValueBean.step, panelValueBean.max);
                    number = Math.max(number, panelValueBean.min);
                    DefaultPanelCommandUtil.getInstance().sendCommand(defaultPanelItemBean.getCode(), number);
                }
            }
        });
    }

    /**
     * Swaps the R.id.progress layer of the seek bar's drawable for a theme-colored bar with 6dp
     * corners wrapped in a left-anchored horizontal ClipDrawable. The SeekBar sets that layer's
     * level from the progress, so only the part left of the thumb is drawn. The cast requires the
     * layout's progress drawable to be a LayerDrawable.
     */
    private void setDrawable() {
        // 设置进度条可用的Drawable对象

        float radius = SizeUtils.dp2px(6);
        float[] outerRadii = new float[]{
                radius, radius, radius, radius, radius, radius, radius, radius

        };
        ShapeDrawable progressBg = new ShapeDrawable(new RoundRectShape(outerRadii, null, null));
        progressBg.getPaint().setColor(DefaultPanelThemeUtil.getInstance().getThemeColor());

        ClipDrawable clipProgress = new ClipDrawable(progressBg, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        LayerDrawable mLayerDrawable = (LayerDrawable) mSeekBar.getProgressDrawable();
        mLayerDrawable.setDrawableByLayerId(R.id.progress, clipProgress);
    }

    /**
     * Fills the card from the bean and picks one of two looks: when SchemaTypeUtil.isContainsW
     * accepts the mode, the seek bar row is shown and the top corners are rounded; otherwise the
     * row is gone and all four corners are rounded. The value text is set only when the dp value
     * is an Integer and is cleared otherwise.
     */
    public void setData(DefaultPanelItemBean defaultPanelItemBean) {
        this.defaultPanelItemBean = defaultPanelItemBean;

        mTvName.setText(DefaultPanelI18NUtil.getInstance().getI18nValue(defaultPanelItemBean.getCode(), defaultPanelItemBean.getName()));
        panelValueBean = PropertyUtils.toPanelValue(defaultPanelItemBean.getProperty());

        if (defaultPanelItemBean.getDps() instanceof Integer) {
            String value = DefaultPanelValueFormatter.format(defaultPanelItemBean);
            mTvValue.setText(value);
        } else {
            mTvValue.setText("");
        }

        if (SchemaTypeUtil.isContainsW(defaultPanelItemBean.getMode())) {
            // 设置圆角边框

            RoundingParams roundingParams = RoundingParams.fromCornersRadii(SizeUtils.dp2px(14),
                    SizeUtils.dp2px(14), 0, 0);

            // Fresco's corner order is top-left, top-right, bottom-right, bottom-left, so only the
            // top two are rounded, matching getTopRoundShapeDrawable.
            mBackground.getHierarchy().setRoundingParams(roundingParams);

            mLlSeekBarContainer.setVisibility(View.VISIBLE);

            // Max comes from the parsed property. Progress is set only for an Integer dp value;
            // any other value leaves the bar where it was.
            mSeekBar.setMax(panelValueBean.max);
            if (defaultPanelItemBean.getDps() instanceof Integer) {
                mSeekBar.setProgress((Integer) defaultPanelItemBean.getDps());
            }
            //設置主題
            mThemeBackground.setBackground(getTopRoundShapeDrawable());

        } else {
            RoundingParams roundingParams = RoundingParams.fromCornersRadii(SizeUtils.dp2px(14),
                    SizeUtils.dp2px(14),
                    SizeUtils.dp2px(14),
                    SizeUtils.dp2px(14));

            mBackground.getHierarchy().setRoundingParams(roundingParams);

            mLlSeekBarContainer.setVisibility(View.GONE);

            //設置主題
            mThemeBackground.setBackground(getRoundShapeDrawable());

        }


        LogUtil.i("DefaultPanelLargeIntegerItem", defaultPanelItemBean.getBackground());
        // The background string is handed to SimpleDraweeView, which loads it through Fresco with
        // the rounding chosen above.
        mBackground.setImageURI(defaultPanelItemBean.getBackground());

    }
}

/*
 * Round power toggle for the panel. It inflates its layout, finds the function whose code equals
 * the panel's power code, shows that function's icon, and paints the icon background with a
 * theme-coloured rounded shape when the boolean dps is true and a grey rounded drawable when it is
 * false. Tapping the icon sends the inverse of the current dps through the DefaultPanelCommandUtil
 * singleton. The click does not change the view itself, so the background updates only when
 * setData is called again with new data. Clicks do nothing until setData has found the power
 * function.
 */
package com.tuya.smart.androidstandardpanel.defaultpanel.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelBean;
import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelItemBean;
import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelThemeUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.SizeUtils;
import com.tuya.smart.androiddefaultpanelbase.common.widget.IconFontTextView;
import com.tuya.smart.androidstandardpanel.R;
import com.tuya.smart.androidstandardpanel.defaultpanel.util.DefaultPanelCommandUtil;

public class DefaultPanelPowerItem extends RelativeLayout {



    public static final String TAG = "DefaultPanelLargeIntegerItem";

    public DefaultPanelItemBean defaultPanelItemBean;

    public Drawable mUnSelectShapeDrawable; // 未命中时背景

    public ShapeDrawable mSelectShapeDrawable; // 选中时背景

    public IconFontTextView mTvIcon;

    public DefaultPanelPowerItem(Context context) {
        super(context);
        init(context);
    }

    public DefaultPanelPowerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DefaultPanelPowerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * All eight radii (an x and y pair for each corner) are 26dp, giving a pill or circle shape.
     * The colour is read from the theme on each setData call.
     */
    private ShapeDrawable getShapeDrawable(){
        float f = (float) SizeUtils.dp2px(26);

                // 命中背景
        float[] frame = { f, f, f, f,
                f, f, f, f };

        RoundRectShape cornerRect = new RoundRectShape(frame,null,null);

        ShapeDrawable drawable = new ShapeDrawable(cornerRect);
        drawable.getPaint().setColor(DefaultPanelThemeUtil.getInstance().getThemeColor());
        return drawable;
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tuya_standard_panel_layout_power, this, true);

        mTvIcon = findViewById(R.id.tvIcon);


        mUnSelectShapeDrawable = getContext().getResources().getDrawable(R.drawable.tuya_standard_panel_bg_grey_corner);

        mTvIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored until setData has set the item, or while dps is not a Boolean. For
                // example, dps true sends false for the same code.
                if (defaultPanelItemBean != null && defaultPanelItemBean.getDps() instanceof Boolean){
                    DefaultPanelCommandUtil.getInstance().sendCommand(defaultPanelItemBean.getCode(), !(Boolean) defaultPanelItemBean.getDps());
                }
            }
        });
    }

    public void setData(DefaultPanelBean defaultPanelBean) {


        // Returns without touching the view if there is no bean, no power code, or an empty
        // function list.
        if (defaultPanelBean == null || defaultPanelBean.getShowPowerCode() == null
                || defaultPanelBean.getFunctions() == null || defaultPanelBean.getFunctions().size() <= 0) {
            return;
        }

        String code = defaultPanelBean.getShowPowerCode();

        // 通过code 找到 开关功能点定义
        for (int i = 0; i < defaultPanelBean.getFunctions().size(); i++) {
            DefaultPanelItemBean defaultPanelItemBean = defaultPanelBean.getFunctions().get(i);
            if (code.equals(defaultPanelItemBean.getCode())) {
                this.defaultPanelItemBean = defaultPanelItemBean;
                break;
            }

        }

        // The field is not cleared before the search, so if nothing matches, an item found by an
        // earlier call is kept and rendered again.
        if (this.defaultPanelItemBean == null) {
            return;
        }

        mSelectShapeDrawable = getShapeDrawable();


        mTvIcon.setIcon(defaultPanelItemBean.getIcon());

        // When dps is not a Boolean, the background is left as it was.
        if(defaultPanelItemBean.getDps() instanceof Boolean){
            boolean isValue = (boolean)defaultPanelItemBean.getDps();
            mTvIcon.setBackground(isValue ? mSelectShapeDrawable : mUnSelectShapeDrawable);

        }
    }
}

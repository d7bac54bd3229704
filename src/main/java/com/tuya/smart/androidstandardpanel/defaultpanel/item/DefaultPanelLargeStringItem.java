/*
 * Shows a card with an icon font glyph, a localized name and an image background layered over a
 * theme-colored rounded shape, and sends no commands. init inflates the layout, applies the theme
 * shape once, and posts a step that stretches both background views to the container's height
 * after layout. setData only refreshes the icon, name and image and keeps no reference to the
 * bean.
 */
package com.tuya.smart.androidstandardpanel.defaultpanel.item;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

public class DefaultPanelLargeStringItem extends RelativeLayout {
    public static final String TAG = "DefaultPanelLargeStringItem";
    public SimpleDraweeView mBackground;
    public SimpleDraweeView mThemeBackground;
    public IconFontTextView mTvIcon;
    public AppCompatTextView mTvName;
    public ViewGroup mLlContainer;

    public DefaultPanelLargeStringItem(Context context) {
        super(context);

        init(context);
    }

    public DefaultPanelLargeStringItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public DefaultPanelLargeStringItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    /**
     * Rounds all four corners by 14dp (eight radii, one x/y pair per corner). The theme color is
     * read when this runs, and init calls it once, so the color is fixed at construction.
     */
    private ShapeDrawable getShapeDrawable() {
        float radius = SizeUtils.dp2px(14);
        float[] outerRadii = new float[]{
                radius, radius, radius, radius, radius, radius, radius, radius
        };
        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        int color = DefaultPanelThemeUtil.getInstance().getThemeColor();
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tuya_standard_panel_layout_large_string, this, true);

        mLlContainer = findViewById(R.id.llContainer);

        mBackground = findViewById(R.id.ivBackground);
        mThemeBackground = findViewById(R.id.ivThemeBackground);
        mTvIcon = findViewById(R.id.tvIcon);
        mTvName = findViewById(R.id.tvName);
        // Runs after layout, so getHeight returns the container's measured height instead of 0.
        // Both backgrounds share one LayoutParams object and therefore get the same height.
        mLlContainer.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("DefaultPanelLargeStringItem", mLlContainer.getHeight() + " mLlContainer");
                LogUtil.i("DefaultPanelLargeStringItem", mBackground.getHeight() + " mBackground");

                ViewGroup.LayoutParams layoutParams = mBackground.getLayoutParams();

                layoutParams.height = mLlContainer.getHeight();
                mBackground.setLayoutParams(layoutParams);
                mThemeBackground.setLayoutParams(layoutParams);
                LogUtil.i("DefaultPanelLargeStringItem", mBackground.getHeight() + " mBackground");

            }
        });

        setThemeBackground();

    }

    private void setThemeBackground() {
        //设置主题
        mThemeBackground.setBackground(getShapeDrawable());
    }

    /**
     * Each call overwrites the icon, the name (looked up by item code through
     * DefaultPanelI18NUtil) and the background image; calling it again on a reused view replaces
     * all three.
     */
    public void setData(DefaultPanelItemBean defaultPanelItemBean) {
        mTvIcon.setIcon(defaultPanelItemBean.getIcon());
        mTvName.setText(DefaultPanelI18NUtil.getInstance().getI18nValue(defaultPanelItemBean.getCode(), defaultPanelItemBean.getName()));

        LogUtil.i("DefaultPanelLargeStringItem", defaultPanelItemBean.getBackground());
        mBackground.setImageURI(defaultPanelItemBean.getBackground());
    }
}

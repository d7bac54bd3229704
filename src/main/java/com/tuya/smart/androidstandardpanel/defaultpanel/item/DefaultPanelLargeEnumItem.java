/*
 * Shows one enum data point as a large card with its options in a three-column grid, plus an icon,
 * a name and a background image stretched to the card's height. init builds the views and a
 * DefaultPanelEnumAdapter once. setData then gives the adapter the option list read from the
 * bean's property, along with the current value. When the adapter reports a chosen option, that
 * string is sent as a command under the bean's code, but only after setData has stored a bean. The
 * stored bean is the only state shared between setData and the adapter callback.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelItemBean;
import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelI18NUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelThemeUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.LogUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.SizeUtils;
import com.tuya.smart.androiddefaultpanelbase.common.widget.GridDividerItemDecoration;
import com.tuya.smart.androiddefaultpanelbase.common.widget.IconFontTextView;
import com.tuya.smart.androiddefaultpanelbase.util.PropertyUtils;
import com.tuya.smart.androidstandardpanel.R;
import com.tuya.smart.androidstandardpanel.defaultpanel.adapter.DefaultPanelEnumAdapter;
import com.tuya.smart.androidstandardpanel.defaultpanel.util.DefaultPanelCommandUtil;

import java.util.List;

public class DefaultPanelLargeEnumItem extends RelativeLayout {
    public static final String TAG = "DefaultPanelLargeEnumItem";

    public IconFontTextView mTvIcon;
    public AppCompatTextView mTvName;
    public RecyclerView mRvGrid;
    public DefaultPanelEnumAdapter mAdapter;
    public DefaultPanelItemBean defaultPanelItemBean;
    public SimpleDraweeView mBackground;
    public SimpleDraweeView mThemeBackground;

    public ViewGroup mLlContainer;

    public DefaultPanelLargeEnumItem(Context context) {
        super(context);
        init(context);
    }

    public DefaultPanelLargeEnumItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DefaultPanelLargeEnumItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tuya_standard_panel_layout_large_enum, this, true);
        mLlContainer = findViewById(R.id.llContainer);
        mBackground = findViewById(R.id.ivBackground);
        mThemeBackground = findViewById(R.id.ivThemeBackground);
        mTvIcon = findViewById(R.id.tvIcon);
        mTvName = findViewById(R.id.tvName);
        mRvGrid = findViewById(R.id.rvGrid);
        mAdapter = new DefaultPanelEnumAdapter(getContext());
        // The layout manager and the divider decoration are both given 3 columns, and the
        // decoration gets 12 dp as its gap.
        mRvGrid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvGrid.addItemDecoration(new GridDividerItemDecoration(SizeUtils.dp2px(12), 3));
        mRvGrid.setAdapter(mAdapter);
        // Deferred with post so the container's height is read after layout rather than during
        // init, when it is still 0. The same LayoutParams object then sizes both background layers
        // to that height.
        mLlContainer.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i(TAG, mLlContainer.getHeight() + " mLlContainer");
                LogUtil.i(TAG, mBackground.getHeight() + " mBackground");
                ViewGroup.LayoutParams params = mBackground.getLayoutParams();
                params.height = mLlContainer.getHeight();
                mBackground.setLayoutParams(params);
                mThemeBackground.setLayoutParams(params);
                LogUtil.i(TAG, mBackground.getHeight() + " mBackground");
            }
        });
        // The callback reads defaultPanelItemBean when the option is chosen, so it uses the bean
        // from the latest setData. A choice made before any setData sends nothing.
        mAdapter.setListener(new DefaultPanelEnumAdapter.CommandSender() {
            @Override
            public void sendCommand(String value) {
                LogUtil.i(TAG, value);
                if (null != defaultPanelItemBean) {
                    DefaultPanelCommandUtil.getInstance().sendCommand(defaultPanelItemBean.getCode(), value);
                }
            }
        });
        setThemeBackground();
    }

    private void setThemeBackground(){
        mThemeBackground.setBackground(getShapeDrawable());
    }

    public void setData(DefaultPanelItemBean defaultPanelItemBean) {
        this.defaultPanelItemBean = defaultPanelItemBean;
        List<String> enumList = PropertyUtils.getEnumList(defaultPanelItemBean.getProperty());
        // Only a String dps is passed to the adapter as the current value. Any other type,
        // including null, is replaced by an empty string.
        if (defaultPanelItemBean.getDps() instanceof String) {
            mAdapter.setData(enumList, (String) defaultPanelItemBean.getDps(), defaultPanelItemBean.getCode());
        } else {
            mAdapter.setData(enumList, "", defaultPanelItemBean.getCode());
        }
        mTvIcon.setIcon(defaultPanelItemBean.getIcon());
        // The name comes from the I18N lookup keyed by the data point code, with the bean's own
        // name passed alongside it.
        mTvName.setText(DefaultPanelI18NUtil.getInstance().getI18nValue(defaultPanelItemBean.getCode(), defaultPanelItemBean.getName()));
        LogUtil.i(TAG, defaultPanelItemBean.getBackground());
        // The background image is loaded from the bean's URI string, the same value that is logged
        // just before.
        mBackground.setImageURI(defaultPanelItemBean.getBackground());

    }

}

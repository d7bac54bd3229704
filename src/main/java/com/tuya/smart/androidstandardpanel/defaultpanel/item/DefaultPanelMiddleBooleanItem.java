/*
 * Shows a boolean item as a row with an optional icon, a localized name and a switch that sends
 * its new state as a command. setData stores the bean and copies a Boolean dp value into the
 * switch. The change listener compares each new state with that stored value and sends a command
 * only when they differ. init tints the switch with the theme color before any data arrives.
 */
package com.tuya.smart.androidstandardpanel.defaultpanel.item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelItemBean;
import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelI18NUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelThemeUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.LogUtil;
import com.tuya.smart.androiddefaultpanelbase.common.widget.IconFontTextView;
import com.tuya.smart.androidstandardpanel.R;
import com.tuya.smart.androidstandardpanel.defaultpanel.util.DefaultPanelCommandUtil;

public class DefaultPanelMiddleBooleanItem extends RelativeLayout {
    public static final String TAG = "DefaultPanelMiddleBooleanItem";
    public IconFontTextView tvIcon;
    public AppCompatTextView tvName;

    public SwitchCompat switchView;

    /**
     * Item last passed to setData; the switch listener reads its code and dp value whenever the
     * switch changes.
     */
    public DefaultPanelItemBean defaultPanelItemBean;

    public DefaultPanelMiddleBooleanItem(Context context) {
        super(context);
        init(context);
    }

    public DefaultPanelMiddleBooleanItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DefaultPanelMiddleBooleanItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tuya_standard_panel_layout_middle_boolean, this, true);

        tvIcon = findViewById(R.id.tvIcon);
        tvName = findViewById(R.id.tvName);

        switchView = findViewById(R.id.tvIconRight);
        setSwitchColor(switchView);
        // setChecked inside setData fires this listener too; comparing against the bean's dp value
        // stops that update from going back out as a command. E.g. dp true, setData checks the
        // switch, isChecked true equals dp, so nothing is sent.
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skip when the switch only mirrors the current dp value
                if (defaultPanelItemBean.getDps() instanceof Boolean && ((Boolean) defaultPanelItemBean.getDps()).equals(isChecked)) {
                    return;
                }
                LogUtil.i(TAG, "isChecked = " + isChecked);
                DefaultPanelCommandUtil.getInstance().sendCommand(defaultPanelItemBean.getCode(), isChecked);
            }
        });
    }

    public void setData(DefaultPanelItemBean defaultPanelItemBean) {
        this.defaultPanelItemBean = defaultPanelItemBean;
        // A null icon hides the glyph view entirely; a non-null one makes it visible again, so a
        // reused row can switch between the two.
        if (defaultPanelItemBean.getIcon() == null) {
            tvIcon.setVisibility(GONE);
        } else {
            tvIcon.setVisibility(VISIBLE);
            tvIcon.setIcon(defaultPanelItemBean.getIcon());
        }
        LogUtil.i(TAG, defaultPanelItemBean.getIcon());

        //标题是----多语言string
        tvName.setText(DefaultPanelI18NUtil.getInstance().getI18nValue(defaultPanelItemBean.getCode(), defaultPanelItemBean.getName()));

        //开关状态是--boolean
        if (defaultPanelItemBean.getDps() instanceof Boolean) {
            // Only a Boolean dp value updates the switch; any other type leaves it in its previous
            // state.
            if ((Boolean) defaultPanelItemBean.getDps()) {
                switchView.setChecked(true);
            } else {
                switchView.setChecked(false);
            }
        }
    }

    /**
     * Tints the thumb and track with ColorStateLists. The state_checked entry comes first because
     * the first matching state set wins and the empty set matches every state. The thumb is white
     * in both states; the track uses the theme color when checked and the fixed ARGB value
     * inactiveColor2 otherwise.
     */
    public void setSwitchColor(SwitchCompat switchView) {
        int activeColor = DefaultPanelThemeUtil.getInstance().getThemeColor();
        int inactiveColor1 = Color.WHITE;
        int inactiveColor2 = 0x4D2F2F2F;

        DrawableCompat.setTintList(switchView.getThumbDrawable(),
                new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                inactiveColor1,
                                inactiveColor1
                        }
                )
        );

        DrawableCompat.setTintList(switchView.getTrackDrawable(),
                new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                activeColor,
                                inactiveColor2
                        }
                )
        );

    }


}

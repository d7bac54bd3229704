/*
 * Shows one to three data points side by side in one row, each slot made of an icon, a name and a
 * formatted value, and turns a tap on a slot into a device command. setData takes a parent bean
 * whose getSmallPanelItems list decides which slots are visible, and showData fills each visible
 * slot. It also keeps the parent bean so each click handler can fetch the child at its fixed index
 * 0, 1 or 2 and pass it to onItemClick. onItemClick chooses the edit path by schema type: a value
 * dialog for integers, an enum dialog for enums, or a direct toggle for booleans, each ending in
 * DefaultPanelCommandUtil.sendCommand.
 */
package com.tuya.smart.androidstandardpanel.defaultpanel.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelItemBean;
import com.tuya.smart.androiddefaultpanelbase.common.dialog.BottomDialogListener;
import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelI18NUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelThemeUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.LogUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.SchemaTypeUtil;
import com.tuya.smart.androiddefaultpanelbase.common.widget.IconFontTextView;
import com.tuya.smart.androiddefaultpanelbase.util.PropertyUtils;
import com.tuya.smart.androidstandardpanel.R;
import com.tuya.smart.androidstandardpanel.defaultpanel.util.DefaultPanelCommandUtil;
import com.tuya.smart.androidstandardpanel.defaultpanel.util.DefaultPanelValueFormatter;

import java.util.List;

/**
 * 小面板布局
 */
public class DefaultPanelSmallCommonItem extends RelativeLayout {
    /**
     * Views of the three slots, looked up once in init; the suffixes First, Second and Third match
     * list indexes 0, 1 and 2 in setData and the click handlers.
     */
    public IconFontTextView mIconFirst;
    public IconFontTextView mIconSecond;
    public IconFontTextView mIconThird;
    public AppCompatTextView mTvNameFirst;
    public AppCompatTextView mTvNameSecond;
    public AppCompatTextView mTvNameThird;
    public AppCompatTextView mTvValueFirst;
    public AppCompatTextView mTvValueSecond;
    public AppCompatTextView mTvValueThird;

    /**
     * Whole-slot containers: they receive the taps and are hidden or shown in setData to match the
     * list size.
     */
    public ViewGroup mLlContainerFirst;
    public ViewGroup mLlContainerSecond;
    public ViewGroup mLlContainerThird;

    public static final String TAG = "DefaultPanelSmallCommonItem";

    /**
     * Parent bean last accepted by setData; the click handlers read its small item list, so it has
     * to be set before a slot is tapped.
     */
    public DefaultPanelItemBean mDefaultPanelItemBean;


    /**
     * Every constructor ends in init, so the child views exist whichever inflation path creates
     * the item.
     */
    public DefaultPanelSmallCommonItem(Context context) {
        super(context);
        init(context);
    }

    public DefaultPanelSmallCommonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DefaultPanelSmallCommonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // RelativeLayout and the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.tuya_standard_panel_layout_small_common, this, true);
        mLlContainerFirst = findViewById(R.id.llContainerFirst);
        mLlContainerSecond = findViewById(R.id.llContainerSecond);
        mLlContainerThird = findViewById(R.id.llContainerThird);
        mIconFirst = findViewById(R.id.tvIconFirst);
        mIconSecond = findViewById(R.id.tvIconSecond);
        mIconThird = findViewById(R.id.tvIconThird);
        mTvNameFirst = findViewById(R.id.tvNameFirst);
        mTvNameSecond = findViewById(R.id.tvNameSecond);
        mTvNameThird = findViewById(R.id.tvNameThird);
        mTvValueFirst = findViewById(R.id.tvValueFirst);
        mTvValueSecond = findViewById(R.id.tvValueSecond);
        mTvValueThird = findViewById(R.id.tvValueThird);

        // Value texts take the theme color once, at creation; this class sets their color nowhere
        // else.
        mTvValueFirst.setTextColor(DefaultPanelThemeUtil.getInstance().getThemeColor());
        mTvValueSecond.setTextColor(DefaultPanelThemeUtil.getInstance().getThemeColor());
        mTvValueThird.setTextColor(DefaultPanelThemeUtil.getInstance().getThemeColor());

        // Each method reference binds a container to a fixed list index, so slot order on screen
        // and list order must agree.
        mLlContainerFirst.setOnClickListener(this::onFirstClick);
        mLlContainerSecond.setOnClickListener(this::onSecondClick);
        mLlContainerThird.setOnClickListener(this::onThirdClick);
    }

    private void onFirstClick(View view) {
        onItemClick(mDefaultPanelItemBean.getSmallPanelItems().get(0));
    }

    private void onSecondClick(View view) {
        onItemClick(mDefaultPanelItemBean.getSmallPanelItems().get(1));
    }

    private void onThirdClick(View view) {
        onItemClick(mDefaultPanelItemBean.getSmallPanelItems().get(2));
    }

    private void onItemClick(DefaultPanelItemBean defaultPanelItemBean) {
        // Null children are ignored, and read-only or unsupported points fall through the checks
        // below, so a tap on them sends nothing.
        if (defaultPanelItemBean == null) {
            return;
        }
        if (SchemaTypeUtil.isWritableType(defaultPanelItemBean.getMode(), defaultPanelItemBean.getSchemaType())) {
            if (SchemaTypeUtil.isIntegerType(defaultPanelItemBean.getSchemaType())) {
                DefaultPanelCommandUtil.getInstance().showValueDialogInFragment(defaultPanelItemBean, new BottomDialogListener() {
                    @Override
                    public void onClick(int type, Object data) {
                        // The dialog hands back an Object whose string form must parse as an int;
                        // for example "25" is sent as 25.
                        int value = Integer.parseInt(data.toString());
                        DefaultPanelCommandUtil.getInstance().sendCommand(defaultPanelItemBean.getCode(), value);
                    }
                });
            } else if (SchemaTypeUtil.isEnumType(defaultPanelItemBean.getSchemaType())) {
                DefaultPanelCommandUtil.getInstance().showEnumDialogInFragment(defaultPanelItemBean, new BottomDialogListener() {
                    @Override
                    public void onClick(int type, Object data) {
                        // The enum dialog reports the chosen row through type, which indexes the
                        // enum list read from the property; with [low, mid, high] and type 1,
                        // "mid" is sent.
                        List<String> list = PropertyUtils.getEnumList(defaultPanelItemBean.getProperty());
                        DefaultPanelCommandUtil.getInstance().sendCommand(defaultPanelItemBean.getCode(), list.get(type));
                    }
                });
            } else if (SchemaTypeUtil.isBooleanType(defaultPanelItemBean.getSchemaType())
                    && defaultPanelItemBean.getDps() instanceof Boolean) {
                // Sends the opposite of the current value, false giving true and true giving
                // false; the bean's dps is not changed here.
                if (!(boolean) defaultPanelItemBean.getDps()) {
                    DefaultPanelCommandUtil.getInstance().sendCommand(defaultPanelItemBean.getCode(), true);
                } else {
                    DefaultPanelCommandUtil.getInstance().sendCommand(defaultPanelItemBean.getCode(), false);
                }
            }
        }
    }


    /**
     * The icon and title are set on every call; the value text depends on the schema type, and a
     * null dps or an unsupported type clears it so text from an earlier bind is not left behind.
     */
    private void showData(DefaultPanelItemBean bean, IconFontTextView iconTextView, AppCompatTextView title, AppCompatTextView value) {
        iconTextView.setIcon(bean.getIcon());
        title.setText(DefaultPanelI18NUtil.getInstance().getI18nValue(bean.getCode(), bean.getName()));
        if (bean.getDps() != null) {
            if (SchemaTypeUtil.isIntegerType(bean.getSchemaType())) {
                value.setText(DefaultPanelValueFormatter.format(bean));
            } else if (SchemaTypeUtil.isEnumType(bean.getSchemaType())) {
                // The raw value's string form is passed both as the key and as the last argument;
                // a dps of "mid" is looked up with key "mid".
                String i18nKey = bean.getDps().toString();
                value.setText(DefaultPanelI18NUtil.getInstance().getI18nValue(bean.getCode(), i18nKey, i18nKey));
            } else if (SchemaTypeUtil.isBooleanType(bean.getSchemaType())) {
                // a non-boolean value leaves the text unchanged
                if (bean.getDps() instanceof Boolean) {
                    value.setText((boolean) bean.getDps() ? DefaultPanelI18NUtil.getInstance().getOpenStr() : DefaultPanelI18NUtil.getInstance().getOffStr());
                }
            } else {
                value.setText("");
            }
        } else {
            value.setText("");
        }
    }

    /**
     * Accepts only one to three children; an empty, null or longer list is logged and the current
     * display stays as it was.
     */
    public void setData(DefaultPanelItemBean defaultPanelItemBean) {
        // Stored after the size check, so click handlers keep indexing into the last accepted bean
        // when a list is rejected below.
        List<DefaultPanelItemBean> list = defaultPanelItemBean.getSmallPanelItems();
        if (list == null || list.size() == 0 || list.size() > 3) {
            LogUtil.e(TAG, "DefaultPanelSmallCommonItem data error");
            return;
        }
        mDefaultPanelItemBean = defaultPanelItemBean;

        // The first slot is never hidden, while the other two are shown or hidden explicitly on
        // each call, so an item that earlier showed three children shrinks correctly when rebound
        // with fewer.
        if (list.size() == 1) {
            mLlContainerSecond.setVisibility(GONE);
            mLlContainerThird.setVisibility(GONE);
            showData(list.get(0), mIconFirst, mTvNameFirst, mTvValueFirst);
        } else if (list.size() == 2) {
            mLlContainerSecond.setVisibility(VISIBLE);
            mLlContainerThird.setVisibility(GONE);
            showData(list.get(0), mIconFirst, mTvNameFirst, mTvValueFirst);
            showData(list.get(1), mIconSecond, mTvNameSecond, mTvValueSecond);
        } else if (list.size() == 3) {
            mLlContainerSecond.setVisibility(VISIBLE);
            mLlContainerThird.setVisibility(VISIBLE);
            showData(list.get(0), mIconFirst, mTvNameFirst, mTvValueFirst);
            showData(list.get(1), mIconSecond, mTvNameSecond, mTvValueSecond);
            showData(list.get(2), mIconThird, mTvNameThird, mTvValueThird);
        }
    }
}

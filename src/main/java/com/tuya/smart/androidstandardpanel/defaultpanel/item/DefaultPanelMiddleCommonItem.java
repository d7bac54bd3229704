/*
 * Shows an integer or enum item as a tappable row with an optional icon, a localized name, the
 * current value and a right arrow. setData stores the bean, formats the value by schema type, and
 * shows the arrow when SchemaTypeUtil.isWritableType accepts the item's mode and schema type. A
 * click on the container checks the same condition, then opens a value dialog for integer types or
 * an enum dialog for enum types through DefaultPanelCommandUtil. Each dialog's callback sends the
 * chosen value under the item's code, and clicks before setData do nothing.
 */
package com.tuya.smart.androidstandardpanel.defaultpanel.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelItemBean;
import com.tuya.smart.androiddefaultpanelbase.common.dialog.BottomDialogListener;
import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelI18NUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.SchemaTypeUtil;
import com.tuya.smart.androiddefaultpanelbase.common.widget.IconFontTextView;
import com.tuya.smart.androiddefaultpanelbase.util.PropertyUtils;
import com.tuya.smart.androidstandardpanel.R;
import com.tuya.smart.androidstandardpanel.defaultpanel.util.DefaultPanelCommandUtil;
import com.tuya.smart.androidstandardpanel.defaultpanel.util.DefaultPanelValueFormatter;

import java.util.List;

public class DefaultPanelMiddleCommonItem extends RelativeLayout {
    public IconFontTextView tvIcon;
    public AppCompatTextView tvName;
    public AppCompatTextView tvValue;
    public IconFontTextView tvIconRight;
    public ViewGroup mLlContainer;

    /**
     * Item last passed to setData; the click handler and both dialog callbacks read it when they
     * run, not when they are created.
     */
    public DefaultPanelItemBean defaultPanelItemBean;

    public DefaultPanelMiddleCommonItem(Context context) {
        super(context);
        init(context);
    }

    public DefaultPanelMiddleCommonItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public DefaultPanelMiddleCommonItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {

        LayoutInflater.from(context).inflate(R.layout.tuya_standard_panel_layout_middle_common, this, true);

        mLlContainer = findViewById(R.id.llContainer);
        tvIcon = findViewById(R.id.tvIcon);
        tvName = findViewById(R.id.tvName);
        tvValue = findViewById(R.id.tvValue);
        tvIconRight = findViewById(R.id.tvIconRight);

        // Only the integer and enum branches open a dialog, so a writable item of any other schema
        // type does nothing on click.
        mLlContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (defaultPanelItemBean != null && SchemaTypeUtil.isWritableType(defaultPanelItemBean.getMode(), defaultPanelItemBean.getSchemaType())) {
                    if (SchemaTypeUtil.isIntegerType(defaultPanelItemBean.getSchemaType())) {
                        DefaultPanelCommandUtil.getInstance().showValueDialogInFragment(defaultPanelItemBean, new BottomDialogListener() {
                            @Override
                            public void onClick(int position, Object object) {
                                // The dialog's object is converted to text and parsed, e.g. "25"
                                // sends 25. Integer.parseInt throws NumberFormatException if that
                                // text is not a plain integer.
                                int progress = Integer.parseInt(object.toString());
                                DefaultPanelCommandUtil.getInstance().sendCommand(defaultPanelItemBean.getCode(), progress);
                            }
                        });

                    } else if (SchemaTypeUtil.isEnumType(defaultPanelItemBean.getSchemaType())) {
                        DefaultPanelCommandUtil.getInstance().showEnumDialogInFragment(defaultPanelItemBean, new BottomDialogListener() {
                            @Override
                            public void onClick(int position, Object object) {
                                // The enum list is read again from the property when a choice is
                                // made and indexed by the dialog position, so the dialog has to
                                // list values in the same order; position 1 of ["low","high"]
                                // sends "high".
                                List<String> enumList = PropertyUtils.getEnumList(defaultPanelItemBean.getProperty());
                                DefaultPanelCommandUtil.getInstance().sendCommand(defaultPanelItemBean.getCode(), enumList.get(position));
                            }
                        });

                    }
                }
            }
        });
    }

    public void setData(DefaultPanelItemBean defaultPanelItemBean){
        this.defaultPanelItemBean=defaultPanelItemBean;

        if (defaultPanelItemBean.getIcon()==null){
            tvIcon.setVisibility(GONE);
        }else {
            tvIcon.setVisibility(VISIBLE);
            tvIcon.setIcon(defaultPanelItemBean.getIcon());
        }

        //标题是----多语言string
        tvName.setText(DefaultPanelI18NUtil.getInstance().getI18nValue(defaultPanelItemBean.getCode(),defaultPanelItemBean.getName()));

        //右侧枚举数值和integer
        if (defaultPanelItemBean.getDps()!=null){
            //integer
            if (SchemaTypeUtil.isIntegerType(defaultPanelItemBean.getSchemaType())){
                String value = DefaultPanelValueFormatter.format(defaultPanelItemBean);
                tvValue.setText(value);

            }else if (SchemaTypeUtil.isEnumType(defaultPanelItemBean.getSchemaType())){
                // An enum dp value is shown by passing its string form to getI18nValue under the
                // item code, both as the key and as the last argument.
                String key= defaultPanelItemBean.getDps().toString();
                String value = DefaultPanelI18NUtil.getInstance().getI18nValue(defaultPanelItemBean.getCode(), key,key);
                tvValue.setText(value);
            }else {
                // Any other schema type, or a null dp value below, clears the text so a reused row
                // shows no stale value.
                tvValue.setText("");
            }
        }else {
            tvValue.setText("");
        }

        //类型使用方式
        if (SchemaTypeUtil.isWritableType(defaultPanelItemBean.getMode(),defaultPanelItemBean.getSchemaType())){
            // Uses the same condition as the click handler's first check, so rows without the
            // arrow never open a dialog.
            tvIconRight.setVisibility(VISIBLE);
            tvIconRight.setIcon("icon-dp_right");
        }else {
            tvIconRight.setVisibility(GONE);
            // Clears the glyph as well as hiding the view, so nothing from a previous item remains
            // if it becomes visible again.
            tvIconRight.setIcon("");
        }
    }
}

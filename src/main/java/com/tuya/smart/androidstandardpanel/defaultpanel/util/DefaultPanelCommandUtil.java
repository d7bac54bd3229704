/*
 * Process-wide singleton that connects panel item widgets to the current DefaultPanelPresenter:
 * setPresenter attaches it, detachPresenter clears it, and sendCommand turns a code/value pair
 * into a JSON PanelCommandBean passed to the presenter's sendCommand2. It also opens a bottom
 * selection dialog for enum items and one for numeric value items, marking the option that matches
 * the item's current dps. The InFragment variants take the activity from the presenter's view,
 * cast to DefaultPanelFragment. While no presenter is attached, sendCommand and both InFragment
 * methods do nothing.
 */
package com.tuya.smart.androidstandardpanel.defaultpanel.util;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelItemBean;
import com.tuya.smart.androiddefaultpanelbase.bean.PanelCommandBean;
import com.tuya.smart.androiddefaultpanelbase.bean.property.PanelValueBean;
import com.tuya.smart.androiddefaultpanelbase.common.dialog.BottomDialog;
import com.tuya.smart.androiddefaultpanelbase.common.dialog.BottomDialogListener;
import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelI18NUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.LogUtil;
import com.tuya.smart.androiddefaultpanelbase.mvp.AbsPresenter;
import com.tuya.smart.androiddefaultpanelbase.util.PropertyUtils;
import com.tuya.smart.androidstandardpanel.defaultpanel.DefaultPanelFragment;
import com.tuya.smart.androidstandardpanel.defaultpanel.presenter.DefaultPanelPresenter;

import java.util.ArrayList;
import java.util.List;

public class DefaultPanelCommandUtil {
    public DefaultPanelPresenter presenter;
    /**
     * Volatile, so the instance created by double-checked locking in getInstance is fully visible
     * to other threads before they use it.
     */
    public volatile static DefaultPanelCommandUtil instance;
    public static final String TAG = "DefaultPanelCommendUtil";

    public static DefaultPanelCommandUtil getInstance(){
        if (instance == null) {
            synchronized(DefaultPanelCommandUtil.class){
                if (instance == null){
                    instance = new DefaultPanelCommandUtil();
                }
            }
        }

        return instance;
    }


    public void detachPresenter(){
        presenter = null;
    }

    public void showEnumDialog(FragmentActivity activity, DefaultPanelItemBean bean, BottomDialogListener bottomDialogListener) {

        if (activity == null) {
            return;
        }
        // 获取属性列表
        List<Object> optionList = PropertyUtils.getEnumObjectList(bean.getProperty());

        List<Object> strOptionList = new ArrayList<>();

        // With no current dps value, the first option counts as selected.
        Object selectValue = bean.getDps() == null ? optionList.get(0) : bean.getDps();
        int index = 0;
        // Options match on their toString forms. For example, dps "low" at position 1 gives index
        // 1; if several options match, the last one wins, and with no match the index stays 0.
        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).toString().equals(selectValue.toString())) {
                index = i;
            }
            // The label shown is the translated text for this code and option, with the raw option
            // string as the fallback.
            strOptionList.add(DefaultPanelI18NUtil.getInstance().getI18nValue(bean.getCode(), optionList.get(i).toString(), optionList.get(i).toString()));
        }
        String title = DefaultPanelI18NUtil.getInstance().getI18nValue(bean.getCode(), bean.getName());
        BottomDialog dialog = new BottomDialog(strOptionList, index, title, bottomDialogListener);
        // The dialog is built first, but if a fragment tagged "bottom_dialog" already exists,
        // nothing is shown, so a second sheet never stacks on the first.
        if (activity.getSupportFragmentManager().findFragmentByTag("bottom_dialog") != null){
            return;
        }
        dialog.show(activity.getSupportFragmentManager(), "bottom_dialog");
    }


    /**
     * 默认枚举类型 选择dialog
     */
    public void showEnumDialogInFragment(DefaultPanelItemBean bean, BottomDialogListener bottomDialogListener){
        // Reads the field once into a local, so a detachPresenter call between the null check and
        // the use cannot null it mid-method.
        AbsPresenter current = presenter;
        if (current == null){
            return;
        }
        // Assumes the presenter's view is a DefaultPanelFragment; its activity may be null, which
        // showEnumDialog ignores.
        showEnumDialog(((DefaultPanelFragment) current.view).getActivity(), bean, bottomDialogListener);
    }


    public void setPresenter(DefaultPanelPresenter presenter) {
        this.presenter = presenter;
    }

    public void sendCommand(String code, Object value){
        LogUtil.i(TAG,"code = " + code + " value = " + value);
        if (presenter != null) {
            PanelCommandBean commandBean = new PanelCommandBean();
            commandBean.code = code;
            commandBean.value = value;
            // The JSON holds the code and value fields of the bean, for example code "switch" with
            // value true.
            String json = JSON.toJSONString(commandBean);
            presenter.sendCommand2(json);
        }
    }

    public void showValueDialog(FragmentActivity activity, DefaultPanelItemBean bean, BottomDialogListener bottomDialogListener) {
        if (activity == null) {
            return;
        }

        // 获取属性列表
        List<Object> optionList = PropertyUtils.getValueObjectList(bean.getProperty());
        PanelValueBean panelValueBean = PropertyUtils.toPanelValue(bean.getProperty());

        // For value items the initial selection is the current value itself, cast to int, not a
        // list position; with no dps it starts at the property's min.
        int index = bean.getDps() == null ? panelValueBean.min : (int)bean.getDps();

        // The unit label is looked up under the key code + "_unit", with the property's own unit
        // as the fallback.
        String unit = DefaultPanelI18NUtil.getInstance().getI18nValue(bean.getCode() + "_unit", panelValueBean.unit);
        String title = DefaultPanelI18NUtil.getInstance().getI18nValue(bean.getCode(), bean.getName());
        // The extra true, min, max and unit arguments select the dialog's numeric mode.
        BottomDialog dialog = new BottomDialog(optionList, index, title, bottomDialogListener, true,
                panelValueBean.min, panelValueBean.max, unit);
        if (activity.getSupportFragmentManager().findFragmentByTag("bottom_dialog") != null) {
            return;
        }
        dialog.show(activity.getSupportFragmentManager(), "bottom_dialog");
    }


    public void showValueDialogInFragment(DefaultPanelItemBean bean, BottomDialogListener bottomDialogListener) {
        AbsPresenter current = presenter;
        if (current == null) {
            return;
        }

        showValueDialog(((DefaultPanelFragment) current.view).getActivity(), bean, bottomDialogListener);
    }
}

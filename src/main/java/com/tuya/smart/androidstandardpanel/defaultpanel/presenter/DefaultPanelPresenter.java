/*
 * Drives the default panel screen: bindPanel stores the panel description, sets up Fresco and the
 * theme, registers with DefaultPanelCommandUtil, loads translations and subscribes to device
 * data-point updates, in that order. Commands go out through sendCommand2. Both a command result
 * and a pushed dp update are parsed as a code/value pair and written into each item bean with that
 * code, after which the fragment is asked to redraw. The stored defaultPanelBean is the state both
 * paths read and change.
 */
package com.tuya.smart.androidstandardpanel.defaultpanel.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tuya.smart.androiddefaultpanel.api.IPanelCallback;
import com.tuya.smart.androiddefaultpanel.api.IPanelDevListener;
import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelBean;
import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelItemBean;
import com.tuya.smart.androiddefaultpanelbase.SDKPanelManager;
import com.tuya.smart.androiddefaultpanelbase.bean.PanelCommandBean;
import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelI18NUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelThemeUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.LogUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.ToastUtil;
import com.tuya.smart.androiddefaultpanelbase.mvp.AbsPresenter;
import com.tuya.smart.androidstandardpanel.defaultpanel.DefaultPanelFragment;
import com.tuya.smart.androidstandardpanel.defaultpanel.util.DefaultPanelCommandUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 面板主页面Presenter
 */
public class DefaultPanelPresenter extends AbsPresenter<DefaultPanelFragment> {

    public static final String TAG = "DefaultPanelPresenter";
    /**
     * Set by bindPanel; applyCommandUpdate does nothing while it is null or has no functions.
     */
    public DefaultPanelBean defaultPanelBean;

    private void registerToManager() {
        // Stores this presenter in DefaultPanelCommandUtil, which the item views call for their
        // dialogs and commands.
        DefaultPanelCommandUtil.getInstance().setPresenter(this);
    }

    private void initFresco(Context context) {
        // Guarded so that a second bind does not initialize Fresco again; the application context
        // is used rather than the fragment's.
        if (Fresco.hasBeenInitialized() == false) {
            Fresco.initialize(context.getApplicationContext());
        }
    }


    /**
     * 更新指令到ui
     */
    private void updateItemValue(DefaultPanelItemBean itemBean, PanelCommandBean bean) {
        // Items match by code alone. A value equal to the current dps under equals skips the
        // redraw; under equals an Integer 1 and a Long 1 are not equal.
        if (itemBean.getCode().equals(bean.code)) {
            if (bean.value.equals(itemBean.getDps())) {
                LogUtil.e(TAG, "same value, no deal!!!!");
            } else {
                LogUtil.i(TAG, "update dps");
                //更新值
                itemBean.setDps(bean.value);
                // Redraws with false, unlike the true passed once translations finish loading.
                view.setData(false);
            }
        }
    }

    private void applyCommandUpdate(String result) {
        try {
            // Parse failures are caught and logged, so a malformed string leaves every item
            // unchanged.
            PanelCommandBean bean = JSON.parseObject(result, PanelCommandBean.class);
            if (defaultPanelBean != null && defaultPanelBean.getFunctions() != null && defaultPanelBean.getFunctions().size() > 0) {
                for (int i = 0; i < defaultPanelBean.getFunctions().size(); i++) {
                    DefaultPanelItemBean itemBean = defaultPanelBean.getFunctions().get(i);
                    // For a small item only its children are compared against the code; the parent
                    // itself is never updated. Every match anywhere in the list is updated and
                    // triggers its own redraw.
                    if (itemBean.isSmallItem()) {
                        List<DefaultPanelItemBean> smalls = itemBean.getSmallPanelItems();
                        if (smalls != null && smalls.size() > 0) {
                            for (int j = 0; j < smalls.size(); j++) {
                                updateItemValue(smalls.get(j), bean);
                            }
                        }
                    } else {
                        updateItemValue(itemBean, bean);
                    }
                }
            }
        } catch (JSONException e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    /**
     * 初始化主题
     */
    private void initTheme() {
        // Reads from defaultPanelBean, so it must run after bindPanel has assigned it.
        DefaultPanelThemeUtil.getInstance().init(defaultPanelBean.getTheme());
    }

    /**
     * 加载多语言
     */
    private void loadI18nMap() {
        // Both outcomes call setData(true). On error an empty map is installed, so the panel still
        // renders, only without translations.
        SDKPanelManager.getInstance().getSDKPanel().getI18nMap(new IPanelCallback<Map<String, Map<String, Object>>>() {
            @Override
            public void onSuccess(Map<String, Map<String, Object>> result) {
                DefaultPanelI18NUtil.getInstance().setResultMap(result);
                view.setData(true);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                DefaultPanelI18NUtil.getInstance().setResultMap(Collections.emptyMap());
                view.setData(true);
            }
        });
    }

    /**
     * 绑定
     */
    public void bindPanel(DefaultPanelBean bean) {
        // The bean must be set before initTheme reads it, and DefaultPanelCommandUtil must know
        // this presenter before an item can send a command.
        defaultPanelBean = bean;
        initFresco(view.getContext());
        initTheme();
        registerToManager();
        loadI18nMap();
        registerDevListener();
    }

    private void registerDevListener() {
        SDKPanelManager.getInstance().getSDKPanel().setDevListener(new IPanelDevListener() {
            @Override
            public void onDpUpdate(String bizId, String data) {
                LogUtil.i(TAG, "onDpUpdate = " + data);
                // Pushed updates go through the same parse-and-apply path as command results.
                applyCommandUpdate(data);
            }
        });
    }

    public void sendCommand2(String commands) {
        LogUtil.i(TAG, "commands = " + commands);
        // On success the returned string is applied as an update right away; on failure the error
        // text is shown as a toast and no item changes.
        SDKPanelManager.getInstance().getSDKPanel().sendCommand(commands, new IPanelCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i(TAG, "onSuccess result = " + result);
                applyCommandUpdate(result);
            }

            @Override
            public void onError(String errorCode, String error) {
                LogUtil.e(TAG, "onError error = " + error);
                ToastUtil.showCommonToast(view.getContext(), error);
            }
        });
    }

}

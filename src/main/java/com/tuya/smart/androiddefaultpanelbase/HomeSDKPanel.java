/*
 * Adapts the Home SDK device API to the panel interface. init only stores the device id, and each
 * later call reads the device fresh from the SDK cache. getDeviceInfo builds panel items from the
 * schema, and sendCommand turns a {code, value} JSON into a dps publish keyed by the point's id.
 * setDevListener registers one SDK listener, and onDeviceDps maps reported ids back to codes. init
 * must come before the other calls, and destroy must run before a listener can be registered
 * again.
 */
package com.tuya.smart.androiddefaultpanelbase;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.thingclips.smart.android.device.bean.SchemaBean;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.api.IDevListener;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingDevice;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.androiddefaultpanel.api.IDefaultPanel;
import com.tuya.smart.androiddefaultpanel.api.IPanelCallback;
import com.tuya.smart.androiddefaultpanel.api.IPanelDevListener;
import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelBean;
import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelItemBean;
import com.tuya.smart.androiddefaultpanelbase.bean.PanelCommandBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Default panel backed by the Home SDK, the twin of IoTAppSDKPanel: the device, its schema and its
 * values come from the SDK's device cache, commands go out as dps, and the device's reports reach
 * the panel's listener one {code, value} at a time.
 */
public class HomeSDKPanel implements IDefaultPanel {
    public static final String TAG = "HomeSDKPanel";

    /**
     * Null until init runs; while it is null, every device lookup yields null and setDevListener
     * registers nothing.
     */
    private String devId;
    private IPanelDevListener iPanelDevListener;
    /**
     * Set by the first setDevListener call that has an id, and cleared by destroy, so the SDK
     * listener is registered at most once in between.
     */
    private boolean listening;
    /**
     * Kept only so destroy can unregister and release the instance the listener was registered on.
     */
    private IThingDevice thingDevice;

    /**
     * Looked up on every call rather than stored, so each call sees the cache's current device;
     * null before init or when the cache lacks the device.
     */
    private DeviceBean getDeviceBean() {
        return devId == null ? null : ThingHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    /**
     * Keyed by dp code, because commands name a point by code; reports are matched instead through
     * getSchemaMap by their own keys.
     */
    private static Map<String, SchemaBean> schemaByCode(DeviceBean deviceBean) {
        return deviceBean.getProductBean().getSchemaInfo().getDpCodeSchemaMap();
    }

    @Override
    public void init(String s) {
        this.devId = s;
    }

    /**
     * One MIDDLE item per data point, in dp id order, with the point's current value; the schema
     * type is the one its property names (bool, value, enum, ...).
     */
    @Override
    public void getDeviceInfo(IPanelCallback<DefaultPanelBean> iPanelCallback) {
        // With no callback there is nobody to answer, so nothing is done.
        if (iPanelCallback == null) return;
        DeviceBean deviceBean = getDeviceBean();
        if (deviceBean == null) {
            iPanelCallback.onError("-1", "empty data");
            return;
        }
        DefaultPanelBean panelBean = new DefaultPanelBean();
        panelBean.setDevId(deviceBean.getDevId());
        panelBean.setDeviceName(deviceBean.getName());
        panelBean.setCategory(deviceBean.getProductBean().getCategory());
        panelBean.setProductId(deviceBean.getProductId());

        List<DefaultPanelItemBean> items = new ArrayList<>();
        for (SchemaBean schema : deviceBean.getSchemaMap().values()) {
            DefaultPanelItemBean item = new DefaultPanelItemBean();
            item.setCode(schema.getCode());
            item.setName(schema.getName());
            item.setProperty(schema.getProperty());
            item.setSchemaType(propertyType(schema.getProperty()));
            item.setIcon("icon-dp_mode");
            item.setElement("MIDDLE");
            item.setMode(schema.getMode());
            // The value is read from the device's dps by the schema's id; a point that has not
            // reported yet gives null.
            item.setDps(deviceBean.getDps().get(schema.getId()));
            items.add(item);
        }
        panelBean.setFunctions(items);
        // Standard only when the schema produced at least one item.
        panelBean.setStandard(!items.isEmpty());
        iPanelCallback.onSuccess(panelBean);
    }

    /**
     * Example: a property of {"type":"bool"} gives "bool"; a null property, unparsable text or a
     * missing type key gives null instead of throwing.
     */
    private static String propertyType(String property) {
        try {
            JSONObject object = property == null ? null : JSON.parseObject(property);
            return object == null ? null : object.getString("type");
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public void getI18nMap(IPanelCallback<Map<String, Map<String, Object>>> iPanelCallback) {
        if (iPanelCallback == null) return;
        // As in IoTAppSDKPanel, no translations are loaded here.
        iPanelCallback.onSuccess(Collections.<String, Map<String, Object>>emptyMap());
    }

    @Override
    public void sendCommand(final String s, final IPanelCallback<String> iPanelCallback) {
        if (iPanelCallback == null) return;
        // Each failure answers the callback once and stops: "-2" for no command, "-1" for no
        // device, "-3" for unparsable text or a code the schema lacks.
        if (s == null) {
            iPanelCallback.onError("-2", "empty command");
            return;
        }
        DeviceBean deviceBean = getDeviceBean();
        if (deviceBean == null) {
            iPanelCallback.onError("-1", "empty data");
            return;
        }
        PanelCommandBean command;
        try {
            command = JSON.parseObject(s, PanelCommandBean.class);
        } catch (JSONException e) {
            iPanelCallback.onError("-3", "error command");
            return;
        }
        // Example: with a schema whose id is "1" for code "switch", {"code":"switch","value":true}
        // becomes dps {"1":true}.
        SchemaBean schema = command == null ? null : schemaByCode(deviceBean).get(command.code);
        if (schema == null) {
            iPanelCallback.onError("-3", "error command");
            return;
        }
        JSONObject dps = new JSONObject();
        dps.put(schema.getId(), command.value);
        L.i(TAG, dps.toJSONString());
        // A fresh device instance is used rather than thingDevice, so commands work without
        // setDevListener; on failure the SDK's code and message pass through.
        ThingHomeSdk.newDeviceInstance(devId).publishDps(dps.toJSONString(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.e(TAG, "publishDps onError dps:" + dps + ", code:" + code + ", error:" + error);
                iPanelCallback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                // Success echoes the original command text, not the dps sent.
                iPanelCallback.onSuccess(s);
            }
        });
    }

    /**
     * Listens to the device once; each reported dp reaches the listener as the JSON of its
     * {code, value}.
     */
    @Override
    public void setDevListener(IPanelDevListener iPanelDevListener) {
        // The listener field is replaced even when already registered, so a later call redirects
        // reports without registering again; null silences delivery.
        this.iPanelDevListener = iPanelDevListener;
        // Without an id, listening stays false, so a call made after init can still register.
        if (listening || devId == null) return;
        listening = true;
        thingDevice = ThingHomeSdk.newDeviceInstance(devId);
        thingDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                onDeviceDps(dpStr);
            }

            @Override
            public void onRemoved(String devId) {
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
            }

            @Override
            public void onDevInfoUpdate(String devId) {
            }
        });
    }

    private void onDeviceDps(String dpStr) {
        DeviceBean deviceBean = getDeviceBean();
        // Reports with no listener or no cached device are dropped.
        if (iPanelDevListener == null || deviceBean == null) return;
        JSONObject dps;
        try {
            dps = JSON.parseObject(dpStr);
        } catch (JSONException e) {
            L.e(TAG, "invalid dps " + dpStr);
            return;
        }
        // A null parse result ends the call quietly.
        if (dps == null) return;
        for (Map.Entry<String, Object> dp : dps.entrySet()) {
            SchemaBean schema = deviceBean.getSchemaMap().get(dp.getKey());
            // Keys with no schema are skipped. Example: {"1":true} with id "1" for code "switch"
            // yields one onDpUpdate carrying {"code":"switch","value":true}, one call per known
            // key.
            if (schema == null) continue;
            PanelCommandBean update = new PanelCommandBean();
            update.code = schema.getCode();
            update.value = dp.getValue();
            iPanelDevListener.onDpUpdate(devId, JSON.toJSONString(update));
        }
    }

    /**
     * The device listener is unregistered from the SDK; reports stop reaching the panel.
     */
    @Override
    public void destroy() {
        // Cleared first, so any report reaching onDeviceDps from now on is dropped.
        iPanelDevListener = null;
        if (thingDevice != null) {
            thingDevice.unRegisterDevListener();
            thingDevice.onDestroy();
            thingDevice = null;
        }
        // Reset so a later setDevListener can register anew.
        listening = false;
    }
}

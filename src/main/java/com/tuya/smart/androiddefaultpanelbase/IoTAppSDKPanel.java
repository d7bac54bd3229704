/*
 * Builds a DefaultPanelBean for one device by chaining three asynchronous queries: device info,
 * then specification, then current status, each started from the previous step's success callback.
 * init must supply the device id first, and getDeviceInfo creates the fresh bean that the chain
 * fills in; each step reports "-1" if that bean is missing. The specification step turns status
 * entries into panel items, and the status step copies current values onto those items and marks
 * the bean standard. sendCommand parses a JSON command into one code/value pair and sends it for
 * the same device id.
 */
package com.tuya.smart.androiddefaultpanelbase;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.tuya.iotapp.device.api.IDevice;
import com.tuya.iotapp.device.api.TYDeviceManager;
import com.tuya.iotapp.device.bean.DeviceBean;
import com.tuya.iotapp.device.bean.DeviceSpecificationBean;
import com.tuya.iotapp.device.bean.DeviceStatusBean;
import com.tuya.iotapp.device.bean.StandardCommandBean;
import com.tuya.iotapp.network.response.ResultListener;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.androiddefaultpanel.api.IDefaultPanel;
import com.tuya.smart.androiddefaultpanel.api.IPanelCallback;
import com.tuya.smart.androiddefaultpanel.api.IPanelDevListener;
import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelBean;
import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelItemBean;
import com.tuya.smart.androiddefaultpanelbase.bean.PanelCommandBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IoTAppSDKPanel implements IDefaultPanel {
    public static final String TAG = "IoTAppSDKPanel";

    private DefaultPanelBean mDefaultPanelBean;
    private IPanelDevListener iPanelDevListener;
    private String devId;

    /**
     * Looked up on each call instead of being stored in a field.
     */
    private IDevice getIDevice() {
        return TYDeviceManager.Companion.getDeviceBusiness();
    }

    /**
     * First step of the chain. On success it copies id, name, category and product id into the
     * shared bean and passes the same callback to queryDeviceCommand. A failure goes straight to
     * the callback with the server's code and message, which ends the chain.
     */
    private void queryDeviceInfo(final IPanelCallback<DefaultPanelBean> callback) {
        // With no callback there is nowhere to report a result, so no request is sent.
        if (callback == null) return;
        if (mDefaultPanelBean == null) {
            callback.onError("-1", "empty data");
            return;
        }

        getIDevice().queryDeviceInfo(devId, new ResultListener<DeviceBean>() {
            @Override
            public void onFailure(String code, String error) {
                callback.onError(code, error);
            }

            @Override
            public void onSuccess(DeviceBean deviceBean) {
                // A null body ends the chain with the same "-1" error used for a missing bean.
                if (deviceBean == null) {
                    callback.onError("-1", "empty data");
                    return;
                }
                mDefaultPanelBean.setDevId(deviceBean.getId());
                mDefaultPanelBean.setDeviceName(deviceBean.getName());
                mDefaultPanelBean.setCategory(deviceBean.getCategory());
                mDefaultPanelBean.setProductId(deviceBean.getProductId());
                L.i(TAG, JSON.toJSONString(deviceBean));
                queryDeviceCommand(callback);
            }
        });
    }

    /**
     * Second step. A null specification, or one whose status list is null or empty, still reports
     * success, but the bean is marked non-standard, no items are built and the status query is
     * skipped.
     */
    private void queryDeviceCommand(final IPanelCallback<DefaultPanelBean> callback) {
        if (callback == null) return;
        if (mDefaultPanelBean == null) {
            callback.onError("-1", "empty data");
            return;
        }
        getIDevice().queryDeviceSpecification(devId, new ResultListener<DeviceSpecificationBean>() {
            @Override
            public void onFailure(String code, String error) {
                callback.onError(code, error);
            }

            @Override
            public void onSuccess(DeviceSpecificationBean deviceSpecificationBean) {
                if (deviceSpecificationBean == null ||
                        deviceSpecificationBean.getStatus() == null ||
                        deviceSpecificationBean.getStatus().size() == 0) {
                    mDefaultPanelBean.setStandard(false);
                    callback.onSuccess(mDefaultPanelBean);
                    return;
                }

                L.i(TAG, JSON.toJSONString(deviceSpecificationBean));
                // Items must exist before queryDeviceStatus runs, because setDeviceStatus writes
                // values into the item list built here.
                setFunctions(deviceSpecificationBean.getFunctions(), deviceSpecificationBean.getStatus());
                queryDeviceStatus(callback);
            }
        });
    }

    /**
     * Third step. A null or empty status list still succeeds with standard false, even though
     * items were already built; only a non-empty list sets standard true.
     */
    private void queryDeviceStatus(final IPanelCallback<DefaultPanelBean> callback) {
        if (callback == null) return;
        if (mDefaultPanelBean == null) {
            callback.onError("-1", "empty data");
            return;
        }
        getIDevice().queryDeviceStatus(devId, new ResultListener<List<DeviceStatusBean>>() {
            @Override
            public void onFailure(String code, String error) {
                callback.onError(code, error);
            }

            @Override
            public void onSuccess(List<DeviceStatusBean> deviceStatusBeans) {
                if (deviceStatusBeans == null || deviceStatusBeans.isEmpty()) {
                    mDefaultPanelBean.setStandard(false);
                    callback.onSuccess(mDefaultPanelBean);
                    return;
                }
                L.i(TAG, JSON.toJSONString(deviceStatusBeans));
                setDeviceStatus(deviceStatusBeans);
                mDefaultPanelBean.setStandard(true);
                callback.onSuccess(mDefaultPanelBean);
            }
        });
    }

    /**
     * Indexes current values by code so each item finds its value with one map lookup. An item
     * whose code has no status gets null dps, and for duplicate codes the later entry wins.
     * Example: statuses [switch=true, temp=20] give the item with code temp the dps 20.
     */
    private void setDeviceStatus(List<DeviceStatusBean> deviceStatusBeans) {
        Map<String, Object> dpsMap = new HashMap<>();
        for (DeviceStatusBean status : deviceStatusBeans) {
            dpsMap.put(status.getCode(), status.getValue());
        }

        for (DefaultPanelItemBean item : mDefaultPanelBean.getFunctions()) {
            item.setDps(dpsMap.get(item.getCode()));
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void getDeviceInfo(final IPanelCallback<DefaultPanelBean> iPanelCallback) {
        if (iPanelCallback == null) return;

        mDefaultPanelBean = new DefaultPanelBean();
        queryDeviceInfo(iPanelCallback);
    }

    @Override
    public void getI18nMap(IPanelCallback<Map<String, Map<String, Object>>> iPanelCallback) {
        if (iPanelCallback == null) return;

        iPanelCallback.onSuccess(Collections.<String, Map<String, Object>>emptyMap());
    }

    @Override
    public void init(String s) {
        this.devId = s;
    }

    @Override
    public void sendCommand(final String s, final IPanelCallback<String> iPanelCallback) {
        if (iPanelCallback == null) return;
        String errorCode = "-1";
        String errorMsg = "";

        if (s == null) {
            L.i(TAG, "invalid command");
            errorCode = "-2";
            errorMsg = "empty command";
            iPanelCallback.onError(errorCode, errorMsg);
            return;
        }

        if (mDefaultPanelBean == null) {
            L.i(TAG, "invalid defaultPanelBean");
            errorCode = "-1";
            errorMsg = "empty data";
            iPanelCallback.onError(errorCode, errorMsg);
            return;
        }
        try {
            PanelCommandBean panelCommandBean = JSON.parseObject(s, PanelCommandBean.class);
            // fastjson's parseObject can return null, for example for empty text, so that case
            // gets the same "-3" as malformed JSON.
            if (panelCommandBean == null) {
                L.i(TAG, "invalid command");
                iPanelCallback.onError("-3", "error command");
                return;
            }
            List<DeviceStatusBean> list = new ArrayList<>();
            list.add(new DeviceStatusBean(panelCommandBean.code, panelCommandBean.value));
            L.i(TAG, JSON.toJSONString(list));
            getIDevice().sendCommands(devId, list, new ResultListener<Boolean>() {
                @Override
                public void onFailure(String code, String error) {
                    L.e(TAG, "publishDps onError dps:${dps}, code:${code}, error:${error}");
                    iPanelCallback.onError(code, error);
                }

                @Override
                public void onSuccess(Boolean aBoolean) {
                    // On success the caller gets back the original command string, not the parsed
                    // bean.
                    if (aBoolean) {
                        iPanelCallback.onSuccess(s);
                    } else {
                        iPanelCallback.onError("-3", "error command");
                    }
                }
            });
        } catch (JSONException e) {
            // Only fastjson's JSONException is caught here, which covers malformed or
            // type-mismatched JSON.
            L.i(TAG, "invalid command");
            errorCode = "-3";
            errorMsg = "error command";
            iPanelCallback.onError(errorCode, errorMsg);
        }
    }

    @Override
    public void setDevListener(IPanelDevListener iPanelDevListener) {
        this.iPanelDevListener = iPanelDevListener;
    }

    /**
     * Builds one panel item per status entry, so status, not functions, decides which items
     * appear; functions only act as the set of writable codes. Example: status [switch, temp] with
     * functions [switch] gives switch mode rw and temp mode ro. Every item gets the same icon and
     * the MIDDLE element.
     */
    protected void setFunctions(List<StandardCommandBean> functions, List<StandardCommandBean> status) {
        List<DefaultPanelItemBean> defaultPanelItemBeans = new ArrayList<>();
        // Used as a set of codes: only key presence matters, and each value is just the code
        // itself.
        Map<String, String> functionsMap = new HashMap<>();
        for (StandardCommandBean function : functions) {
            functionsMap.put(function.getCode(), function.getCode());
        }

        for (StandardCommandBean item : status) {
            DefaultPanelItemBean panelItemBean = new DefaultPanelItemBean();
            panelItemBean.setCode(item.getCode());
            panelItemBean.setName(item.getName());
            panelItemBean.setProperty(item.getValues());
            panelItemBean.setSchemaType(item.getType());
            panelItemBean.setIcon("icon-dp_mode");
            panelItemBean.setElement("MIDDLE");
            panelItemBean.setMode(functionsMap.get(item.getCode()) != null ? "rw" : "ro");
            defaultPanelItemBeans.add(panelItemBean);
        }

        mDefaultPanelBean.setFunctions(defaultPanelItemBeans);
    }

    /**
     * Array variant: every entry becomes an item, with no mode or icon set, and the result
     * replaces the bean's functions.
     */
    protected void setFunctions(StandardCommandBean[] functions) {
        List<DefaultPanelItemBean> defaultPanelItemBeans = new ArrayList<>();
        for (StandardCommandBean item : functions) {
            DefaultPanelItemBean panelItemBean = new DefaultPanelItemBean();
            panelItemBean.setCode(item.getCode());
            panelItemBean.setName(item.getName());
            panelItemBean.setProperty(item.getValues());
            panelItemBean.setSchemaType(item.getType());
            panelItemBean.setElement("MIDDLE");
            defaultPanelItemBeans.add(panelItemBean);
        }

        mDefaultPanelBean.setFunctions(defaultPanelItemBeans);
    }
}

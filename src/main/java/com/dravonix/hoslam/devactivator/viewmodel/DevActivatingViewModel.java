/*
 * Runs device pairing in one of two modes chosen by activatorType, 1 for EZ and 2 for AP, and
 * reports each outcome to the screen through one ActivatorResult event stream. The caller sets
 * type, SSID, password and token first, then calls startActivating, which builds an activator
 * through the model and starts it straight away. stopThingActivator and destroyActivator act on
 * that same stored activator. Both listeners translate SDK callbacks the same way: code 1 for an
 * error with a message, 2 for success carrying the DeviceBean, and 3 for progress with the step
 * name placed in the token field. On success the product and device ids are saved through the
 * model, and the Wi-Fi password is stored under the SSID key.
 */
package com.dravonix.hoslam.devactivator.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dravonix.hoslam.DravonixApp;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.devactivator.bean.ActivatorResult;
import com.dravonix.hoslam.util.XLogger;
import com.blankj.utilcode.util.SPStaticUtils;
import com.thingclips.smart.sdk.api.IThingActivator;
import com.thingclips.smart.sdk.api.IThingSmartActivatorListener;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.thingclips.sweeper.R;

public class DevActivatingViewModel extends BaseViewModel<BaseModel> {
    /**
     * Pairing timeout in seconds, handed to both activator factories, so EZ and AP mode share the
     * same 120.
     */
    private final long timeoutSeconds = 120;
    private int activatorType; // 1: EZ, 2: AP
    private String ssid;
    private String password;
    private String token;

    /**
     * Set only by startEzActivator or startApActivator, so it stays null until startActivating has
     * run with type 1 or 2; the start, stop and destroy calls pass it to the model as it is.
     */
    private IThingActivator activator;
    private SingleLiveEvent<ActivatorResult> resultLiveData;

    public DevActivatingViewModel(@NonNull Application application, BaseModel model) {
        super(application, model);
    }

    public SingleLiveEvent<ActivatorResult> getResultLiveData() {
        // The field is passed through getOrCreate and the result is stored back, so the listener
        // callbacks and the observing screen use the same instance.
        resultLiveData = getOrCreate(resultLiveData);
        return resultLiveData;
    }

    public int getActivatorType() {
        return activatorType;
    }

    public String getPassword() {
        return password;
    }

    public String getSsid() {
        return ssid;
    }

    public String getToken() {
        return token;
    }

    public IThingActivator getActivator() {
        return activator;
    }

    public void startActivating(Context context) {
        // startThingActivator reads the activator, so each branch builds one first. Any other
        // type, including 0 when setActivatorType was never called, emits code 1 and returns
        // without starting anything.
        if (getActivatorType() == 1) {
            startEzActivator(context);
        } else if (getActivatorType() == 2) {
            startApActivator(context);
        } else {
            ActivatorResult result = new ActivatorResult();
            result.setCode(1);
            result.setMessage("unknown activator type");
            getResultLiveData().setValue(result);
            return;
        }

        startThingActivator();
    }

    public void destroyActivator() {
        XLogger.logInfo("TuyaActivator onDestory");
        model.destroyActivator(getActivator());
    }

    public void setActivatorType(int activatorType) {
        this.activatorType = activatorType;
    }

    /**
     * Persists the product and device ids of the given device through the model and passes the
     * product id to DravonixApp.loadCurrentI18n; a null bean does nothing.
     */
    public void saveDeviceInfo(DeviceBean bean) {
        if (bean != null) {
            model.saveTargetProductId(bean.getProductId());
            model.saveTargetDeviceId(bean.getDevId());
            DravonixApp.loadCurrentI18n(getContext(), bean.getProductId());
        }
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void startThingActivator() {
        XLogger.logInfo("TuyaActivator start");
        model.startActivator(getActivator());
    }

    public void stopThingActivator() {
        XLogger.logInfo("TuyaActivator stop");
        model.stopActivator(getActivator());
    }

    private void startEzActivator(Context context) {
        // EZ mode uses the model's multi activator factory; the SSID, password and token are read
        // from the fields at this moment, so they must be set before startActivating.
        activator = model.newMultiActivator(context, getSsid(), getPassword(), timeoutSeconds, getToken(), new IThingSmartActivatorListener() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                XLogger.logInfo("EC onError " + errorCode + " " + errorMsg);
                ActivatorResult result = new ActivatorResult();
                result.setCode(1);
                result.setMessage(errorMsg);
                getResultLiveData().setValue(result);
            }

            @Override
            public void onActiveSuccess(DeviceBean devResp) {
                ActivatorResult result = new ActivatorResult();
                // A success callback with no device is still reported as failure code 1 with the
                // generic unknow_err text, so observers never see code 2 without a device.
                if (devResp != null) {
                    XLogger.logInfo("EC onActiveSuccess pid: " + devResp.getProductId());
                    XLogger.logInfo("EC onActiveSuccess devId: " + devResp.getDevId());
                    model.saveTargetProductId(devResp.getProductId());
                    model.saveTargetDeviceId(devResp.getDevId());
                    result.setCode(2);
                    result.setDevice(devResp);
                    // Stores the password in SharedPreferences, using the SSID string itself as
                    // the key.
                    SPStaticUtils.put(getSsid(), getPassword());
                } else {
                    XLogger.logInfo("EC onError DeviceBean is null");
                    result.setCode(1);
                    result.setMessage(getContext().getString(R.string.unknow_err));
                }
                getResultLiveData().setValue(result);
            }

            @Override
            public void onStep(String step, Object data) {
                XLogger.logInfo("EC onStep " + step);
                ActivatorResult result = new ActivatorResult();
                result.setCode(3);
                // Progress events reuse the token field to carry the step name, so observers read
                // getToken when the code is 3.
                result.setToken(step);
                getResultLiveData().setValue(result);
            }
        });
    }

    private void startApActivator(Context context) {
        // AP mode mirrors the EZ listener; only the model factory and the AP log prefix differ.
        activator = model.newActivator(context, getSsid(), getPassword(), timeoutSeconds, getToken(), new IThingSmartActivatorListener() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                XLogger.logInfo("AP onError " + errorCode + " " + errorMsg);
                ActivatorResult result = new ActivatorResult();
                result.setCode(1);
                result.setMessage(errorMsg);
                getResultLiveData().setValue(result);
            }

            @Override
            public void onActiveSuccess(DeviceBean devResp) {
                ActivatorResult result = new ActivatorResult();
                if (devResp != null) {
                    XLogger.logInfo("AP onActiveSuccess pid: " + devResp.getProductId());
                    XLogger.logInfo("AP onActiveSuccess devId: " + devResp.getDevId());
                    model.saveTargetProductId(devResp.getProductId());
                    model.saveTargetDeviceId(devResp.getDevId());
                    result.setCode(2);
                    result.setDevice(devResp);
                    SPStaticUtils.put(getSsid(), getPassword());
                } else {
                    XLogger.logInfo("AP onError DeviceBean is null");
                    result.setCode(1);
                    result.setMessage(getContext().getString(R.string.unknow_err));
                }
                getResultLiveData().setValue(result);
            }

            @Override
            public void onStep(String step, Object data) {
                XLogger.logInfo("AP onStep " + step);
                ActivatorResult result = new ActivatorResult();
                result.setCode(3);
                result.setToken(step);
                getResultLiveData().setValue(result);
            }
        });
    }

}

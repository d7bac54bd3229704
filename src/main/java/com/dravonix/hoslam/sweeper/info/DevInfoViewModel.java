/*
 * Wraps the device model's rename and icon-update calls and reports each outcome. On success, the
 * new value is posted to a SingleLiveEvent the fragment observes. On error, the server's message
 * goes to showTip and the event is left unchanged. The events are created on first access through
 * their getters.
 */
package com.dravonix.hoslam.sweeper.info;

import android.app.Application;

import com.dravonix.hoslam.base.BaseDeviceViewModel;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.sdk.api.IResultCallback;

/**
 * 设备信息 ViewModel
 * 封装 BaseDeviceViewModel 并处理设备信息（重命名、更新头像）的事件。
 */
public class DevInfoViewModel extends BaseDeviceViewModel<BaseModel> {

    /** 设备名称变更事件 */
    private SingleLiveEvent<String> nameEvent;
    /** 设备头像变更事件 */
    private SingleLiveEvent<String> iconEvent;

    public DevInfoViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    /**
     * 获取设备头像变更事件。
     *
     * @return {@link SingleLiveEvent} 返回头像地址
     */
    public SingleLiveEvent<String> getIconEvent() {
        // The result of getOrCreate is written back to the field, so later calls hand the stored
        // instance to getOrCreate instead of null.
        return iconEvent = getOrCreate(iconEvent);
    }

    /**
     * 获取设备名称变更事件。
     *
     * @return {@link SingleLiveEvent} 返回新名称
     */
    public SingleLiveEvent<String> getNameEvent() {
        return nameEvent = getOrCreate(nameEvent);
    }

    /**
     * 重命名设备，并将结果通过 {@link #getNameEvent()} 返回。
     *
     * @param name 新的设备名称
     */
    public void renameDevice(String name) {
        model.renameDevice(getDevId(), name, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("devId: " + getDevId() + " renameDevice onError " + code + " " + error);
                showTip(error);
            }

            @Override
            public void onSuccess() {
                XLogger.logInfo("devId: " + getDevId() + " renameDevice onSuccess " + name);
                // Posts the name the caller sent, not a value read back from the server.
                getNameEvent().setValue(name);
            }
        });
    }

    /**
     * 更新设备头像，并将结果通过 {@link #getIconEvent()} 返回。
     *
     * @param iconUrl 新头像的本地路径或URL
     */
    public void updateIcon(String iconUrl) {
        model.updateIcon(getDevId(), iconUrl, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("devId: " + getDevId() + " updateIcon onError " + code + " " + error);
                showTip(error);
            }

            @Override
            public void onSuccess() {
                XLogger.logInfo("devId: " + getDevId() + " updateIcon onSuccess");
                // The emitted value is the string that was passed in. When the fragment calls
                // this, that string is a local file path, so the avatar is redrawn from that file.
                getIconEvent().setValue(iconUrl);
            }
        });
    }
}

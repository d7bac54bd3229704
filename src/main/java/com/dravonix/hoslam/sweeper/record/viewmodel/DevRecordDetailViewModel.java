/*
 * Holds one cleaning record chosen for display and fetches its binary data over the SDIO sweeper
 * channel. The bytes are published through a lazily created one-shot event. setDeviceRecord must
 * be called before fetchByteData, because the record's clean mode and clean status are passed as
 * the two file arguments. fetchByteDataAfterConfig first refreshes the device's cloud config and
 * runs fetchByteData only when that succeeds.
 */
package com.dravonix.hoslam.sweeper.record.viewmodel;

import android.app.Application;

import com.dravonix.hoslam.base.BaseDeviceViewModel;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.base.model.DeviceRecordBean;
import com.dravonix.hoslam.ty.TuyaSDIOChannel;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.android.sweeper.IThingByteDataListener;
import com.thingclips.smart.android.sweeper.IThingCloudConfigCallback;

public class DevRecordDetailViewModel extends BaseDeviceViewModel<BaseModel> {
    private DeviceRecordBean deviceRecord;

    private SingleLiveEvent<byte[]> byteData;

    public DevRecordDetailViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    public DeviceRecordBean getDeviceRecord() {
        return deviceRecord;
    }

    public void fetchByteData() {
        int productType = getProductType();
        // product types 3 to 6 are SDIO devices
        if (productType == 3 || productType == 4 ||
                productType == 5 || productType == 6) {
            // These two fields carry the bucket and file names that RecordListViewModel's SDIO
            // loader stored in them. Product types outside 3 to 6 fetch nothing.
            requestSweeperByteData(getDeviceRecord().getCleanMode(), getDeviceRecord().getCleanStatus());
        }
    }

    public void requestSweeperByteData(String mergeFile, String file) {
        TuyaSDIOChannel.getInstance().getByteData(mergeFile, file, new IThingByteDataListener() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                XLogger.logInfo("getSweeperByteData onFailure " + errorCode + " ; " + errorMessage);
                showTip(errorMessage);
            }

            @Override
            public void onSweeperByteData(byte[] bytes) {
                XLogger.logInfo("getSweeperByteData onSweeperByteData ");
                getByteData().setValue(bytes);
            }
        });
    }

    public SingleLiveEvent<byte[]> getByteData() {
        // Creates the event on first access and keeps it in the field, so the callback and the
        // observers share one instance.
        return byteData = getOrCreate(byteData);
    }

    public void setDeviceRecord(DeviceRecordBean deviceRecord) {
        this.deviceRecord = deviceRecord;
    }

    public void fetchByteDataAfterConfig() {
        TuyaSDIOChannel.getInstance().updateCloudConfig(getDevId(), new IThingCloudConfigCallback() {
            @Override
            public void onConfigSuccess(String s) {
                fetchByteData();
            }

            // Config errors are dropped: no byte data is fetched and no tip is shown.
            @Override
            public void onConfigError(String s, String s1) {
            }
        });
    }
}

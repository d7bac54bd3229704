// Stand-in for the cloud SDK's transfer channel (ThingHomeSdk.getTransferInstance): raw data that
// device stand-ins send through the in-memory cloud (send) reaches the listeners registered here.
package com.thingclips.smart.home.sdk;

import com.thingclips.smart.home.sdk.bean.TransferDataBean;
import com.thingclips.smart.sdk.api.IThingDataCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CloudTransfer {
    private static final List<IThingDataCallback<TransferDataBean>> LISTENERS = new CopyOnWriteArrayList<>();

    public void registerTransferDataListener(IThingDataCallback<TransferDataBean> listener) {
        LISTENERS.add(listener);
    }

    public void unRegisterTransferDataListener(IThingDataCallback<TransferDataBean> listener) {
        LISTENERS.remove(listener);
    }

    /** A device sends raw data to the app. */
    public static void send(String devId, byte[] data) {
        Cloud.get().device(devId);
        TransferDataBean b = new TransferDataBean();
        b.setDevId(devId);
        b.setData(data.clone());
        for (IThingDataCallback<TransferDataBean> l : LISTENERS) Cloud.post(() -> l.onSuccess(b));
    }
}

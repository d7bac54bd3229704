/*
 * Loads the current device's fault records twenty per page. Page 0 goes to the refresh stream and
 * later pages go to the load-more stream. Before a page is published, each record's name is set to
 * the product id. On error, a tip is shown and the matching stream is triggered without records.
 */
package com.dravonix.hoslam.sweeper.record.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseRefreshViewModel;
import com.dravonix.hoslam.base.model.DpRecordBean;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.sdk.api.IThingDataCallback;

import java.util.List;

public class DevErrorRecordViewModel extends BaseRefreshViewModel<BaseModel, DpRecordBean> {
    public DevErrorRecordViewModel(@NonNull Application application, BaseModel model) {
        super(application, model);
    }

    /**
     * @param page starts from 0
     */
    public void loadErrorRecords(int page) {
        model.getDpRecords(getDevId(), getDpKit().getFaultSchema().getId(), 20, page, new IThingDataCallback<List<DpRecordBean>>() {

            @Override
            public void onSuccess(List<DpRecordBean> errorRecordBeans) {
                // A null result publishes nothing, so neither stream fires in that case.
                if (errorRecordBeans != null) {
                    XLogger.logInfo("devId: " + getDevId() + " getErrorRecord onSuccess: " + errorRecordBeans.size());
                    errorRecordBeans.forEach(this::fillDevId);
                    (page == 0 ? getRefreshData() : getLoadMoreData()).setValue(errorRecordBeans);
                }
            }

            @Override
            public void onError(String s, String s1) {
                XLogger.logInfo("devId: " + getDevId() + " getErrorRecord onError: " + s + " " + s1);
                showTip(s1);
                (page == 0 ? getRefreshData() : getLoadMoreData()).call();
            }

            private void fillDevId(DpRecordBean bean) {
                // Stores the product id, not the device id, in each record's name field.
                bean.setName(getProductId());
            }
        });
    }
}

/*
 * Pages through a device's cleaning history and deletes single entries. Product types 1 and 2 use
 * the IoT channel, 3 to 6 use the SDIO channel, and any other type shows an error tip. SDIO pages
 * are converted to DeviceRecordBean and sent to the refresh stream for page 0 or to the load-more
 * stream otherwise. A successful delete publishes the removed record id on a lazily created event.
 * Total clean area, count and time are also read from the device's data points and forwarded to
 * inherited events.
 */
package com.dravonix.hoslam.sweeper.record.viewmodel;

import android.app.Application;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseRefreshViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.base.model.DeviceRecordBean;
import com.dravonix.hoslam.ty.TuyaIOTChannel;
import com.dravonix.hoslam.ty.TuyaSDIOChannel;
import com.dravonix.hoslam.util.XLogger;
import com.blankj.utilcode.util.TimeUtils;
import com.thingclips.smart.android.device.bean.SchemaBean;
import com.thingclips.smart.android.sweeper.IThingDelHistoryCallback;
import com.thingclips.smart.android.sweeper.bean.SweeperHistory;
import com.thingclips.smart.android.sweeper.bean.SweeperHistoryBean;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.optimus.sweeper.api.bean.HistoryResultBean;
import com.thingclips.smart.sdk.api.IResultCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecordListViewModel extends BaseRefreshViewModel<BaseModel, DeviceRecordBean> {
    /**
     * Records per page for both load paths. The IoT path also multiplies it by the page number to
     * get an offset.
     */
    private final int pageSize = 20;

    /**
     * Carries the id of a record once a channel confirms its deletion.
     */
    private SingleLiveEvent<String> deleteEvent;


    public RecordListViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    /**
     * Wraps the one id in a list because the channel deletes by list. On success the id goes to
     * the delete event; on error only a tip is shown.
     */
    private void deleteIotHistory(final String recordId) {
        List<String> ids = new ArrayList<>();
        ids.add(recordId);

        TuyaIOTChannel.getInstance().deleteHistoryRecords(getDevId(), ids, new IResultCallback() {

            @Override
            public void onError(String s, String s1) {
                XLogger.logInfo(TuyaIOTChannel.class.getSimpleName() + " deleteHistoryCleanRecord onError " + s + " ; " + s1);
                showTip(s1);
            }

            @Override
            public void onSuccess() {
                XLogger.logInfo(TuyaIOTChannel.class.getSimpleName() + " deleteHistoryCleanRecord onSuccess " + recordId);
                getDeleteEvent().setValue(recordId);
            }
        });
    }

    /**
     * Same single-id delete as the IoT path, but through the SDIO channel and its own callback
     * type.
     */
    private void deleteSdioHistory(final String recordId) {
        List<String> ids = new ArrayList<>();
        ids.add(recordId);

        TuyaSDIOChannel.getInstance().deleteHistory(getDevId(), ids, new IThingDelHistoryCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                XLogger.logInfo("deleteSdioSweeperHistoryData onError " + errorCode + " ; " + errorMsg);
                showTip(errorMsg);
            }

            @Override
            public void onSuccess() {
                XLogger.logInfo("deleteSdioSweeperHistoryData onSuccess " + recordId);
                getDeleteEvent().setValue(recordId);
            }
        });
    }

    /**
     * Requests one page by offset; for example, page 2 starts at offset 2 * 20 = 40.
     */
    private void loadIotHistory(final int page) {
        // The IoT call takes the offset before the page size, the reverse of the SDIO call.
        TuyaIOTChannel.getInstance().queryHistoryRecords(getDevId(), page * pageSize, pageSize, 0L, 0L, new IThingResultCallback<HistoryResultBean>() {
            @Override
            public void onSuccess(HistoryResultBean historyResultBean) {
                XLogger.logInfo(TuyaIOTChannel.class.getSimpleName() + " getSweeperHistoryData onSuccess " + getDevId());
            }

            @Override
            public void onError(String s, String s1) {
                XLogger.logInfo(TuyaIOTChannel.class.getSimpleName() + " getSweeperHistoryData onError " + s + " ; " + s1);
                showTip(s1);
                (page == 0 ? getRefreshData() : getLoadMoreData()).call();
            }
        });
    }

    /**
     * Converts each parsable history entry into a DeviceRecordBean and publishes the page. The
     * list is empty when the total count is zero or no entry parses.
     */
    private void loadSdioHistory(final int page) {
        // The SDIO call takes the page size before the page and uses the target device id instead
        // of getDevId().
        TuyaSDIOChannel.getInstance().getHistoryData(model.getTargetDeviceId(), pageSize, page, new IThingResultCallback<SweeperHistory>() {
            @Override
            public void onSuccess(SweeperHistory sweeperHistory) {
                XLogger.logInfo("getSdioSweeperHistoryData onSuccess ");
                List<DeviceRecordBean> deviceRecordBeans = new ArrayList<>();
                if (sweeperHistory != null && sweeperHistory.getTotalCount() > 0) {
                    for (SweeperHistoryBean sdioItem : sweeperHistory.getDatas()) {
                        // The extend string is split on underscores, and entries with fewer than
                        // eight parts are skipped. Parts 1 and 2 joined give the end timestamp,
                        // part 3 is the duration in minutes and part 4 the area.
                        String[] every = sdioItem.getExtend().split("_");
                        if (every.length >= 8) {
                            DeviceRecordBean sdioRecord = new DeviceRecordBean();

                            String templateDate = every[1] + every[2];
                            // Part 1 must supply the eight date digits and part 2 the six time
                            // digits. The result is parsed in the default time zone, the same zone
                            // used to format the date and times below.
                            SimpleDateFormat pattern = new SimpleDateFormat("yyyyMMddHHmmss");
                            long endTime = TimeUtils.string2Millis(templateDate, pattern);
                            // The multiply is done in int. For example, 45 minutes gives 45 * 60 *
                            // 1000 = 2,700,000 ms before the end, and values above 35,791 minutes
                            // overflow. A non-numeric part 3 makes parseInt throw.
                            long startTime = endTime - Integer.parseInt(every[3]) * 60 * 1000;

                            sdioRecord.setPid(getProductId());
                            sdioRecord.setRecordId(String.valueOf(sdioItem.getId()));
                            // The date comes from the end time, so a run that crosses midnight is
                            // listed under the day it finished.
                            sdioRecord.setDateTime(TimeUtils.millis2String(endTime, new SimpleDateFormat("yyyy-MM-dd")));
                            sdioRecord.setStartTime(TimeUtils.millis2String(startTime, new SimpleDateFormat("HH:mm")));
                            sdioRecord.setEndTime(TimeUtils.millis2String(endTime, new SimpleDateFormat("HH:mm")));
                            // Duration and area stay as the raw strings from the extend field.
                            sdioRecord.setCleanTime(every[3]);
                            sdioRecord.setCleanArea(every[4]);
                            // Bucket and file are stored in the clean mode and clean status
                            // fields, and DevRecordDetailViewModel passes them back to fetch the
                            // record's byte data.
                            sdioRecord.setCleanMode(sdioItem.getBucket());
                            sdioRecord.setCleanStatus(sdioItem.getFile());
                            deviceRecordBeans.add(sdioRecord);
                        }
                    }
                }
                (page == 0 ? getRefreshData() : getLoadMoreData()).setValue(deviceRecordBeans);
                deviceRecordBeans.forEach(RecordListViewModel::logRecord);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // A failed page triggers the matching stream with no list, so observers of that
                // page still get an event.
                XLogger.logInfo("getSdioSweeperHistoryData onError " + errorCode + " ; " + errorMsg);
                showTip(errorMsg);
                (page == 0 ? getRefreshData() : getLoadMoreData()).call();
            }
        });
    }

    public SingleLiveEvent<String> getDeleteEvent() {
        // Created on first access and then reused, so every observer and callback shares one
        // event.
        return deleteEvent = getOrCreate(deleteEvent);
    }

    private static void logRecord(final DeviceRecordBean sdioRecord) {
        XLogger.logInfo("getSdioSweeperHistoryData " + sdioRecord.toString());
    }

    /**
     * An unknown product type deletes nothing and only shows the program error tip.
     */
    public void deleteHistory(final String recordId) {
        int productType = RecordListViewModel.this.getProductType();
        // product types 3 to 6 are SDIO devices, 1 and 2 are IoT devices
        if (productType == 3 || productType == 4 ||
                productType == 5 || productType == 6) {
            deleteSdioHistory(recordId);
        } else if (productType == 1 || productType == 2) {
            deleteIotHistory(recordId);
        } else {
            showTip(getContext().getString(R.string.program_error));
        }
    }

    /**
     * Unlike deleteHistory, an unknown product type also fires the refresh stream with no data,
     * whatever page was asked for.
     */
    public void loadHistory(final int page) {
        int productType = RecordListViewModel.this.getProductType();
        if (productType == 3 || productType == 4 ||
                productType == 5 || productType == 6) {
            loadSdioHistory(page);
        } else if (productType == 1 || productType == 2) {
            loadIotHistory(page);
        } else {
            showTip(getContext().getString(R.string.program_error));
            getRefreshData().call();
        }
    }

    /**
     * Does nothing while no device is set. Each handler returns early when its schema is missing
     * or the data-point map lacks that schema's id.
     */
    public void onDpsUpdated() {
        if (getDevice() == null) return;
        String devId = getDevice().getDevId();
        Map<String, Object> dps = getDevice().getDps();
        handleTotalCleanArea(devId, dps);
        handleTotalCleanCount(devId, dps);
        handleTotalCleanTime(devId, dps);
    }

    private void handleTotalCleanArea(String devId, Map<String, Object> dps) {
        SchemaBean bean = getDpKit().getGeneralCleanAreaSchema();
        if (bean == null) {
            return;
        }
        if (!dps.containsKey(bean.getId())) {
            return;
        }
        // The cast unboxes through Integer, so the data point must hold an Integer. Any other type
        // throws ClassCastException, and a null value throws NullPointerException.
        int value = (int) dps.get(bean.getId());
        XLogger.logInfo("devId: " + devId + " onTotalCleanAreaUpdated: " + value);
        // The area total is sent on the clean-speed event; the count and time below go to the
        // water-level and volume events.
        getCleanSpeedEvent().setValue(value);
    }

    private void handleTotalCleanCount(String devId, Map<String, Object> dps) {
        SchemaBean bean = getDpKit().getGeneralCleanCountSchema();
        if (bean == null) {
            return;
        }
        if (!dps.containsKey(bean.getId())) {
            return;
        }
        int value = (int) dps.get(bean.getId());
        XLogger.logInfo("devId: " + devId + " onTotalCleanCountUpdated: " + value);
        getWaterLevelEvent().setValue(value);
    }

    private void handleTotalCleanTime(String devId, Map<String, Object> dps) {
        SchemaBean bean = getDpKit().getGeneralCleanTimeSchema();
        if (bean == null) {
            return;
        }
        if (!dps.containsKey(bean.getId())) {
            return;
        }
        int value = (int) dps.get(bean.getId());
        XLogger.logInfo("devId: " + devId + " onTotalCleanTimeUpdated: " + value);
        getVolumeEvent().setValue(value);
    }
}

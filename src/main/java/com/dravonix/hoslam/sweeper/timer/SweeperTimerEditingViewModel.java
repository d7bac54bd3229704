/*
 * Feeds the timer editing screen its mission list and, for type-five-or-six products, raw map
 * bytes. Each callback from TuyaP2PChannel is submitted to the executor, then posted to the
 * handler. That way getRawDataEvent is set from the handler's thread, and only for result code 0.
 */
package com.dravonix.hoslam.sweeper.timer;

import android.app.Application;

import com.dravonix.hoslam.base.BaseDeviceViewModel;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.devtimedtask.util.MissionBean;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.ty.TuyaP2PChannel;
import com.dravonix.hoslam.ty.TuyaProduct;

import java.util.ArrayList;
import java.util.List;

public class SweeperTimerEditingViewModel extends BaseDeviceViewModel<BaseModel> {
    public SweeperTimerEditingViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    private void registerDpListener() {
        TuyaP2PChannel.setCallback((resultCode, data) -> this.onRawDpData(resultCode, data));
    }

    private void postResult(int resultCode, byte[] data) {
        // Nonzero result codes are dropped without any event, so the map just keeps its last data.
        if (resultCode == 0) {
            getRawDataEvent().setValue(data);
        }
    }

    private void postResultToMainThread(int resultCode, byte[] data) {
        this.getHandler().post(() -> postResult(resultCode, data));
    }

    private void onRawDpData(int resultCode, byte[] data) {
        this.getExecutor().submit(() -> postResultToMainThread(resultCode, data));
    }

    /**
     * Builds one bean per go-work mode, with type equal to index plus one. For example, three
     * modes give types 1, 2 and 3, and only the first is enabled. The mode string is stored as the
     * bean's map JSON, and the title comes from getWorkModeText.
     */
    public List<MissionBean> loadMissionList() {
        List<MissionBean> items = new ArrayList<>();
        List<String> goWorkModes = getDpKit().getGoWorkModes();
        for (int i = 0; i < goWorkModes.size(); i++) {
            String mode = goWorkModes.get(i);
            String text = TuyaDpKit.getWorkModeText(this.getContext(), mode);
            MissionBean missionBean = new MissionBean();
            missionBean.setType(i + 1);
            missionBean.setMapJson(mode);
            missionBean.setTitle(text);
            missionBean.setEnabled(i == 0);
            items.add(missionBean);
        }
        return items;
    }

    public void initDeviceData() {
        String productId = this.getProductId();
        // Other products never register the listener, so no raw map data reaches the screen for
        // them.
        if (TuyaProduct.isTypeFiveOrSix(productId)) {
            registerDpListener();
        }
    }

    public void clearListeners() {
    }
}

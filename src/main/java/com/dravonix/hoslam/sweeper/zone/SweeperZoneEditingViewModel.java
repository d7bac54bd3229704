/*
 * Holds the zone editor's current edit mode as an int that the fragment sets on each switch and
 * reads back when an animation ends; setMode stores any value as given.
 */
package com.dravonix.hoslam.sweeper.zone;

import android.app.Application;

import com.dravonix.hoslam.base.BaseDeviceViewModel;
import com.dravonix.hoslam.base.BaseModel;

/**
 * 区域编辑ViewModel（sweeper）
 */
public class SweeperZoneEditingViewModel extends BaseDeviceViewModel<BaseModel> {
    private int mode = 0; // 0: normal, 1: mode1, 2: mode2, 3: mode3

    public SweeperZoneEditingViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}

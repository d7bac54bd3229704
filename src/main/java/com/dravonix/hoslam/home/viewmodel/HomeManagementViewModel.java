/*
 * Keeps the list of homes for the management screen and publishes it through the base refresh
 * event after every change. loadHomes replaces the list from a full query, removeHome drops
 * entries after the server confirms the dismissal, and the registered change listener appends
 * added homes, replaces changed ones and reloads on removal. registerHomeListener must run before
 * unregisterHomeListener, because the listener field is only assigned there.
 */
package com.dravonix.hoslam.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseRefreshViewModel;
import com.thingclips.smart.home.sdk.api.IThingHomeChangeListener;
import com.thingclips.smart.home.sdk.bean.HomeBean;
import com.thingclips.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.thingclips.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class HomeManagementViewModel extends BaseRefreshViewModel<BaseModel, HomeBean> {
    private List<HomeBean> homes = new ArrayList<>();

    public HomeManagementViewModel(@NonNull Application application, BaseModel model) {
        super(application, model);
    }

    public void removeHome(long homeId) {
        model.dismissHome(homeId, new IResultCallback() {
            // Removes the given entry only when its id matches; for example, with homes of ids 1
            // and 2, removing 2 leaves just the home with id 1.
            private void removeHomeById(long homeId, HomeBean it) {
                if (it.getHomeId() != homeId) return;
                homes.remove(it);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showTip(errorMessage);
            }

            @Override
            public void onSuccess() {
                // iterate over a copy so that removing from the list does not break the iteration
                new ArrayList<>(homes).forEach(it -> {
                    removeHomeById(homeId, it);
                });
                getRefreshData().setValue(homes);
            }
        });
    }

    public void loadHomes() {
        model.queryHomeList(new IThingGetHomeListCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                // Load errors go to a dialog, while removal errors only show a tip.
                showDialog(errorMessage);
            }

            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                // A null result keeps the previous list and sends no update.
                if (homeBeans == null) return;
                homes = homeBeans;
                getRefreshData().setValue(homes);
            }
        });
    }

    private IThingHomeChangeListener homeChangeListener;

    public void registerHomeListener() {
        model.registerHomeChangeListener(homeChangeListener = new IThingHomeChangeListener() {
            @Override
            public void onHomeAdded(long homeId) {
                // The new home is looked up by id through the model and appended without checking
                // for an existing entry with that id.
                HomeBean homeBean = model.getHomeBean(homeId);
                homes.add(homeBean);
                getRefreshData().setValue(homes);
            }

            @Override
            public void onHomeInfoChanged(long homeId) {
                HomeBean homeBean = model.getHomeBean(homeId);
                // Every entry with the id is replaced, and the list is published even when no
                // entry matched.
                for (int i = 0; i < homes.size(); i++) {
                    if (homes.get(i).getHomeId() != homeId) continue;
                    homes.set(i, homeBean);
                }
                getRefreshData().setValue(homes);
            }

            @Override
            public void onHomeInvite(long homeId, String homeName) {
            }

            @Override
            public void onHomeRemoved(long homeId) {
                // Removal triggers a full reload instead of a local delete, so the list follows
                // the server's state.
                loadHomes();
            }

            @Override
            public void onServerConnectSuccess() {
            }

            @Override
            public void onSharedDeviceList(List<DeviceBean> sharedDeviceList) {
            }

            @Override
            public void onSharedGroupList(List<GroupBean> sharedGroupList) {
            }
        });
    }

    public void unregisterHomeListener() {
        model.unregisterHomeChangeListener(homeChangeListener);
    }
}

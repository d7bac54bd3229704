/*
 * Tracks the devices of one home and publishes them through the refresh LiveData for the home
 * screen. initHome and loadHomeDetail start from the home id saved under "home_id" and fall back
 * to queryHomeList, which uses the first home or creates a default one when there are none.
 * fetchHomeDetail rebuilds three lists: owned devices sorted by descending display order, shared
 * devices, and allDevices as owned followed by shared. refreshDevices runs setupDevice on each
 * device, which registers a listener, fetches product translations and caches firmware upgrade
 * status. Device and home listener callbacks change these lists and republish allDevices, while
 * selectDevice chooses the device that robot commands and removal act on.
 */
package com.dravonix.hoslam.home.viewmodel;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.dravonix.hoslam.DravonixApp;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseRefreshViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.ty.TuyaP2PChannel;
import com.dravonix.hoslam.ty.api.TuyaDevice;
import com.dravonix.hoslam.ty.api.TuyaHome;
import com.dravonix.hoslam.ty.api.TuyaOTAService;
import com.dravonix.hoslam.util.XLogger;
import com.blankj.utilcode.util.SPStaticUtils;
import com.thingclips.smart.android.device.bean.UpgradeInfoBean;
import com.thingclips.smart.android.user.api.ILogoutCallback;
import com.thingclips.smart.home.sdk.bean.HomeBean;
import com.thingclips.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.thingclips.smart.home.sdk.callback.IThingHomeResultCallback;
import com.thingclips.smart.sdk.api.IGetOtaInfoCallback;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class HomeViewModel extends BaseRefreshViewModel<BaseModel, DeviceBean> {

    /**
     * One-shot events created lazily by their getters: logoutEvent fires after a successful logout
     * and homeEvent carries the home bean once it is known.
     */
    private SingleLiveEvent<Void> logoutEvent;
    private SingleLiveEvent<HomeBean> homeEvent;
    private SingleLiveEvent<Void> voidEvent;

    /**
     * Replaced by setHomeList from queryHomeList, which stores the SDK's list reference.
     */
    private List<HomeBean> homeList = new ArrayList<>();

    public HomeViewModel(Application application, BaseModel model) {
        super(application, model);
    }
    /**
     * allDevices is always rebuilt as ownedDevices followed by sharedDevices; device callbacks
     * then change its beans in place.
     */
    private List<DeviceBean> allDevices = new ArrayList<>();
    private List<DeviceBean> ownedDevices = new ArrayList<>();
    private List<DeviceBean> sharedDevices = new ArrayList<>();
    public boolean initialized2 = false;
    /**
     * The listener does not capture deviceBean; each callback matches on devId against the lists,
     * so it serves any registered device.
     */
    private void setupDevice(DeviceBean deviceBean) {
        TuyaDevice.getInstance().registerDeviceListener(deviceBean.getDevId());
        TuyaDevice.getInstance().setListener(new TuyaDevice.TuyaDeviceListener() {
            @Override
            public void onDpUpdate(String devId, String dpString) {
                // Updates the matching bean in place, then republishes the whole list.
                allDevices.forEach(bean -> updateDps(devId, dpString, bean));
                getRefreshData().setValue(allDevices);

            }

            private static void updateDps(String devId, String dpString, DeviceBean bean) {
                if (devId.equals(bean.getDevId())) {
                    // The cast requires the DP string to be a JSON object, not an array or a
                    // scalar.
                    Map<String, Object> dps3 = (Map<String, Object>) JSON.parse(dpString);
                    Map<String, Object> dps2 = bean.getDps();
                    // Merges rather than replaces: existing {"1":true,"5":"smart"} with update
                    // {"5":"standby"} becomes {"1":true,"5":"standby"}, so keys missing from the
                    // update keep their old values.
                    dps2.putAll(dps3);
                    bean.setDps(dps2);
                }
            }

            @Override
            public void onDevInfoUpdate(String devId) {
                allDevices.forEach(bean -> updateDeviceInfo(devId, bean));
                getRefreshData().setValue(allDevices);
            }

            // Swaps in a fresh bean from the model; if the model returns null the old bean stays.
            // list.set is not a structural change, so replacing an entry of allDevices while
            // forEach walks it does not throw ConcurrentModificationException on an ArrayList.
            private void updateDeviceInfo(String devId, DeviceBean bean) {
                if (devId.equals(bean.getDevId())) {
                    DeviceBean fresh = model.getDeviceBean(devId);
                    if (fresh != null) {
                        replaceBean(allDevices, bean, fresh);
                        replaceBean(ownedDevices, bean, fresh);
                        replaceBean(sharedDevices, bean, fresh);
                    }
                }
            }

            // Does nothing when the old bean is absent, as for a shared device looked up in
            // ownedDevices.
            private void replaceBean(List<DeviceBean> list, DeviceBean old, DeviceBean fresh) {
                int i = list.indexOf(old);
                if (i >= 0) {
                    list.set(i, fresh);
                }
            }

            @Override
            public void onRemoved(String devId) {
                // Removes the device from all three lists so the combined list and its sources
                // stay consistent.
                ownedDevices.removeIf(bean -> isSameDeviceOwned(devId, bean));
                sharedDevices.removeIf(bean -> isSameDeviceShared(devId, bean));
                allDevices.removeIf(bean -> isSameDeviceCurrent(devId, bean));
                getRefreshData().setValue(allDevices);
            }

            private static boolean isSameDeviceOwned(String devId, DeviceBean bean) {
                return devId.equals(bean.getDevId());
            }

            private static boolean isSameDeviceShared(String devId, DeviceBean bean) {
                return devId.equals(bean.getDevId());
            }

            private static boolean isSameDeviceCurrent(String devId, DeviceBean bean) {
                return devId.equals(bean.getDevId());
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {

            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                // Only the matching bean's online flag changes; the list order is kept.
                allDevices.forEach(bean -> setDeviceOnline(devId, online, bean));
                getRefreshData().setValue(allDevices);
            }

            private static void setDeviceOnline(String devId, boolean online, DeviceBean bean) {
                if (devId.equals(bean.getDevId())) {
                    bean.setIsOnline(online);
                }
            }
        });
        // Translations are fetched for every device, but upgrade status only for devices that are
        // not shared.
        registerProduct(deviceBean);
        if (!deviceBean.getIsShare()) {
            queryUpgradeStatus(deviceBean.getDevId());
        }
    }

    private void registerProduct(DeviceBean deviceBean) {
        String productId = deviceBean.getProductId();
        String version = deviceBean.getProductVer();
        DravonixApp.fetchI18n(productId, version);
    }

    /**
     * Caches per devId the upgrade status of the last list entry whose status is positive, or 0
     * when none is. For statuses [0,2,0] the cached value is 2, and for [2,1] it is 1.
     */
    private synchronized void queryUpgradeStatus(String devId) {
        TuyaOTAService.getFirmwareInfo(devId, new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> list) {
                int result = 0;
                if (list.size() > 0) {
                    for (UpgradeInfoBean upgradeInfoBean : list) {
                        if (upgradeInfoBean.getUpgradeStatus() > 0) {
                            result = upgradeInfoBean.getUpgradeStatus();
                        }
                    }
                }
                // The app-wide cache is created on first use.
                if (DravonixApp.intCache == null) {
                    DravonixApp.intCache = new HashMap<>();
                }
                DravonixApp.intCache.put(devId, result);
            }

            @Override
            public void onFailure(String code, String error) {
                XLogger.logInfo(
                        TuyaOTAService.class.getSimpleName() + " onFailure: "
                                + devId + ": " + code + " " + error);
            }
        });
    }

    /**
     * Binds TuyaHome to homeId before installing the listener whose callbacks rebuild the combined
     * list.
     */
    private void listenHomeChanges(long homeId) {
        TuyaHome.getInstance().initHome(homeId);
        TuyaHome.getInstance().setListener(new TuyaHome.TuyaHomeListener() {
            @Override
            public void onSharedDeviceList(List<DeviceBean> list) {
                // A null list is ignored; otherwise shared devices are replaced and allDevices
                // rebuilt so owned devices stay first.
                if (list != null) {
                    sharedDevices.clear();
                    sharedDevices.addAll(list);
                    allDevices.clear();
                    allDevices.addAll(ownedDevices);
                    allDevices.addAll(sharedDevices);
                    refreshDevices(allDevices);
                }
            }
            @Override
            public void onDeviceAdded(String devId) {
                // A devId already present, owned or shared, is not added twice; if the model has
                // no bean for it, nothing is added either.
                List<String> allDevIds = allDevices.stream().map(DeviceBean::getDevId).collect(Collectors.toList());
                //内存检查    判断allDevIds是否包含devId
                if (!allDevIds.contains(devId)) {
                    DeviceBean deviceBean = model.getDeviceBean(devId);
                    if (deviceBean != null) {
                        ownedDevices.add(deviceBean);
                        // Sorts by descending homeDisplayOrder: orders 1, 3, 2 become 3, 2, 1.
                        Collections.sort(ownedDevices, (o1, o2) -> o2.getHomeDisplayOrder() - o1.getHomeDisplayOrder());
                        allDevices.clear();
                        allDevices.addAll(ownedDevices);
                        allDevices.addAll(sharedDevices);
                        refreshDevices(allDevices);
                    }
                }
            }
        });
    }

    /**
     * Deletes the selected device; success only logs, and the lists are not changed here.
     */
    private void removeDevice() {
        model.removeDevice(getDevice().getDevId(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("removeDevice onError " + code + " ; " + error);
                showTip(error);
            }

            @Override
            public void onSuccess() {
                XLogger.logInfo("removeDevice onSuccess ");
            }
        });
    }

    private void removeSharedDevice() {
        model.removeReceivedDevShare(getDevice().getDevId(), new IResultCallback() {
            @Override
            public void onSuccess() {
                XLogger.logInfo("removeReceivedDevShare onSuccess ");
            }

            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("removeReceivedDevShare onError " + code + " ; " + error);
                showTip(error);
            }
        });
    }

    /**
     * Derived from the selected device's value for the robot status schema.
     */
    @Override
    public int getRobotStatusCode() {
        return TuyaDpKit.getRobotStatusCode(getCurrentDpValue());
    }

    /**
     * On success saves the new home id, loads its detail, listens for changes and publishes the
     * bean. On a null bean or an error it republishes the unchanged device list, so refresh
     * observers still receive a value.
     */
    public void createHome(String name, double geoLongitude, double geoLatitude, String address) {
        model.createHome(name, geoLongitude, geoLatitude, address, new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                if (bean != null) {
                    long homeId = bean.getHomeId();
                    XLogger.logInfo("createHome onSuccess " + "homeId: " + homeId);
                    SPStaticUtils.put("home_id", homeId);
                    fetchHomeDetail(homeId);
                    listenHomeChanges(homeId);
                    getHomeEvent().setValue(bean);
                } else {
                    XLogger.logInfo("createHome onSuccess " + "homebean is null");
                    showTip(getContext().getString(R.string.need_to_restart_app));
                    getRefreshData().setValue(allDevices);
                }
            }

            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("createHome onError " + code + " " + error);
                showTip(error);
                getRefreshData().setValue(allDevices);
            }
        });

    }

    public Map<String, Object> getCurrentDps() {
        return getDevice().getDps();
    }

    public List<HomeBean> getHomeList() {
        return homeList;
    }

    /**
     * A stored id of 0 counts as no home. Unlike initHome, this only refetches the detail and does
     * not start the home listener.
     */
    public void loadHomeDetail() {
        if (SPStaticUtils.contains("home_id") && SPStaticUtils.getLong("home_id") != 0) {
            long homeId = SPStaticUtils.getLong("home_id");
            XLogger.logInfo("getHomeDetail " + "SP homeId: " + homeId);
            fetchHomeDetail(homeId);
        } else {
            XLogger.logInfo("getHomeDetail " + "need to query home list");
            queryHomeList();
        }
    }

    /**
     * Replaces all three lists from the home detail, so stale entries from a previous home are
     * dropped. addAll requires both device lists of the bean to be non-null.
     */
    public void fetchHomeDetail(long homeId) {
        model.getHomeDetail(homeId, new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                ownedDevices.clear();
                ownedDevices.addAll(bean.getDeviceList());
                Collections.sort(ownedDevices, (o1, o2) -> o2.getHomeDisplayOrder() - o1.getHomeDisplayOrder());
                XLogger.logInfo("getHomeDetail onSuccess ownerDevNum: " + ownedDevices.size());
                sharedDevices.clear();
                sharedDevices.addAll(bean.getSharedDeviceList());
                XLogger.logInfo("getHomeDetail onSuccess sharedDevNum: " + sharedDevices.size());
                allDevices.clear();
                allDevices.addAll(ownedDevices);
                allDevices.addAll(sharedDevices);
                XLogger.logInfo("getHomeDetail onSuccess DevNum: " + allDevices.size());
                refreshDevices(allDevices);
                getHomeEvent().setValue(bean);
            }

            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("getHomeDetail onError " + code + " ; " + error);
                showTip(error);
                getRefreshData().setValue(allDevices);
            }
        });
    }

    /**
     * Returns "" when the selected device has no value for the status DP id; a present value is
     * cast to String.
     */
    public String getCurrentDpValue() {
        String id = getDpKit().getRobotStatusSchema().getId();
        return getCurrentDps().containsKey(id) ? (String) getCurrentDps().get(id) : "";
    }

    /**
     * Needs both a non-zero stored id and a HomeBean the model already holds; if either is
     * missing, the home list is queried instead.
     */
    public void initHome() {
        if (SPStaticUtils.contains("home_id") && SPStaticUtils.getLong("home_id") != 0) {
            long homeId = SPStaticUtils.getLong("home_id");
            XLogger.logInfo("initHome " + "SP homeId: " + homeId);
            HomeBean bean = model.getHomeBean(homeId);
            if (bean != null) {
                XLogger.logInfo("initHome " + bean.toString());
                fetchHomeDetail(homeId);
                listenHomeChanges(homeId);
                getHomeEvent().setValue(bean);
            } else {
                XLogger.logInfo("initHome need to queryHomeList");
                queryHomeList();
            }
        } else {
            XLogger.logInfo("initHome need to queryHomeList");
            queryHomeList();
        }
    }

    public void startP2PChannel() {
        TuyaP2PChannel.connectAsync(getDevId());
    }

    public void logout() {
        model.logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
                XLogger.logInfo("logout onSuccess");
                // The flag must be read before SPStaticUtils.clear() and written back after it. A
                // false flag is not written back.
                boolean flag = SPStaticUtils.getBoolean("ask_for_agreement");
                SPStaticUtils.clear();
                if (flag) {
                    SPStaticUtils.put("ask_for_agreement", true);
                }
                getLogoutEvent().call();
            }

            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("logout onError " + code + " ; " + error);
                showTip(error);
            }
        });
    }

    public SingleLiveEvent<HomeBean> getHomeEvent() {
        // Storing the result keeps one instance, so observers and emitters share the same event.
        return this.homeEvent = getOrCreate(this.homeEvent);
    }

    public SingleLiveEvent<Void> getLogoutEvent() {
        return this.logoutEvent = getOrCreate(this.logoutEvent);
    }

    public SingleLiveEvent<Void> getVoidEvent() {
        return this.voidEvent = getOrCreate(this.voidEvent);
    }

    /**
     * An empty list creates a default home with zero coordinates and an empty address. Otherwise
     * the first home is used, for example [A, B] saves A's id.
     */
    public void queryHomeList() {
        model.queryHomeList(new IThingGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                if (homeBeans != null) {
                    int homeNum = homeBeans.size();
                    if (homeNum <= 0) {
                        XLogger.logInfo("queryHomeList " + "onSuccess " + "need to createHome");
                        createHome(getContext().getString(R.string.default_home_name), 0.0, 0.0, "");
                        return;
                    }
                    XLogger.logInfo("queryHomeList " + "onSuccess " + "homeNum: " + homeNum);
                    setHomeList(homeBeans);
                    HomeBean bean = homeBeans.get(0);
                    if (bean != null) {
                        XLogger.logInfo("queryHomeList " + "onSuccess " + bean.toString());
                        long homeId = bean.getHomeId();
                        SPStaticUtils.put("home_id", homeId);
                        fetchHomeDetail(homeId);
                        listenHomeChanges(homeId);
                        getHomeEvent().setValue(bean);
                        return;
                    } else {
                        showTip(getContext().getString(R.string.need_to_restart_app));
                    }
                } else {
                    XLogger.logInfo("queryHomeList " + "onSuccess " + "homeBeans is null");
                    showTip(getContext().getString(R.string.need_to_restart_app));
                }
                // Reached only when no home was found: on success paths both branches return
                // before this line.
                getRefreshData().setValue(allDevices);
            }

            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("queryHomeList " + "onError " + code + " ; " + error);
                showTip(error);
                getRefreshData().setValue(allDevices);
            }
        });
    }

    /**
     * Sends the dock work mode when the DP kit defines one. Otherwise it sets switch_charge true,
     * unless the status code is 1, in which case it sends false.
     */
    public void returnToDock() {
        String workMode = getDpKit().getChargeGoWorkMode();
        if (workMode != null) {
            setWorkMode(workMode);
        } else {
            setSwitchCharge(getRobotStatusCode() != 1);
        }
    }

    public void startSmartCleaning() {
        String workMode = getDpKit().getSmartWorkMode();
        if (workMode != null) {
            setWorkMode(workMode);
        } else {
            // switch_go is sent false while the status code is 2 or 3.
            setSwitchGo(getRobotStatusCode() != 3 && getRobotStatusCode() != 2);
        }
    }

    /**
     * Sets up every entry of allDevices, then publishes the list.
     */
    public void refreshDevices(List<DeviceBean> allDev) {
        allDevices.forEach(this::setupDevice);
        getRefreshData().setValue(allDevices);
    }

    public void stopP2PIfRunning() {
        // The flag defaults to false, so without a stored value nothing is stopped.
        if (SPStaticUtils.getBoolean("p2p_is_running", false)) {
            TuyaP2PChannel.stopObservingAsync(getDevId());
        }
    }

    /**
     * A shared device is removed by dropping the received share; an owned device is deleted.
     */
    public void removeCurrentDevice() {
        if (getDevice().getIsShare()) {
            removeSharedDevice();
        } else {
            removeDevice();
        }
    }

    /**
     * A null device is ignored. Otherwise it stores the selection, persists its product and device
     * ids, and loads that product's translations.
     */
    public void selectDevice(DeviceBean device) {
        if (device != null) {
            this.device = device;
            model.saveTargetProductId(device.getProductId());
            model.saveTargetDeviceId(device.getDevId());
            DravonixApp.loadCurrentI18n(getContext(), device.getProductId());
        }
    }

    public void setHomeList(List<HomeBean> homeList) {
        this.homeList = homeList;
    }
}

// Stand-in for the cloud SDK's device-share service (ThingHomeSdk.getDeviceShareInstance): devices
// of one account's home shared with other accounts of the in-memory cloud.
package com.thingclips.smart.home.sdk;

import com.thingclips.smart.home.sdk.api.IThingHomeChangeListener;
import com.thingclips.smart.home.sdk.bean.SharedUserInfoBean;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class CloudShare {

    static SharedUserInfoBean toBean(Cloud.Account a) {
        SharedUserInfoBean b = new SharedUserInfoBean();
        b.setMemeberId(a.uid);
        b.setUserName(a.nickName);
        b.setRemarkName(a.username);
        b.setIconUrl(a.headPic);
        if (!a.email) b.setMobile(a.username);
        return b;
    }

    /** Shares devices of one of the signed-in account's homes with the account given. */
    public void addShareWithHomeId(long homeId, String countryCode, String userAccount, List<String> devIds,
                                   IThingResultCallback<SharedUserInfoBean> callback) {
        Cloud.run(() -> {
            Cloud cloud = Cloud.get();
            synchronized (cloud) {
                Cloud.Account me = cloud.me();
                cloud.myHome(homeId);
                Cloud.Account to = cloud.findAccount(CloudUser.accountKey(countryCode, userAccount));
                if (to == null) throw new Cloud.Failure("USER_NOT_EXISTS", "No such account");
                if (to.uid == me.uid) throw new Cloud.Failure("PARAM_ERROR", "A device cannot be shared with yourself");
                if (devIds == null || devIds.isEmpty()) throw new Cloud.Failure("PARAM_ERROR", "No device to share");
                for (String devId : devIds) {
                    Cloud.Device d = cloud.device(devId);
                    if (d.homeId != homeId) throw new Cloud.Failure("NO_PERMISSION", "The device is not in this home");
                    if (cloud.memberOf(cloud.home(homeId), to.uid) != null) throw new Cloud.Failure("PARAM_ERROR", "This account is a member of the home already");
                    if (!d.sharedUids.contains(to.uid)) d.sharedUids.add(to.uid);
                }
                return toBean(to);
            }
        }, callback);
    }

    public void queryDevShareUserList(String devId, IThingResultCallback<List<SharedUserInfoBean>> callback) {
        Cloud.run(() -> {
            synchronized (Cloud.get()) {
                Cloud.Device d = Cloud.get().ownDevice(devId);
                List<SharedUserInfoBean> list = new ArrayList<>();
                for (long uid : d.sharedUids) {
                    Cloud.Account a = Cloud.get().account(uid);
                    if (a != null) list.add(toBean(a));
                }
                return list;
            }
        }, callback);
    }

    /** Who shared this device with the signed-in account: the owner of the device's home. */
    public void queryShareDevFromInfo(String devId, IThingResultCallback<SharedUserInfoBean> callback) {
        Cloud.run(() -> {
            synchronized (Cloud.get()) {
                Cloud.Device d = Cloud.get().device(devId);
                if (!d.sharedUids.contains(Cloud.get().me().uid)) throw new Cloud.Failure("NO_PERMISSION", "The device is not shared with you");
                Cloud.Account owner = Cloud.get().account(Cloud.get().home(d.homeId).ownerUid);
                if (owner == null) throw new Cloud.Failure("USER_NOT_EXISTS", "The owner has left");
                return toBean(owner);
            }
        }, callback);
    }

    public void disableDevShare(String devId, long memberId, IResultCallback callback) {
        Cloud.run(() -> {
            synchronized (Cloud.get()) {
                Cloud.Device d = Cloud.get().ownDevice(devId);
                if (!d.sharedUids.remove(Long.valueOf(memberId))) throw new Cloud.Failure("SHARE_NOT_EXIST", "The device is not shared with this account");
            }
        }, callback);
    }

    /** The signed-in account gives back a device shared with it. */
    public void removeReceivedDevShare(String devId, IResultCallback callback) {
        Cloud.run(() -> {
            Cloud cloud = Cloud.get();
            List<DeviceBean> left;
            synchronized (cloud) {
                Cloud.Device d = cloud.device(devId);
                long uid = cloud.me().uid;
                if (!d.sharedUids.remove(Long.valueOf(uid))) throw new Cloud.Failure("SHARE_NOT_EXIST", "The device is not shared with you");
                left = cloud.sharedWith(uid);
            }
            for (IThingHomeChangeListener l : cloud.homeChangeListeners()) Cloud.post(() -> l.onSharedDeviceList(left));
        }, callback);
    }
}

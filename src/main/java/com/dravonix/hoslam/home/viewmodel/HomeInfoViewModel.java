/*
 * Backs the home detail screen: loads the home, its members and its invitation message, edits name
 * or location, and leaves the home. Every request uses the homeId set beforehand and reports
 * through its own single-shot event. The home field is filled only by a successful refreshHome,
 * and updateHome chains into refreshHome, so each successful edit is followed by a fresh HomeBean
 * on the home event.
 */
package com.dravonix.hoslam.home.viewmodel;

import android.app.Application;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;
import com.dravonix.hoslam.base.HomeLocation;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.thingclips.sdk.home.bean.InviteMessageBean;
import com.thingclips.smart.home.sdk.bean.HomeBean;
import com.thingclips.smart.home.sdk.bean.MemberBean;
import com.thingclips.smart.home.sdk.callback.IThingGetMemberListCallback;
import com.thingclips.smart.home.sdk.callback.IThingHomeResultCallback;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingDataCallback;

import java.util.List;

public class HomeInfoViewModel extends BaseViewModel<BaseModel> {
    private long homeId;
    private int inviteType;
    /**
     * Last loaded home; null until refreshHome succeeds, and updateLocation and updateHomeName
     * read it to keep the fields they do not change.
     */
    private HomeBean home;
    private SingleLiveEvent<InviteMessageBean> inviteLiveEvent;
    private SingleLiveEvent<HomeBean> homeLiveEvent;
    private SingleLiveEvent<List<MemberBean>> membersLiveEvent;
    private SingleLiveEvent<Boolean> resultLiveEvent;

    public HomeInfoViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    /**
     * The result event carries false after the error tip, or true on success, so observers get an
     * answer either way.
     */
    public void leaveHome() {
        model.dismissHome(getHomeId(), new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                showTip(errorMessage);
                getResultLiveData().setValue(false);
            }

            @Override
            public void onSuccess() {
                getResultLiveData().setValue(true);
            }
        });
    }

    public SingleLiveEvent<Boolean> getResultLiveData() {
        return resultLiveEvent = getOrCreate(resultLiveEvent);
    }

    public void refreshHome() {
        // Failures are ignored here, leaving home and the home event unchanged.
        model.getHomeDetail(getHomeId(), new IThingHomeResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
            }

            @Override
            public void onSuccess(HomeBean homeBean) {
                home = homeBean;
                getHomeLiveData().setValue(home);
            }
        });
    }

    public long getHomeId() {
        return homeId;
    }

    public void loadInvites() {
        model.getInvitationMessage(getHomeId(), new IThingDataCallback<InviteMessageBean>() {
            @Override
            public void onSuccess(InviteMessageBean result) {
                getInviteLiveData().setValue(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showTip(errorMessage);
            }
        });
    }

    /**
     * Both invite actions only record a type, 2 for accept and 1 for reject, and reload the
     * invitation message; observers of the invite event read getInviteType to decide what to do
     * with the loaded message.
     */
    public void acceptInvite() {
        inviteType = 2;
        loadInvites();
    }

    public void rejectInvite() {
        inviteType = 1;
        loadInvites();
    }

    public SingleLiveEvent<InviteMessageBean> getInviteLiveData() {
        return inviteLiveEvent = getOrCreate(inviteLiveEvent);
    }

    /**
     * Stays 0 until acceptInvite or rejectInvite is called, and then keeps the last value set.
     */
    public int getInviteType() {
        return inviteType;
    }

    public SingleLiveEvent<List<MemberBean>> getMembersLiveData() {
        return membersLiveEvent = getOrCreate(membersLiveEvent);
    }

    public SingleLiveEvent<HomeBean> getHomeLiveData() {
        return homeLiveEvent = getOrCreate(homeLiveEvent);
    }

    public void loadMembers() {
        // Errors are ignored, so the members event only fires on success.
        model.queryMemberList(getHomeId(), new IThingGetMemberListCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
            }

            @Override
            public void onSuccess(List<MemberBean> memberList) {
                getMembersLiveData().setValue(memberList);
            }
        });
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    /**
     * On success the home is reloaded rather than patched locally, so the home event carries the
     * server's copy.
     */
    public void updateHome(String name, double longitude, double latitude, String geoName) {
        model.updateHome(getHomeId(), name, longitude, latitude, geoName, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                showTip(errorMessage);
            }

            @Override
            public void onSuccess() {
                refreshHome();
            }
        });
    }

    /**
     * Keeps the current name and replaces coordinates and address; home must already be loaded,
     * otherwise reading its name throws before any request is sent.
     */
    public void updateLocation(HomeLocation location) {
        updateHome(home.getName(), location.getLongitude(), location.getLatitude(),
                location.getAddress());
    }

    /**
     * Keeps the loaded longitude, latitude and geo name and changes only the name, with the same
     * precondition on home.
     */
    public void updateHomeName(String name) {
        updateHome(name, home.getLon(),
                home.getLat(), home.getGeoName());
    }
}

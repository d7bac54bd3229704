/*
 * Collects the fields of a new home member through setters and sends them as one add request. The
 * screen sets home id, country code, account, nickname and role, then calls submitAddMember, which
 * builds a MemberWrapperBean from the current values and reports the created MemberBean through a
 * single-shot live event, or shows the error message as a tip.
 */
package com.dravonix.hoslam.home.viewmodel;

import android.app.Application;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.thingclips.smart.home.sdk.bean.MemberBean;
import com.thingclips.smart.home.sdk.bean.MemberWrapperBean;
import com.thingclips.smart.sdk.api.IThingDataCallback;

import java.util.ArrayList;
import java.util.List;

public class AddHomeMemberViewModel extends BaseViewModel<BaseModel> {
    private long homeId;
    private String countryCode;
    private String account;
    private String nickName;
    private int role;
    private SingleLiveEvent<MemberBean> memberLiveEvent;

    public AddHomeMemberViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    public String getAccount() {
        return account;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public long getHomeId() {
        return homeId;
    }

    /**
     * Builds a new list on each call with 1 first and 0 second; these are the role values offered,
     * the same pair the member info view model returns.
     */
    public List<Integer> getRoleOptions() {
        List<Integer> list = new ArrayList<>();
        list.add(1);
        list.add(0);
        return list;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRole() {
        return role;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Stores the instance returned by getOrCreate back into the field, so repeated calls and the
     * success callback use the same stored event.
     */
    public SingleLiveEvent<MemberBean> getMemberLiveData() {
        return memberLiveEvent = getOrCreate(memberLiveEvent);
    }

    public void submitAddMember() {
        // Reads the fields at call time, so the setters must run first; an unset role stays 0, and
        // the member is added with auto-accept turned on.
        MemberWrapperBean memberBean = new MemberWrapperBean.Builder()
                .setHomeId(getHomeId())
                .setNickName(getNickName())
                .setCountryCode(getCountryCode())
                .setAccount(getAccount())
                .setRole(getRole())
                .setAutoAccept(true)
                .build();
        model.addMember(memberBean, new IThingDataCallback<MemberBean>() {
            @Override
            public void onSuccess(MemberBean result) {
                getMemberLiveData().setValue(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showTip(errorMessage);
            }
        });
    }
}

/*
 * Backs the detail screen for one member of one home, identified by homeId and memberId set
 * beforehand. loadMember finds that member in the home's member list and stores it; updateNickName
 * and updateRole then send the unchanged field from the stored member so only one value changes.
 * Successful updates patch the stored member and publish it again, and a successful removal
 * publishes the removed member id.
 */
package com.dravonix.hoslam.home.viewmodel;

import android.app.Application;
import android.content.Context;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.ty.api.TuyaHome;
import com.thingclips.smart.home.sdk.bean.MemberBean;
import com.thingclips.smart.home.sdk.bean.MemberWrapperBean;
import com.thingclips.smart.home.sdk.callback.IThingGetMemberListCallback;
import com.thingclips.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public class HomeMemberInfoViewModel extends BaseViewModel<BaseModel> {
    private long homeId;
    private long memberId;
    private MemberBean member;
    private SingleLiveEvent<Long> removeLiveEvent;
    private SingleLiveEvent<MemberBean> memberLiveEvent;

    public HomeMemberInfoViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    public long getHomeId() {
        return homeId;
    }

    public MemberBean getMember() {
        return member;
    }

    public SingleLiveEvent<MemberBean> getMemberLiveData() {
        return memberLiveEvent = getOrCreate(memberLiveEvent);
    }

    public long getMemberId() {
        return memberId;
    }

    /**
     * Label lookup is handed to TuyaHome.getSourceLabel with the given context and role value.
     */
    public String getRoleName(Context context, int role) {
        return TuyaHome.getSourceLabel(context, role);
    }

    /**
     * Returns a fresh list with 1 then 0 on every call.
     */
    public List<Integer> getRoleOptions() {
        List<Integer> list = new ArrayList<>();
        list.add(1);
        list.add(0);
        return list;
    }

    public void loadMember() {
        model.queryMemberList(getHomeId(), new IThingGetMemberListCallback() {
            // Matches against memberId; a match replaces the stored member and publishes it, while
            // no match leaves member unchanged and sends nothing.
            private void updateMemberIfMatch(MemberBean it) {
                if (it.getMemberId() != getMemberId()) return;
                setMember(it);
                getMemberLiveData().setValue(getMember());
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showTip(errorMessage);
            }

            @Override
            public void onSuccess(List<MemberBean> memberList) {
                // A null list is ignored, so the member event does not fire.
                if (memberList == null) return;
                memberList.forEach(it -> {
                    updateMemberIfMatch(it);
                });
            }
        });
    }

    public void removeMember() {
        model.removeMember(getMemberId(), new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                showTip(errorMessage);
            }

            @Override
            public void onSuccess() {
                // Publishes the removed id so the screen can react without reloading the member
                // list.
                getRemoveLiveData().setValue(getMemberId());
            }
        });
    }

    public SingleLiveEvent<Long> getRemoveLiveData() {
        return removeLiveEvent = getOrCreate(removeLiveEvent);
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void updateMember(MemberWrapperBean wrapper) {
        model.updateMember(wrapper, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                showTip(errorMessage);
            }

            @Override
            public void onSuccess() {
                // Copies role and nickname from the sent wrapper onto the stored member instead of
                // reloading, so the published member matches the request just confirmed.
                getMember().setRole(wrapper.getRole());
                getMember().setNickName(wrapper.getNickName());
                getMemberLiveData().setValue(getMember());
            }
        });
    }

    public void updateNickName(String nickName) {
        // Requires loadMember to have stored the member first, since the current role is read from
        // it; the request carries the new nickname with that unchanged role.
        updateMember(new MemberWrapperBean.Builder()
                .setHomeId(getHomeId())
                .setMemberId(getMemberId())
                .setNickName(nickName)
                .setRole(getMember().getRole())
                .build());
    }

    public void updateRole(int role) {
        // Same precondition as updateNickName; keeps the stored nickname and sends the new role.
        updateMember(new MemberWrapperBean.Builder()
                .setHomeId(getHomeId())
                .setMemberId(getMemberId())
                .setNickName(getMember().getNickName())
                .setRole(role)
                .build());
    }
}

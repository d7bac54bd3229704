// Stand-in for the cloud SDK's member service (ThingHomeSdk.getMemberInstance): the members of a
// home in the in-memory cloud, and invitations to join it by code.
package com.thingclips.smart.home.sdk;

import com.thingclips.sdk.home.bean.InviteMessageBean;
import com.thingclips.smart.home.sdk.bean.MemberBean;
import com.thingclips.smart.home.sdk.bean.MemberWrapperBean;
import com.thingclips.smart.home.sdk.callback.IThingGetMemberListCallback;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingDataCallback;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class CloudMember {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static MemberBean toBean(Cloud.Home h, Cloud.Member m) {
        MemberBean b = new MemberBean();
        b.setHomeId(h.id);
        b.setMemberId(m.memberId);
        b.setUid(m.uid);
        b.setNickName(m.name);
        b.setRole(m.role);
        Cloud.Account a = Cloud.get().account(m.uid);
        if (a != null) {
            b.setAccount(a.username);
            b.setHeadPic(a.headPic);
        }
        return b;
    }

    /** The home, when the signed-in account may manage its members (owner or admin). */
    private static Cloud.Home managed(long homeId) {
        Cloud cloud = Cloud.get();
        Cloud.Home h = cloud.myHome(homeId);
        if (cloud.memberOf(h, cloud.me().uid).role < 1) {
            throw new Cloud.Failure("NO_PERMISSION", "Only the owner or an admin can manage members");
        }
        return h;
    }

    private static Cloud.Member member(Cloud.Home h, long memberId) {
        for (Cloud.Member m : h.members) if (m.memberId == memberId) return m;
        throw new Cloud.Failure("MEMBER_NOT_EXIST", "No such member");
    }

    public void queryMemberList(long homeId, IThingGetMemberListCallback callback) {
        Cloud.run(() -> {
            synchronized (Cloud.get()) {
                Cloud.Home h = Cloud.get().myHome(homeId);
                List<MemberBean> list = new ArrayList<>();
                for (Cloud.Member m : h.members) list.add(toBean(h, m));
                return list;
            }
        }, callback::onSuccess, callback::onError);
    }

    public void addMember(MemberWrapperBean wrapper, IThingDataCallback<MemberBean> callback) {
        Cloud.run(() -> {
            Cloud cloud = Cloud.get();
            synchronized (cloud) {
                Cloud.Home h = managed(wrapper.getHomeId());
                if (wrapper.getRole() < 0 || wrapper.getRole() > 1) throw new Cloud.Failure("PARAM_ERROR", "A member is added as member or admin");
                Cloud.Account a = cloud.findAccount(CloudUser.accountKey(wrapper.getCountryCode(), wrapper.getAccount()));
                if (a == null) throw new Cloud.Failure("USER_NOT_EXISTS", "No such account");
                String name = wrapper.getNickName() == null || wrapper.getNickName().isEmpty() ? a.nickName : wrapper.getNickName();
                return toBean(h, cloud.addMember(h, a.uid, name, wrapper.getRole()));
            }
        }, callback);
    }

    public void updateMember(MemberWrapperBean wrapper, IResultCallback callback) {
        Cloud.run(() -> {
            synchronized (Cloud.get()) {
                Cloud.Home h = managed(wrapper.getHomeId());
                Cloud.Member m = member(h, wrapper.getMemberId());
                if (m.role == 2 && wrapper.getRole() != 2 || m.role != 2 && wrapper.getRole() == 2) {
                    throw new Cloud.Failure("NO_PERMISSION", "The owner's role cannot change");
                }
                if (wrapper.getRole() < 0 || wrapper.getRole() > 2) throw new Cloud.Failure("PARAM_ERROR", "Unknown role " + wrapper.getRole());
                if (wrapper.getNickName() != null && !wrapper.getNickName().isEmpty()) m.name = wrapper.getNickName();
                m.role = wrapper.getRole();
            }
        }, callback);
    }

    /** Removes a member by id from whichever of the signed-in account's homes holds it. */
    public void removeMember(long memberId, IResultCallback callback) {
        Cloud.run(() -> {
            Cloud cloud = Cloud.get();
            synchronized (cloud) {
                for (Cloud.Home h : cloud.allHomes()) {
                    for (Cloud.Member m : h.members) {
                        if (m.memberId != memberId) continue;
                        if (m.role == 2) throw new Cloud.Failure("NO_PERMISSION", "The owner cannot be removed");
                        if (m.uid != cloud.me().uid) managed(h.id);
                        h.members.remove(m);
                        return;
                    }
                }
                throw new Cloud.Failure("MEMBER_NOT_EXIST", "No such member");
            }
        }, callback);
    }

    /** Gives the home a new invitation code, which joinHomeByInviteCode accepts. */
    public void getInvitationMessage(long homeId, IThingDataCallback<InviteMessageBean> callback) {
        Cloud.run(() -> {
            synchronized (Cloud.get()) {
                Cloud.Home h = managed(homeId);
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < 8; i++) code.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
                h.inviteCode = code.toString();
                InviteMessageBean b = new InviteMessageBean();
                b.setInvitationCode(h.inviteCode);
                b.setInvitationMsgContent("Join my home \"" + h.name + "\" in the app with the invitation code " + h.inviteCode + ".");
                // The validity is fixed here at three days, in seconds, whereas with the real SDK
                // it comes from the cloud's answer.
                b.setValidTime(3 * 24 * 3600);
                return b;
            }
        }, callback);
    }
}

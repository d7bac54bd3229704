// Stand-in for the cloud SDK's IThingGetMemberListCallback (no registry serves the SDK).
package com.thingclips.smart.home.sdk.callback;

import com.thingclips.smart.home.sdk.bean.MemberBean;

import java.util.List;

public interface IThingGetMemberListCallback {
    void onSuccess(List<MemberBean> memberBeans);

    void onError(String errorCode, String error);
}

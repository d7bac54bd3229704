// Stand-in for the cloud SDK's IGetOtaInfoCallback (no registry serves the SDK).
package com.thingclips.smart.sdk.api;

import com.thingclips.smart.android.device.bean.UpgradeInfoBean;

import java.util.List;

public interface IGetOtaInfoCallback {
    void onSuccess(List<UpgradeInfoBean> list);

    void onFailure(String code, String error);
}

/*
 * Wraps the smart-home SDK behind one object with methods for login and registration, homes and
 * members, device control and sharing, Wi-Fi pairing, timers, push settings, messages and
 * feedback. Most methods forward their arguments to a ThingHomeSdk manager and hand the caller's
 * callback straight through, so results arrive asynchronously there. getDpRecords and
 * getFeedbackDialogList instead call named cloud APIs directly and parse the JSON replies into app
 * beans with fastjson. getMessageList repackages the SDK page as a MessageResult. addTimer,
 * updateTimer and getTimerList share the task name "DRAVONIX", and two shared-preference keys
 * carry the target device and product ids from the save methods to the getters.
 */
package com.dravonix.hoslam.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravonix.hoslam.base.model.DpRecordBean;
import com.dravonix.hoslam.base.model.TimezoneBean;
import com.dravonix.hoslam.feedback.bean.FeedbackDialogBean;
import com.dravonix.hoslam.msg.bean.MessageResult;
import com.dravonix.hoslam.util.CommonUtils;
import com.dravonix.hoslam.util.XLogger;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.thingclips.sdk.home.bean.InviteMessageBean;
import com.thingclips.smart.android.device.builder.ThingTimerBuilder;
import com.thingclips.smart.android.device.enums.TimerDeviceTypeEnum;
import com.thingclips.smart.android.user.api.IBooleanCallback;
import com.thingclips.smart.android.user.api.ILoginCallback;
import com.thingclips.smart.android.user.api.ILogoutCallback;
import com.thingclips.smart.android.user.api.IReNickNameCallback;
import com.thingclips.smart.android.user.api.IRegisterCallback;
import com.thingclips.smart.android.user.api.IResetPasswordCallback;
import com.thingclips.smart.android.user.bean.User;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.home.sdk.api.IThingHomeChangeListener;
import com.thingclips.smart.home.sdk.bean.HomeBean;
import com.thingclips.smart.home.sdk.bean.MemberBean;
import com.thingclips.smart.home.sdk.bean.MemberWrapperBean;
import com.thingclips.smart.home.sdk.bean.SharedUserInfoBean;
import com.thingclips.smart.home.sdk.builder.ActivatorBuilder;
import com.thingclips.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.thingclips.smart.home.sdk.callback.IThingGetMemberListCallback;
import com.thingclips.smart.home.sdk.callback.IThingHomeResultCallback;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.home.sdk.constant.TimerUpdateEnum;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingActivator;
import com.thingclips.smart.sdk.api.IThingActivatorGetToken;
import com.thingclips.smart.sdk.api.IThingDataCallback;
import com.thingclips.smart.sdk.api.IThingSmartActivatorListener;
import com.thingclips.smart.sdk.api.WifiSignalListener;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.thingclips.smart.sdk.bean.Timer;
import com.thingclips.smart.sdk.bean.TimerTask;
import com.thingclips.smart.sdk.bean.feedback.FeedbackBean;
import com.thingclips.smart.sdk.bean.feedback.FeedbackMsgBean;
import com.thingclips.smart.sdk.bean.feedback.FeedbackTypeRespBean;
import com.thingclips.smart.sdk.bean.message.MessageListBean;
import com.thingclips.smart.sdk.bean.message.MessageType;
import com.thingclips.smart.sdk.bean.push.PushStatusBean;
import com.thingclips.smart.sdk.bean.push.PushType;
import com.thingclips.smart.sdk.enums.ActivatorModelEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseModel {

    private Application application;

    public BaseModel(Application application) {
        this.application = application;

    }

    //登录用户
    public User getUser() {
        // Returns its value directly instead of through a callback, as do isLoggedIn,
        // getDeviceBean, getHomeBean, getTimezones and the two target-id getters.
        return ThingHomeSdk.getUserInstance().getUser();
    }

    //检查是否登录
    public boolean isLoggedIn() {
        return ThingHomeSdk.getUserInstance().isLogin();
    }

    public void joinHomeByInviteCode(String inviteCode, IResultCallback callback) {
        // Hands the invite code to the home manager; whether joining succeeded is reported only on
        // callback.
        ThingHomeSdk.getHomeManagerInstance().joinHomeByInviteCode(
                inviteCode,
                callback
        );
    }

    public void loginWithEmail(String countryCode, String email, String password, ILoginCallback callback) {
        // Logs just the country code and email; the password goes to the SDK but not into the log.
        XLogger.logInfo("loginWithEmail " + countryCode + "; " + email);
        ThingHomeSdk.getUserInstance().loginWithEmail(countryCode, email, password, callback);
    }

    /**
     * Same as loginWithEmail, except that a verification code takes the place of the password.
     */
    public void loginWithEmailCode(String countryCode, String email, String code, ILoginCallback callback) {
        XLogger.logInfo("loginWithEmailCode " + countryCode + "; " + email);
        ThingHomeSdk.getUserInstance().loginWithEmailCode(countryCode, email, code, callback);
    }

    /**
     * Phone counterparts of the email logins: this one takes a password and loginWithPhone below
     * takes a verification code; unlike the email versions, neither writes a log line.
     */
    public void loginWithPhonePassword(String countryCode, String phoneNumber, String password, ILoginCallback callback) {
        ThingHomeSdk.getUserInstance().loginWithPhonePassword(countryCode, phoneNumber, password, callback);
    }

    public void loginWithPhone(String countryCode, String phoneNumber, String code, ILoginCallback callback) {
        ThingHomeSdk.getUserInstance().loginWithPhone(countryCode, phoneNumber, code, callback);
    }

    /**
     * Only signs out through the SDK; the saved target device and product ids in shared
     * preferences are left as they are.
     */
    public void logout(ILogoutCallback callback) {
        ThingHomeSdk.getUserInstance().logout(callback);
    }

    //在新手模式中，创建 IThingActivator 实例，并设置监听回调接口。
    public IThingActivator newActivator(Context context, String ssid, String psw, long timeOut, String token, IThingSmartActivatorListener listener) {
        // Configures AP-mode pairing from the Wi-Fi credentials, timeout and token; the returned
        // activator is then driven through startActivator, stopActivator and destroyActivator.
        return ThingHomeSdk.getActivatorInstance().newActivator(new ActivatorBuilder()
                .setContext(context)
                .setSsid(ssid)
                .setPassword(psw)
                .setActivatorModel(ActivatorModelEnum.THING_AP)
                .setTimeOut(timeOut)
                .setToken(token)
                .setListener(listener));
    }

    //执行智能配网动作
    public IThingActivator newMultiActivator(Context context, String ssid, String psw, long timeOut, String token, IThingSmartActivatorListener listener) {
        // Same as newActivator but in EZ mode through newMultiActivator.
        return ThingHomeSdk.getActivatorInstance().newMultiActivator(new ActivatorBuilder()
                .setContext(context)
                .setSsid(ssid)
                .setPassword(psw)
                .setActivatorModel(ActivatorModelEnum.THING_EZ)
                .setTimeOut(timeOut)
                .setToken(token)
                .setListener(listener));
    }

    /**
     * This wrapper and the two below do nothing for a null activator, so teardown code may call
     * them even if newActivator or newMultiActivator was never reached.
     */
    public void destroyActivator(IThingActivator activator) {
        if (activator != null) {
            activator.onDestroy();
        }
    }

    public void startActivator(IThingActivator activator) {
        if (activator != null) {
            activator.start();
        }
    }

    public void stopActivator(IThingActivator activator) {
        if (activator != null) {
            activator.stop();
        }
    }

    /**
     * Fetches a pairing token for home homeId and delivers it on the callback, a value of the kind
     * newActivator and newMultiActivator take as token.
     */
    public void getActivatorToken(long homeId, IThingActivatorGetToken ITuyaActivatorGetToken) {
        ThingHomeSdk.getActivatorInstance().getActivatorToken(homeId, ITuyaActivatorGetToken);
    }

    public void publishDps(String devId, String dps, IResultCallback callback) {
        // Each device call in this class builds a new device handle from devId, as here; dps is
        // sent as the single string given.
        ThingHomeSdk.newDeviceInstance(devId).publishDps(dps, callback);
    }

    /**
     * Both device-share queries go to the SDK's share manager and deliver SharedUserInfoBean
     * results on the callback: a list here, a single bean in queryShareDevFromInfo.
     */
    public void queryDevShareUserList(String devId, IThingResultCallback<List<SharedUserInfoBean>> callback) {
        ThingHomeSdk.getDeviceShareInstance().queryDevShareUserList(devId, callback);
    }

    /**
     * The home list arrives on callback; getHomeBean, getHomeDetail, updateHome and dismissHome
     * each take one homeId.
     */
    public void queryHomeList(IThingGetHomeListCallback callback) {
        ThingHomeSdk.getHomeManagerInstance().queryHomeList(callback);
    }

    public void queryMemberList(long homeId, IThingGetMemberListCallback callback) {
        ThingHomeSdk.getMemberInstance().queryMemberList(homeId, callback);
    }

    public void queryShareDevFromInfo(String devId, IThingResultCallback<SharedUserInfoBean> callback) {
        ThingHomeSdk.getDeviceShareInstance().queryShareDevFromInfo(devId, callback);
    }

    /**
     * Logs the country code and email only; neither the password nor the code reaches the log.
     */
    public void registerAccountWithEmail(String countryCode, String email, String password, String code, IRegisterCallback callback) {
        XLogger.logInfo("registerAccountWithEmail " + countryCode + "; " + email);
        ThingHomeSdk.getUserInstance().registerAccountWithEmail(countryCode, email, password, code, callback);
    }

    /**
     * Phone twin of registerAccountWithEmail, logging the country code and phone number only.
     */
    public void registerAccountWithPhone(String countryCode, String phoneNumber, String password, String code, IRegisterCallback callback) {
        XLogger.logInfo("registerAccountWithPhone " + countryCode + "; " + phoneNumber);
        ThingHomeSdk.getUserInstance().registerAccountWithPhone(countryCode, phoneNumber, password, code, callback);
    }

    /**
     * The listener stays registered with the home manager until unregisterHomeChangeListener
     * receives the same instance.
     */
    public void registerHomeChangeListener(IThingHomeChangeListener listener) {
        ThingHomeSdk.getHomeManagerInstance().registerThingHomeChangeListener(listener);
    }

    public void removeDevice(String devId, IResultCallback callback) {
        ThingHomeSdk.newDeviceInstance(devId).removeDevice(callback);
    }

    public void removeMember(long memberId, IResultCallback callback) {
        ThingHomeSdk.getMemberInstance().removeMember(memberId, callback);
    }

    public void removeReceivedDevShare(String devId, IResultCallback callback) {
        ThingHomeSdk.getDeviceShareInstance().removeReceivedDevShare(devId, callback);
    }

    public void deleteTimer(String devId, Timer timer, IResultCallback callback) {
        // updateTimerStatus takes a list of timer ids, so the one id is wrapped in a one-element
        // list and sent with DELETE; the Timer object itself is not modified.
        ArrayList<String> list = new ArrayList<>();
        list.add(timer.getTimerId());
        ThingHomeSdk.getTimerInstance().updateTimerStatus(devId, TimerDeviceTypeEnum.DEVICE, list, TimerUpdateEnum.DELETE, callback);
    }

    public void renameDevice(String devId, String name, IResultCallback callback) {
        ThingHomeSdk.newDeviceInstance(devId).renameDevice(name, callback);
    }

    public void requestWifiSignal(String devId, WifiSignalListener listener) {
        // The signal reading comes back on listener rather than on an IResultCallback.
        ThingHomeSdk.newDeviceInstance(devId).requestWifiSignal(listener);
    }

    /**
     * Sets a new password for an email account, proven by code; resetPhonePassword below takes the
     * same arguments in the same order for phone accounts.
     */
    public void resetEmailPassword(String countryCode, String email, String newPassword, String code, IResetPasswordCallback callback) {
        ThingHomeSdk.getUserInstance().resetEmailPassword(countryCode, email, newPassword, code, callback);
    }

    public void addFeedback(String content, String contact, String images, int category,
                             IThingDataCallback<FeedbackMsgBean> callback) {
        // All five values reach the feedback manager unchanged; the stored message comes back as a
        // FeedbackMsgBean.
        ThingHomeSdk.getThingFeekback().getFeedbackManager().addFeedback(content, contact, images, category,
                callback);
    }

    public void resetFactory(String devId, IResultCallback callback) {
        ThingHomeSdk.newDeviceInstance(devId).resetFactory(callback);
    }

    public void addMember(MemberWrapperBean memberWrapperBean, IThingDataCallback<MemberBean> callback) {
        // The wrapper bean carries everything about the new member; the member created by the SDK
        // is returned as a MemberBean.
        ThingHomeSdk.getMemberInstance().addMember(memberWrapperBean, callback);
    }

    public void resetPhonePassword(String countryCode, String account, String newPwd, String code,
                                    IResetPasswordCallback callback) {
        ThingHomeSdk.getUserInstance().resetPhonePassword(countryCode, account, newPwd, code,
                callback);
    }

    public void addShareWithHomeId(long homeId, String countryCode, String account, String devId, IThingResultCallback<SharedUserInfoBean> callback) {
        // The share call takes a list of device ids, so this shares exactly one device, devId,
        // with the given account in home homeId.
        ArrayList<String> list = new ArrayList<>();
        list.add(devId);
        ThingHomeSdk.getDeviceShareInstance().addShareWithHomeId(homeId, countryCode, account, list, callback);
    }

    //保存目标设备id
    public void saveTargetDeviceId(String id) {
        // Written through SPStaticUtils under "target_device_id"; getTargetDeviceId reads the same
        // key, so renaming it means changing both.
        SPStaticUtils.put("target_device_id", id);
    }

    //设置闹钟
    public void addTimer(String id, String loops, Map<String, Object> dps, String aliasName, String customName, boolean customNameChecked, IResultCallback callback) {
        // actions becomes the JSON object {"dps": dps, "time": customName}, pretty-printed because
        // of the second toJSONString argument. updateTimer builds the same shape, so change both
        // together.
        Map<String, Object> map = new HashMap<>();
        // customName is stored inside actions as "time", while customNameChecked is used
        // separately as the appPush flag.
        map.put("dps", dps);
        map.put("time", customName);
        // The task name "DRAVONIX" must match the one getTimerList queries, otherwise the new timer
        // is left out of that list.
        ThingTimerBuilder builder = new ThingTimerBuilder.Builder()
                .taskName("DRAVONIX")
                .devId(id)
                .deviceType(TimerDeviceTypeEnum.DEVICE)
                .actions(JSON.toJSONString(map, true))
                .loops(loops)
                .aliasName(aliasName)
                .status(1)
                .appPush(customNameChecked)
                .build();
        // loops and aliasName pass through unchanged; the builder already holds the device id, so
        // only it and the callback go to the timer manager.
        ThingHomeSdk.getTimerInstance().addTimer(builder, callback);
    }

    public void saveTargetProductId(String id) {
        // Pairs with getTargetProductId through the "target_product_id" key in the same
        // preferences.
        SPStaticUtils.put("target_product_id", id);
    }

    public void cancelAccount(IResultCallback callback) {
        ThingHomeSdk.getUserInstance().cancelAccount(callback);
    }

    public void sendVerifyCode(String countryCode, String account, int verifyType, IResultCallback callback) {
        // Logs account, country code and verifyType; checkCode takes the same countryCode, account
        // and verifyType along with the received code.
        XLogger.logInfo("sendVerifyCode " + account + "; " + countryCode + "; " + verifyType);
        ThingHomeSdk.getUserInstance().sendVerifyCodeWithUserName(countryCode, "", account, verifyType, callback);
    }

    public void checkCode(String countryCode, String account, String code, int verifyType, IResultCallback callback) {
        ThingHomeSdk.getUserInstance().checkCodeWithUserName(countryCode, "", account, code, verifyType, callback);
    }

    //开关APP通知
    public void setPushStatus(boolean on, IThingDataCallback<Boolean> callback) {
        // Master switch for app push; setPushStatusByType sets one PushType, and getPushStatus and
        // getPushStatusByType read the settings back.
        ThingHomeSdk.getPushInstance().setPushStatus(on, callback);
    }

    //创建家庭
    public void createHome(String name, double lon, double lat, String geoName, IThingHomeResultCallback callback) {
        ThingHomeSdk.getHomeManagerInstance().createHome(
                name, // Your home name
                lon, // Longitude of your home location
                lat, // Latitude of your home location
                geoName, // Home city name
                new ArrayList<>(), // Empty room list
                callback);
    }

    //开关某服务器消息
    public void setPushStatusByType(PushType pushType, boolean status, IThingDataCallback<Boolean> callback) {
        ThingHomeSdk.getPushInstance().setPushStatusByType(pushType, status, callback);
    }

    //删除通知消息
    public void deleteMessages(List<String> list, IBooleanCallback callback) {
        ThingHomeSdk.getMessageInstance().deleteMessages(list, callback);
    }

    public void disableDevShare(String devId, long userId, IResultCallback callback) {
        ThingHomeSdk.getDeviceShareInstance().disableDevShare(devId, userId, callback);
    }

    public void dismissHome(long homeId, IResultCallback callback) {
        // Builds a fresh home handle for homeId on each call, the same way updateHome, getHomeBean
        // and getHomeDetail do.
        ThingHomeSdk.newHomeInstance(homeId).dismissHome(callback);
    }

    public void unregisterHomeChangeListener(IThingHomeChangeListener listener) {
        ThingHomeSdk.getHomeManagerInstance().unRegisterThingHomeChangeListener(listener);
    }

    public void updateHome(long homeId, String name, double lon, double lat, String geoName, IResultCallback callback) {
        ThingHomeSdk.newHomeInstance(homeId).updateHome(name, lon, lat, geoName, callback);
    }

    public DeviceBean getDeviceBean(String devId) {
        // Read synchronously from the SDK's data instance; unlike the other device methods, no
        // device handle is created.
        return ThingHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    public void updateIcon(String devId, String path, IResultCallback callback) {
        // path is wrapped in a File as given; opening and reading it is left to the SDK.
        ThingHomeSdk.newDeviceInstance(devId).updateIcon(new File(path), callback);
    }

    public String getTargetDeviceId() {
        return SPStaticUtils.getString("target_device_id");
    }

    public void updateMember(MemberWrapperBean memberWrapperBean, IResultCallback callback) {
        // Takes the same wrapper type as addMember, but reports only success or failure.
        ThingHomeSdk.getMemberInstance().updateMember(memberWrapperBean, callback);
    }

    //获取某个dp点记录
    public void getDpRecords(String id, String dps, int pageSize, int page, IThingDataCallback<List<DpRecordBean>> resultCallback) {
        // page is zero-based: offset is page * pageSize, so page 2 with pageSize 20 asks for
        // records 40 to 59.
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("devId", id);
        requestParam.put("dpIds", dps);
        requestParam.put("offset", page * pageSize);
        requestParam.put("limit", pageSize);
        requestParam.put("startTime", "");
        requestParam.put("endTime", "");
        requestParam.put("sortType", "DESC");

        // Calls the named cloud API, version "1.0", directly and requests the raw reply as a
        // String so it can be parsed here instead of by the SDK.
        ThingHomeSdk.getRequestInstance().requestWithApiName("tuya.m.smart.operate.all.log", "1.0", requestParam, String.class, new IThingDataCallback<String>() {

            @Override
            public void onSuccess(String result) {
                XLogger.logDebug("getDpRecord onSuccess " + result);
                List<DpRecordBean> list = new ArrayList<>();
                JSONObject jsonObject = JSON.parseObject(result);
                jsonObject.getIntValue("total");
                JSONArray jsonArray = jsonObject.getJSONArray("dps");
                // Each element of the "dps" array yields at most one DpRecordBean, in the reply's
                // order.
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String value = object.getString("value");
                    // Entries whose value is "0" are dropped before any other check.
                    if (value.equals("0")) continue;
                    int dpId = object.getIntValue("dpId");
                    // dps must parse as a single integer: entries for any other dpId are skipped,
                    // and a value such as "1,2" makes parseInt throw NumberFormatException. With
                    // dps "1" and entries {dpId 1, value "0"}, {dpId 1, value "5", timeStr t1},
                    // {dpId 2, value "3"}, only the second survives.
                    if (dpId != Integer.parseInt(dps)) continue;
                    DpRecordBean dpRecordBean = new DpRecordBean();
                    // The bean's fields are filled by position rather than by name: count gets the
                    // dpId, startTime the timeStr and endTime the value, so the survivor above
                    // becomes count 1, startTime t1, endTime "5".
                    dpRecordBean.setCount(dpId);
                    dpRecordBean.setStartTime(object.getString("timeStr"));
                    dpRecordBean.setEndTime(value);
                    list.add(dpRecordBean);
                }
                // With a null resultCallback the request still runs, but the parsed list is
                // discarded.
                if (resultCallback != null)
                    resultCallback.onSuccess(list);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                XLogger.logDebug("getDpRecord onError " + errorCode + " " + errorMessage);
                // Errors are logged and passed on unchanged, unless resultCallback is null.
                if (resultCallback != null)
                    resultCallback.onError(errorCode, errorMessage);
            }
        });
    }

    public void updateNickName(String nickName, IReNickNameCallback callback) {
        ThingHomeSdk.getUserInstance().updateNickName(nickName, callback);
    }

    //获取反馈消息
    public void getFeedbackDialogList(String id, int type, int pageSize, int page, IThingDataCallback<List<FeedbackDialogBean>> resultCallback) {
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("ctime", "");
        requestParam.put("limit", pageSize);
        // Same zero-based paging as getDpRecords: page 1 with pageSize 10 sends offset 10 and
        // limit 10.
        requestParam.put("offset", page * pageSize);
        requestParam.put("hdId", id);
        requestParam.put("hdType", type);
        // Like getDpRecords, this asks for the raw String reply and builds the beans from its
        // "list" array.
        ThingHomeSdk.getRequestInstance().requestWithApiName("s.m.feedback.dialog.list", "1.0", requestParam, String.class, new IThingDataCallback<String>() {

            @Override
            public void onSuccess(final String result) {
                XLogger.logDebug("getFeedbackDialogList onSuccess " + result);
                List<FeedbackDialogBean> list = new ArrayList<>();
                JSONObject jsonObject = JSON.parseObject(result);
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                // Each element of "list" yields exactly one FeedbackDialogBean, in reply order,
                // with no filtering, unlike getDpRecords.
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    FeedbackDialogBean feedbackDialogBean = new FeedbackDialogBean();
                    // title holds hdId, kind hdType, state isRead and count the reply's type
                    // field; content is copied as is.
                    feedbackDialogBean.setTitle(object.getString("hdId"));
                    feedbackDialogBean.setKind(object.getIntValue("hdType"));
                    feedbackDialogBean.setContent(object.getString("content"));
                    // ctime is read as whole seconds and multiplied by 1000 before formatting, so
                    // "12" becomes 12000 ms; a missing or non-numeric ctime makes Long.parseLong
                    // throw inside this callback.
                    feedbackDialogBean.setTip(TimeUtils.millis2String(Long.parseLong(object.getString("ctime")) * 1000));
                    feedbackDialogBean.setState(object.getIntValue("isRead"));
                    feedbackDialogBean.setCount(object.getIntValue("type"));
                    list.add(feedbackDialogBean);
                }
                XLogger.logInfo("getFeedbackDialogList onSuccess " + list.size());
                if (resultCallback != null)
                    resultCallback.onSuccess(list);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                XLogger.logInfo("getFeedbackDialogList onError " + errorCode + " ; " + errorMessage);
                if (resultCallback != null)
                    resultCallback.onError(errorCode, errorMessage);
            }
        });
    }

    //修改时区
    public void updateTimeZone(String id, IResultCallback callback) {
        ThingHomeSdk.getUserInstance().updateTimeZone(id, callback);
    }

    public void getFeedbackList(IThingDataCallback<List<FeedbackBean>> callback) {
        ThingHomeSdk.getThingFeekback().getFeedbackManager().getFeedbackList(callback);
    }

    public void updateTimer(String uniId, long id, String uniName, Map<String, Object> dpValue, String timeName, String customName, boolean customNameChecked, IResultCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("dps", dpValue);
        map.put("time", customName);
        // Targets the existing timer with timerId id on device uniId, with uniName as loops and
        // timeName as alias. It keeps the task name and actions shape of addTimer, so the edited
        // timer still matches getTimerList.
        ThingTimerBuilder builder = new ThingTimerBuilder.Builder()
                .taskName("DRAVONIX")
                .timerId(id)
                .devId(uniId)
                .deviceType(TimerDeviceTypeEnum.DEVICE)
                .actions(JSON.toJSONString(map, true))
                .loops(uniName)
                .aliasName(timeName)
                .status(1)
                .appPush(customNameChecked)
                .build();
        ThingHomeSdk.getTimerInstance().updateTimer(builder, callback);
    }

    public void getFeedbackTypes(IThingDataCallback<List<FeedbackTypeRespBean>> callback) {
        ThingHomeSdk.getThingFeekback().getFeedbackManager().getFeedbackType(callback);
    }

    public void toggleTimer(String devId, Timer timer, IResultCallback callback) {
        ArrayList<String> list = new ArrayList<>();
        list.add(timer.getTimerId());
        // Sends the opposite of the timer's current state: an open timer gets CLOSE and a closed
        // one OPEN. The passed Timer keeps its old isOpen value, so toggling the same object again
        // without refreshing it sends the same command.
        ThingHomeSdk.getTimerInstance().updateTimerStatus(devId, TimerDeviceTypeEnum.DEVICE, list, timer.isOpen() ? TimerUpdateEnum.CLOSE : TimerUpdateEnum.OPEN, callback);
    }

    public HomeBean getHomeBean(long homeId) {
        return ThingHomeSdk.newHomeInstance(homeId).getHomeBean();
    }

    public void updateUserInfo(IResultCallback callback) {
        ThingHomeSdk.getUserInstance().updateUserInfo(callback);
    }

    public void getHomeDetail(long homeId, IThingHomeResultCallback callback) {
        ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(callback);
    }

    public void uploadUserAvatar(String uniId, IBooleanCallback callback) {
        // uniId is treated as the file path of the avatar image.
        ThingHomeSdk.getUserInstance().uploadUserAvatar(new File(uniId), callback);
    }

    public void getInvitationMessage(long id, IThingDataCallback<InviteMessageBean> callback) {
        ThingHomeSdk.getMemberInstance().getInvitationMessage(id, callback);
    }

    public void getMessageList(MessageType messageType, int pageSize, int page, IThingDataCallback<MessageResult> resultCallback) {
        // Same zero-based paging: offset page * pageSize and limit pageSize go to the message
        // manager with the requested type.
        ThingHomeSdk.getMessageInstance().getMessageListByMsgType(page * pageSize, pageSize, messageType, new IThingDataCallback<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean bean) {
                // When the SDK delivers a null bean, resultCallback receives neither onSuccess nor
                // onError.
                if (bean != null) {
                    MessageResult messageResult = new MessageResult();
                    // The requested messageType is stored in the result next to the page's data
                    // and total count.
                    messageResult.setMessageType(messageType);
                    messageResult.setDatas(bean.getDatas());
                    messageResult.setTotalCount(bean.getTotalCount());
                    XLogger.logInfo("getMessageListByMsgType " + messageType + " onSuccess totalCount:" + messageResult.getTotalCount());
                    if (resultCallback != null)
                        resultCallback.onSuccess(messageResult);
                }
            }

            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("getMessageListByMsgType " + messageType + " onError " + code + " ; " + error);
                if (resultCallback != null)
                    resultCallback.onError(code, error);
            }
        });
    }

    //获取产品id
    public String getTargetProductId() {
        return SPStaticUtils.getString("target_product_id");
    }

    public void getPushStatus(IThingResultCallback<PushStatusBean> callback) {
        ThingHomeSdk.getPushInstance().getPushStatus(callback);
    }

    public void getPushStatusByType(PushType pushType, IThingDataCallback<Boolean> callback) {
        ThingHomeSdk.getPushInstance().getPushStatusByType(pushType, callback);
    }

    public List<TimezoneBean> getTimezones() {
        return CommonUtils.getTimezones();
    }

    //获取定时器列表
    public void getTimerList(String timerId, IThingDataCallback<TimerTask> callback) {
        // Uses the same "DRAVONIX" task name that addTimer and updateTimer write.
        ThingHomeSdk.getTimerInstance().getTimerList("DRAVONIX", timerId, TimerDeviceTypeEnum.DEVICE, callback);
    }
}

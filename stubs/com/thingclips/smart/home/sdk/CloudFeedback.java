// Stand-in for the cloud SDK's feedback service (ThingHomeSdk.getThingFeekback().getFeedbackManager()):
// feedback conversations of each account in the in-memory cloud. A conversation is about one
// subject (hdId, hdType): the app itself (type 0) or one of the account's devices (type 2).
package com.thingclips.smart.home.sdk;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.thingclips.smart.sdk.api.IThingDataCallback;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.thingclips.smart.sdk.bean.feedback.FeedbackBean;
import com.thingclips.smart.sdk.bean.feedback.FeedbackMsgBean;
import com.thingclips.smart.sdk.bean.feedback.FeedbackTypeBean;
import com.thingclips.smart.sdk.bean.feedback.FeedbackTypeRespBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CloudFeedback {
    private static final int TYPE_APP = 0;
    private static final int TYPE_DEVICE = 2;
    private static final List<FeedbackMsgBean> ENTRIES = new ArrayList<>();
    private static final Map<Long, Long> OWNERS = new LinkedHashMap<>();
    private static final Map<String, String> TITLES = new LinkedHashMap<>();
    private static long nextId = 1;

    public CloudFeedback getFeedbackManager() {
        return this;
    }

    private static String appName() {
        android.app.Application app = ThingHomeSdk.getApplication();
        return app == null ? "App" : String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }

    /** The subjects: the app, and each device the account sees. */
    public void getFeedbackType(IThingDataCallback<List<FeedbackTypeRespBean>> callback) {
        Cloud.run(() -> {
            Cloud cloud = Cloud.get();
            List<FeedbackTypeBean> devices = new ArrayList<>();
            synchronized (cloud) {
                long uid = cloud.me().uid;
                List<DeviceBean> seen = new ArrayList<>(cloud.sharedWith(uid));
                for (Cloud.Home h : cloud.allHomes()) {
                    if (cloud.memberOf(h, uid) != null) for (Cloud.Device d : cloud.devicesOfHome(h.id)) seen.add(d.bean);
                }
                for (DeviceBean d : seen) devices.add(type(d.getName(), d.getDevId(), TYPE_DEVICE));
            }
            List<FeedbackTypeBean> app = new ArrayList<>();
            app.add(type(appName(), "app", TYPE_APP));
            List<FeedbackTypeRespBean> groups = new ArrayList<>();
            groups.add(group("app", app));
            if (!devices.isEmpty()) groups.add(group("device", devices));
            return groups;
        }, callback);
    }

    private static FeedbackTypeBean type(String title, String hdId, int hdType) {
        FeedbackTypeBean t = new FeedbackTypeBean();
        t.setTitle(title);
        t.setHdId(hdId);
        t.setHdType(hdType);
        return t;
    }

    private static FeedbackTypeRespBean group(String name, List<FeedbackTypeBean> list) {
        FeedbackTypeRespBean g = new FeedbackTypeRespBean();
        g.setType(name);
        g.setList(list);
        return g;
    }

    public void addFeedback(String content, String contact, String hdId, int hdType, IThingDataCallback<FeedbackMsgBean> callback) {
        Cloud.run(() -> {
            long uid = Cloud.get().me().uid;
            if (content == null || content.trim().isEmpty()) throw new Cloud.Failure("PARAM_ERROR", "The feedback is empty");
            String title;
            if (hdType == TYPE_DEVICE) {
                Cloud.Device d = Cloud.get().device(hdId);
                title = d.bean.getName();
            } else {
                title = appName();
            }
            FeedbackMsgBean m = new FeedbackMsgBean();
            m.setHdId(hdId == null ? "" : hdId);
            m.setHdType(hdType);
            m.setContent(content.trim());
            m.setContact(contact);
            m.setCtime(System.currentTimeMillis() / 1000);
            synchronized (ENTRIES) {
                m.setId(nextId++);
                ENTRIES.add(m);
                OWNERS.put(m.getId(), uid);
                TITLES.put(m.getHdType() + ":" + m.getHdId(), title);
            }
            return m;
        }, callback);
    }

    private static List<FeedbackMsgBean> mine(long uid) {
        List<FeedbackMsgBean> list = new ArrayList<>();
        for (FeedbackMsgBean m : ENTRIES) if (OWNERS.get(m.getId()) == uid) list.add(m);
        return list;
    }

    /** The account's conversations, each with its latest entry, newest first. */
    public void getFeedbackList(IThingDataCallback<List<FeedbackBean>> callback) {
        Cloud.run(() -> {
            long uid = Cloud.get().me().uid;
            Map<String, FeedbackBean> byKey = new LinkedHashMap<>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            synchronized (ENTRIES) {
                List<FeedbackMsgBean> list = mine(uid);
                for (int i = list.size() - 1; i >= 0; i--) {
                    FeedbackMsgBean m = list.get(i);
                    String key = m.getHdType() + ":" + m.getHdId();
                    if (byKey.containsKey(key)) continue;
                    FeedbackBean b = new FeedbackBean();
                    b.setTitle(TITLES.get(key));
                    b.setHdId(m.getHdId());
                    b.setHdType(m.getHdType());
                    b.setContent(m.getContent());
                    b.setCtime(m.getCtime());
                    b.setDateTime(format.format(new Date(m.getCtime() * 1000)));
                    byKey.put(key, b);
                }
            }
            return new ArrayList<>(byKey.values());
        }, callback);
    }

    /** The entries of one conversation: {list: [{hdId, hdType, content, ctime, isRead, type}]}. */
    static String dialogList(Map<String, Object> params) {
        long uid = Cloud.get().me().uid;
        String hdId = String.valueOf(params.get("hdId"));
        int hdType = Integer.parseInt(String.valueOf(params.get("hdType")));
        int offset = Integer.parseInt(String.valueOf(params.get("offset")));
        int limit = Integer.parseInt(String.valueOf(params.get("limit")));
        JSONArray list = new JSONArray();
        synchronized (ENTRIES) {
            List<FeedbackMsgBean> entries = new ArrayList<>();
            for (FeedbackMsgBean m : mine(uid)) if (m.getHdType() == hdType && m.getHdId().equals(hdId)) entries.add(m);
            for (int i = offset; i < entries.size() && i < offset + limit; i++) {
                FeedbackMsgBean m = entries.get(i);
                JSONObject o = new JSONObject();
                o.put("hdId", m.getHdId());
                o.put("hdType", m.getHdType());
                o.put("content", m.getContent());
                o.put("ctime", String.valueOf(m.getCtime()));
                // Every entry is reported as read (isRead 1) and as type 0, fixed values in this
                // stub, whereas the real service reports each entry's own read state and kind.
                o.put("isRead", 1);
                o.put("type", 0);
                list.add(o);
            }
        }
        JSONObject result = new JSONObject();
        result.put("list", list);
        return result.toJSONString();
    }
}

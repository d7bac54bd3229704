// Stand-in for the cloud SDK's raw request service (ThingHomeSdk.getRequestInstance): answers the
// few service calls the app makes by name, from the in-memory cloud.
package com.thingclips.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.thingclips.smart.sdk.api.IThingDataCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CloudRequest {

    /**
     * The version argument is ignored in this stub, while the real SDK sends the API name and
     * version together to the cloud.
     */
    public <T> void requestWithApiName(String apiName, String version, Map<String, Object> params, Class<T> type,
                                       IThingDataCallback<T> callback) {
        Cloud.run(() -> call(apiName, params, true, type), callback);
    }

    public <T> void requestWithApiNameWithoutSession(String apiName, String version, Map<String, Object> params,
                                                     Class<T> type, IThingDataCallback<T> callback) {
        Cloud.run(() -> call(apiName, params, false, type), callback);
    }

    /** Answers a service call by name; the answer is JSON, given as a string or parsed into type. */
    public static <T> T call(String apiName, Map<String, Object> params, boolean session, Class<T> type) {
        if (session) Cloud.get().me();
        String json = answer(apiName, params);
        return type == String.class ? type.cast(json) : JSON.parseObject(json, type);
    }

    private static String answer(String apiName, Map<String, Object> params) {
        switch (apiName) {
            case "tuya.m.country.list":
                return Regions.json();
            case "tuya.m.smart.operate.all.log":
                return operateLog(params);
            case "s.m.feedback.dialog.list":
                return CloudFeedback.dialogList(params);
            case "tuya.m.i18n.get":
                return JSON.toJSONString(Cloud.get().product(String.valueOf(params.get("productId"))).i18n);
            // Only these four service names get an answer in this stub, and any other name fails
            // here; the real service passes any API name on to the cloud.
            default:
                throw new Cloud.Failure("API_NOT_FOUND", "Unknown service call " + apiName);
        }
    }

    private static int intParam(Map<String, Object> params, String key, int otherwise) {
        Object v = params.get(key);
        return v == null || v.toString().isEmpty() ? otherwise : Integer.parseInt(v.toString());
    }

    /** Past values of the device's dps: {total, dps: [{dpId, value, timeStr}]}, newest first unless sortType is ASC. */
    private static String operateLog(Map<String, Object> params) {
        Cloud.Device d = Cloud.get().device(String.valueOf(params.get("devId")));
        List<String> ids = new ArrayList<>();
        for (String id : String.valueOf(params.get("dpIds")).split(",")) ids.add(id.trim());
        List<Cloud.DpRecord> hits = new ArrayList<>();
        synchronized (Cloud.get()) {
            for (Cloud.DpRecord r : d.log) if (ids.contains(r.dpId)) hits.add(r);
        }
        if (!"ASC".equals(params.get("sortType"))) java.util.Collections.reverse(hits);
        int offset = intParam(params, "offset", 0);
        int limit = intParam(params, "limit", hits.size());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        JSONArray dps = new JSONArray();
        for (int i = offset; i < hits.size() && i < offset + limit; i++) {
            Cloud.DpRecord r = hits.get(i);
            JSONObject o = new JSONObject();
            o.put("dpId", Integer.parseInt(r.dpId));
            o.put("value", String.valueOf(r.value));
            o.put("timeStr", format.format(new Date(r.time)));
            o.put("timeStamp", r.time / 1000);
            dps.add(o);
        }
        JSONObject result = new JSONObject();
        result.put("total", hits.size());
        result.put("dps", dps);
        return result.toJSONString();
    }
}

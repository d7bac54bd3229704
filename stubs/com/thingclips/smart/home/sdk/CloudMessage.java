// Stand-in for the cloud SDK's message service (ThingHomeSdk.getMessageInstance): the message
// centre of each account in the in-memory cloud. The cloud posts an alarm when a device reports a
// fault (a non-zero bitmap dp) and a notice when a device ends a task (its "status" dp goes from
// working back to rest).
package com.thingclips.smart.home.sdk;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.thingclips.smart.android.device.bean.SchemaBean;
import com.thingclips.smart.android.user.api.IBooleanCallback;
import com.thingclips.smart.sdk.api.IThingDataCallback;
import com.thingclips.smart.sdk.bean.message.MessageBean;
import com.thingclips.smart.sdk.bean.message.MessageListBean;
import com.thingclips.smart.sdk.bean.message.MessageType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CloudMessage {
    /** Values of a "status" dp that mean the device is at rest, not doing a task. */
    private static final List<String> AT_REST = Arrays.asList(
            "standby", "sleep", "charging", "charge_done", "goto_charge", "fault", "paused");

    private static final List<Msg> MESSAGES = new ArrayList<>();
    private static long nextId = 1;

    private static final class Msg {
        String id;
        long uid;
        MessageType type;
        String content;
        String typeContent;
        String icon;
        String devId;
        long time;
    }

    /** Posts a message to every account that sees the device: its home's members and those it is shared with. */
    public static void post(Cloud.Device d, MessageType type, String typeContent, String content) {
        List<Long> uids = new ArrayList<>(d.sharedUids);
        Cloud.Home h = Cloud.get().findHome(d.homeId);
        if (h != null) for (Cloud.Member m : h.members) uids.add(m.uid);
        synchronized (MESSAGES) {
            for (long uid : uids) {
                Msg m = new Msg();
                m.id = String.valueOf(nextId++);
                m.uid = uid;
                m.type = type;
                m.content = content;
                m.typeContent = typeContent;
                m.icon = d.bean.getIconUrl();
                m.devId = d.bean.getDevId();
                m.time = System.currentTimeMillis();
                MESSAGES.add(m);
            }
        }
        Log.i(Cloud.TAG, type + " message: " + content);
    }

    static void watch(Cloud.Device d, Map<String, Object> before, Map<String, Object> dps) {
        if (d.bean.getProductBean() == null) return;
        Map<String, SchemaBean> schemas = d.bean.getSchemaMap();
        for (Map.Entry<String, Object> e : dps.entrySet()) {
            SchemaBean s = schemas.get(e.getKey());
            if (s == null) continue;
            Object old = before.get(e.getKey());
            String value = String.valueOf(e.getValue());
            if (isBitmap(s) && !"0".equals(value) && !value.equals(String.valueOf(old))) {
                post(d, MessageType.MSG_REPORT, "Fault", d.bean.getName() + ": " + faultText(s, value));
            }
            if ("status".equals(s.getCode()) && old != null && !AT_REST.contains(String.valueOf(old))
                    && AT_REST.contains(value) && !"fault".equals(value)) {
                post(d, MessageType.MSG_NOTIFY, "Task finished", d.bean.getName() + " has finished its task (" + value + ")");
            }
        }
    }

    private static boolean isBitmap(SchemaBean s) {
        if ("bitmap".equals(s.getType())) return true;
        JSONObject p = s.getProperty() == null ? null : JSON.parseObject(s.getProperty());
        return p != null && "bitmap".equals(p.getString("type"));
    }

    /** The names of the fault bits set, from the schema's "label" list, else the bit numbers. */
    private static String faultText(SchemaBean s, String value) {
        long bits;
        try {
            bits = Long.parseLong(value);
        } catch (NumberFormatException e) {
            return "fault " + value;
        }
        JSONObject p = s.getProperty() == null ? null : JSON.parseObject(s.getProperty());
        JSONArray labels = p == null ? null : p.getJSONArray("label");
        List<String> names = new ArrayList<>();
        for (int bit = 0; bit < 64; bit++) {
            if ((bits >> bit & 1) == 0) continue;
            names.add(labels != null && bit < labels.size() ? labels.getString(bit) : "fault " + bit);
        }
        return String.join(", ", names);
    }

    public void getMessageListByMsgType(int offset, int limit, MessageType type, IThingDataCallback<MessageListBean> callback) {
        Cloud.run(() -> {
            long uid = Cloud.get().me().uid;
            List<Msg> mine = new ArrayList<>();
            synchronized (MESSAGES) {
                for (int i = MESSAGES.size() - 1; i >= 0; i--) {
                    Msg m = MESSAGES.get(i);
                    if (m.uid == uid && m.type == type) mine.add(m);
                }
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            List<MessageBean> page = new ArrayList<>();
            for (int i = offset; i < mine.size() && i < offset + limit; i++) {
                Msg m = mine.get(i);
                MessageBean b = new MessageBean();
                b.setId(m.id);
                b.setMsgType(m.type.ordinal());
                b.setMsgContent(m.content);
                b.setMsgTypeContent(m.typeContent);
                b.setIcon(m.icon);
                b.setMsgSrcId(m.devId);
                b.setTime(m.time / 1000);
                b.setDateTime(format.format(new Date(m.time)));
                page.add(b);
            }
            MessageListBean list = new MessageListBean();
            list.setDatas(page);
            list.setTotalCount(mine.size());
            return list;
        }, callback);
    }

    public void deleteMessages(List<String> ids, IBooleanCallback callback) {
        Cloud.run(() -> {
            long uid = Cloud.get().me().uid;
            synchronized (MESSAGES) {
                MESSAGES.removeIf(m -> m.uid == uid && ids.contains(m.id));
            }
            return null;
        }, v -> callback.onSuccess(), callback::onError);
    }
}

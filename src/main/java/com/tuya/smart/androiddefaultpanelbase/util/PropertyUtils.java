/*
 * Turns a data point's property JSON into enum lists, a list of integer labels or a
 * PanelValueBean. Every reader goes through parse, which maps null, empty or unparsable text to an
 * empty object, so missing keys read as null or zero instead of throwing.
 */
package com.tuya.smart.androiddefaultpanelbase.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.androiddefaultpanelbase.bean.property.PanelValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a data point's property text: an enum's {"range":[...]} or an integer's
 * {"min":..,"max":..,"step":..,"scale":..,"unit":..}. Text that is not a JSON object reads as empty.
 */
public class PropertyUtils {
    private static JSONObject parse(String property) {
        if (property == null || property.isEmpty()) return new JSONObject();
        try {
            JSONObject object = JSON.parseObject(property);
            // A null parse result is replaced too, so callers never get null.
            return object == null ? new JSONObject() : object;
        } catch (JSONException | ClassCastException e) {
            // Either failure gives an empty object, so a broken property reads as no range and
            // zero limits.
            return new JSONObject();
        }
    }

    public static List<String> getEnumList(String property) {
        List<String> list = new ArrayList<>();
        for (Object value : getEnumObjectList(property)) {
            // String.valueOf turns numbers into their digits and a null entry into "null".
            list.add(String.valueOf(value));
        }
        return list;
    }

    public static List<Object> getEnumObjectList(String property) {
        JSONArray range = parse(property).getJSONArray("range");
        // Copies the range into a new list, or gives an empty list when there is no "range" key.
        return range == null ? new ArrayList<>() : new ArrayList<>(range);
    }

    /**
     * Every value from min to max, one by one: the labels of a picker over that range.
     */
    public static List<Object> getValueObjectList(String property) {
        PanelValueBean bean = toPanelValue(property);
        List<Object> list = new ArrayList<>();
        // min and max are both included and step is ignored: min 0 and max 3 give 0, 1, 2, 3. A
        // max below min gives an empty list.
        for (int value = bean.min; value <= bean.max; value++) {
            list.add(value);
        }
        return list;
    }

    public static PanelValueBean toPanelValue(String property) {
        JSONObject object = parse(property);
        PanelValueBean bean = new PanelValueBean();
        bean.min = object.getIntValue("min");
        bean.max = object.getIntValue("max");
        // step defaults to 1 only when the key is absent. min, max and scale read as 0 when
        // missing, and unit as null.
        bean.step = object.containsKey("step") ? object.getIntValue("step") : 1;
        bean.scale = object.getIntValue("scale");
        bean.unit = object.getString("unit");
        return bean;
    }
}

package com.tuya.smart.androiddefaultpanelbase.common.utils;

import com.blankj.utilcode.util.StringUtils;
import com.tuya.smart.androiddefaultpanelbase.R;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

/**
 * The panel's texts: a map of language to (key to text), keys "dp_<code>" for a point's name and
 * "dp_<code>_<value>" for a value's name. The device's language is used, else English; a key with
 * no text gives the default passed in.
 */
public class DefaultPanelI18NUtil {
    private static final DefaultPanelI18NUtil INSTANCE = new DefaultPanelI18NUtil();
    private Map<String, Map<String, Object>> resultMap = Collections.emptyMap();

    public static DefaultPanelI18NUtil getInstance() {
        return INSTANCE;
    }

    public void setResultMap(Map<String, Map<String, Object>> resultMap) {
        this.resultMap = resultMap == null ? Collections.<String, Map<String, Object>>emptyMap() : resultMap;
    }

    public void resetData() {
        resultMap = Collections.emptyMap();
    }

    public String getI18nValue(String code, String defaultValue) {
        return text("dp_" + code, defaultValue);
    }

    public String getI18nValue(String code, String key, String defaultValue) {
        return text("dp_" + code + "_" + key, defaultValue);
    }

    public String getOpenStr() {
        return StringUtils.getString(R.string.tuya_standard_panel_open);
    }

    public String getOffStr() {
        return StringUtils.getString(R.string.tuya_standard_panel_off);
    }

    private String text(String key, String defaultValue) {
        Map<String, Object> texts = resultMap.get(Locale.getDefault().getLanguage());
        if (texts == null || !texts.containsKey(key)) {
            texts = resultMap.get("en");
        }
        Object text = texts == null ? null : texts.get(key);
        return text == null ? defaultValue : text.toString();
    }
}

/*
 * Formats an item's dps for display. A value that is not a number prints as is, and null prints as
 * empty. A number is scaled by its property's scale and followed by the translated unit, or by the
 * property's own unit when there is no translation.
 */
package com.tuya.smart.androidstandardpanel.defaultpanel.util;

import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelItemBean;
import com.tuya.smart.androiddefaultpanelbase.bean.property.PanelValueBean;
import com.tuya.smart.androiddefaultpanelbase.common.utils.DefaultPanelI18NUtil;
import com.tuya.smart.androiddefaultpanelbase.util.PropertyUtils;

import java.math.BigDecimal;

/**
 * An integer point's value as shown: scaled by its property's scale (215 with scale 1 is 21.5),
 * then its unit (translated under "<code>_unit").
 */
public class DefaultPanelValueFormatter {
    public static String format(DefaultPanelItemBean bean) {
        Object dps = bean.getDps();
        if (!(dps instanceof Number)) {
            return dps == null ? "" : dps.toString();
        }
        PanelValueBean value = PropertyUtils.toPanelValue(bean.getProperty());
        // longValue drops any fraction before scaling. movePointLeft with scale 2 turns 1234 into
        // 12.34, and toPlainString avoids exponent notation.
        String number = BigDecimal.valueOf(((Number) dps).longValue()).movePointLeft(value.scale).toPlainString();
        String unit = DefaultPanelI18NUtil.getInstance().getI18nValue(bean.getCode() + "_unit", value.unit);
        // No unit, or an empty one, leaves the bare number with no trailing space.
        return unit == null || unit.isEmpty() ? number : number + " " + unit;
    }
}

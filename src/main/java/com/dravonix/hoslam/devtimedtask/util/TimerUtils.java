/*
 * Converts between the device's seven-day repeat masks and the text or items the screens show. A
 * loops string is read left to right from Sunday by describeLoops. An int mask is read by
 * buildCycleItems, describeCycle and cycleToBits as a seven-digit binary string whose first digit
 * is Sunday and whose remaining digits run from Saturday back to Monday. Both day-name arrays list
 * the same resources from Sunday to Saturday, so an array index is a day index.
 */
package com.dravonix.hoslam.devtimedtask.util;

import android.content.Context;

import com.dravonix.amicrosweeper.logic.util.DravonixUtil;
import com.dravonix.hoslam.base.model.TimerCycleItemBean;
import com.thingclips.sweeper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时工具
 */
public class TimerUtils {
    /**
     * 定时标记名字
     */
    public final static int[] weekdayNameIds = {
            R.string.sunday,
            R.string.monday,
            R.string.tuesday,
            R.string.wednesday,
            R.string.thursday,
            R.string.friday,
            R.string.saturday};

    /**
     * 日期标签 名字
     */
    public static final int[] dayLabelIds = {
            R.string.sunday,
            R.string.monday,
            R.string.tuesday,
            R.string.wednesday,
            R.string.thursday,
            R.string.friday,
            R.string.saturday};

    /**
     * 定时工具--循环描述
     */
    public static String describeLoops(Context context, String loop) {
        // The four named patterns are checked first; for example "0111110" marks Monday to Friday
        // and gives the weekday text.
        if ("0000000".equals(loop)) {
            return context.getString(R.string.once);
        } else if ("0111110".equals(loop)) {
            return context.getString(R.string.weekday);
        } else if ("1000001".equals(loop)) {
            return context.getString(R.string.weekend);
        } else if ("1111111".equals(loop)) {
            return context.getString(R.string.everyday);
        } else {

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < loop.length(); i++) {
                // Each character must be a digit or parseInt throws; a 1 at index i adds
                // weekdayNameIds[i], so a 1 beyond index six fails.
                boolean enabled = Integer.parseInt(String.valueOf(loop.charAt(i))) == 1;
                if (enabled) {
                    if (builder.toString().length() > 0) {
                        builder.append(" ");
                    }
                    builder.append(context.getString(weekdayNameIds[i]));
                }
            }
            return builder.toString();

        }
    }

    /**
     * 定时工具 创建计划子项
     */
    public static List<TimerCycleItemBean> buildCycleItems(Context context, int cycle) {
        List<TimerCycleItemBean> list = new ArrayList<>();

        // Position 0 holds Sunday and position 7 - i holds day i for i from 1 to 6; for example 65
        // gives "1000001", which enables Sunday and Monday.
        String bit = DravonixUtil.toBinaryWidth(cycle, 7);

        for (int i = 0; i < dayLabelIds.length; i++) {
            int bitIndex = i == 0 ? 0 : dayLabelIds.length - i;
            int dayCode = Integer.parseInt(String.valueOf(bit.charAt(bitIndex)));
            TimerCycleItemBean item = new TimerCycleItemBean();
            // The hour field carries the day's 0 or 1 and is where cycleToBits reads it back;
            // minute carries the day index.
            item.setHour(dayCode);

            item.setMinute(i);
            item.setEnabled(dayCode == 1);
            item.setLabel(context.getString(dayLabelIds[i]));
            list.add(item);
        }
        return list;
    }

    /**
     * 定时工具 循环描述
     */
    public static String describeCycle(Context context, int cycle) {
        String bit = DravonixUtil.toBinaryWidth(cycle, 7);

        // These patterns follow the int mask's order, so weekday is "0011111" (Friday back to
        // Monday) and weekend is "1100000" (Sunday, Saturday).
        if ("0000000".equals(bit)) {
            return context.getString(R.string.once);
        } else if ("0011111".equals(bit)) {
            return context.getString(R.string.weekday);
        } else if ("1100000".equals(bit)) {
            return context.getString(R.string.weekend);
        } else if ("1111111".equals(bit)) {
            return context.getString(R.string.everyday);
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < dayLabelIds.length; i++) {
                int bitIndex = i == 0 ? 0 : dayLabelIds.length - i;
                int dayCode = Integer.parseInt(String.valueOf(bit.charAt(bitIndex)));
                if (dayCode == 1) {
                    if (builder.toString().length() > 0) {
                        builder.append(" ");
                    }
                    builder.append(context.getString(dayLabelIds[i]));
                }
            }
            return builder.toString();
        }
    }

    /**
     * 定时工具 循环列表转换为位值
     */
    public static int cycleToBits(List<TimerCycleItemBean> cycle) {
        // Anything but exactly seven items gives 0. The map from i to 7 - i is its own inverse, so
        // the formula buildCycleItems used to read the mask writes it back; each hour must be 0 or
        // 1 for the base-2 parse to succeed.
        if (cycle != null && cycle.size() == 7) {
            StringBuilder bit = new StringBuilder();
            for (int i = 0; i < dayLabelIds.length; i++) {
                int index = i == 0 ? 0 : dayLabelIds.length - i;
                bit.append(cycle.get(index).getHour());
            }
            return Integer.parseInt(bit.toString(), 2);
        } else {
            return 0;
        }
    }


}

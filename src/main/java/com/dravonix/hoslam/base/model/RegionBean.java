/*
 * Describes one region by code, localized name, pinyin, first letter, phone code, timezone and
 * English name, and orders regions through ComparatorPY. The comparator reads pinyin and first
 * letters through the two static helpers at the bottom of the class.
 */
package com.dravonix.hoslam.base.model;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Instances are Serializable, so every field, including timezone and englishName, which have no
 * accessors, is part of the serialized form.
 */
public class RegionBean implements Serializable {

    private String area;
    private String areaName;//区域名称
    private String pinyin;//拼音
    private String firstLetter;//首字母
    private String phoneCode;
    private String timezone;
    private String englishName;//英文名称

    public RegionBean() {
    }

    public String getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public String toString() {
        return "RegionBean{" +
                "area='" + area + '\'' +
                ", areaName='" + areaName + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", firstLetter='" + firstLetter + '\'' +
                ", phoneCode='" + phoneCode + '\'' +
                ", timezone='" + timezone + '\'' +
                ", en_name='" + englishName + '\'' +
                '}';
    }


    /**
     * 两者都有拼音时按拼音排序（忽略大小写），否则按首字母排序
     */
    public static class ComparatorPY implements Comparator<RegionBean> {
        /**
         * Pinyin is compared only when both beans have it; one null pinyin switches both sides to
         * first letters. Example: pinyin "Beijing" against null, with first letters "B" and "s",
         * compares "B" to "s" ignoring case and returns a negative value.
         */
        public int compare(RegionBean left, RegionBean right) {
            String pyFirstLeft = null;
            String pyFirstRight = null;
            if (pinyinOf(left) != null && pinyinOf(right) != null) {
                pyFirstLeft = pinyinOf(left);
                pyFirstRight = pinyinOf(right);
            } else {
                pyFirstLeft = firstLetterOf(left);
                pyFirstRight = firstLetterOf(right);
            }
            // If the branch above picked a null string on either side, compareToIgnoreCase throws
            // NullPointerException. Example: a null firstLetter combined with a missing pinyin.
            return pyFirstLeft.compareToIgnoreCase(pyFirstRight);
        }
    }

    /**
     * Reads the field directly with no null check on the bean, so passing null throws
     * NullPointerException.
     */
    static String firstLetterOf(RegionBean left) {
        return left.firstLetter;
    }

    static String pinyinOf(RegionBean left) {
        return left.pinyin;
    }
}

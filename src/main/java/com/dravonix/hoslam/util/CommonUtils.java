/*
 * Gathers static helpers that an Android app uses on user-facing text. They mask an email or phone
 * number for display, check account, email, password and verification-code input against regular
 * expressions, and reduce Chinese text to uppercase pinyin initials. Others name a time-zone ID in
 * the device language from a table embedded as JSON, and open this app's page in the system
 * settings. No fields are kept, so no state is shared and the methods can be called in any order.
 * maskContact routes through isEmail to one of the two masking methods, and getTimezoneName
 * rebuilds the table through getTimezones on each call and picks a label with getSystemLanguage.
 */
package com.dravonix.hoslam.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.dravonix.hoslam.base.model.TimezoneBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class CommonUtils {
    /**
     * 隐藏邮箱
     */
    public static String maskEmail(String email) {
        return email.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1****$3$4");
    }

    /**
     * 隐藏邮箱或手机号
     */
    public static String maskContact(String contact) {
        // isEmail decides the branch, and anything it rejects goes to maskPhone, including an
        // empty string. A null contact therefore ends in a NullPointerException inside maskPhone.
        // An address that isEmail accepts but that maskEmail's lowercase-domain pattern misses is
        // returned unmasked.
        return isEmail(contact) ? maskEmail(contact) : maskPhone(contact);
    }

    /**
     * 隐藏手机号
     */
    public static String maskPhone(String phoneNumber) {
        // Any run of 11 digits keeps its first three and last four digits and hides the middle
        // four: "13812345678" becomes "138****5678". The pattern is not anchored, so a 12-digit
        // string is masked on its first 11 digits, giving "138****56789". Text with fewer than 11
        // consecutive digits comes back unchanged, and every separate 11-digit run in the text is
        // masked. A null argument throws NullPointerException.
        return phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 中文名字取头字母显示
     */
    public static String toPinyinInitials(String chinese) {
        // Characters are handled one at a time into this buffer. A null input throws
        // NullPointerException on toCharArray, and an empty input yields an empty string.
        StringBuffer pinyinName = new StringBuffer();
        char[] nameChar = chinese.toCharArray();
        // Lowercase output without tone marks makes the first character of each reading a plain
        // letter, which is then uppercased below.
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < nameChar.length; i++) {
            // Code units above 128 are looked up as Chinese characters. All others, ASCII
            // included, skip the lookup and are appended as they are, keeping their case, so "张a"
            // yields "Za".
            if (nameChar[i] > 128) {
                try {
                    //获取当前汉字全拼 拼音数组
                    String[] strings = PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat);
                    // A null array means the library gave no reading for the character, and that
                    // character is simply left out. For a character with several readings, only
                    // the first listed reading is used.
                    if (strings != null) {
                        //取出转换后的拼音数组的第一个，转换成大写即改成拼音首字母
                        char pinyinChar = strings[0].toUpperCase().charAt(0);
                        // Only the first letter of the reading is kept, uppercased, so "张三" gives
                        // "ZS" from "zhang" and "san".
                        pinyinName.append(pinyinChar);
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // If the library rejects the output format, the trace is printed, the
                    // character is dropped and the loop goes on with the next one.
                    e.printStackTrace();
                }
            } else {
                pinyinName.append(nameChar[i]);
            }
        }
        // \W in Java's default sense is anything other than a-z, A-Z, 0-9 and underscore, so
        // spaces and ASCII punctuation copied through above are removed here. Trace: "张 a-1"
        // builds "Z a-1" and ends as "Za1".
        return pinyinName.toString().replaceAll("\\W", "").trim();
    }

    /**
     * 返回第一个"-"之后的部分，没有"-"时原样返回
     */
    public static String stripBeforeHyphen(String hyphenSeparatedString) {
        // Null and empty input both give an empty string, so callers never receive null.
        if (TextUtils.isEmpty(hyphenSeparatedString)) {
            return "";
        }
        String sub = hyphenSeparatedString;
        // Only the first hyphen counts: "zh-CN" gives "CN", "a-b-c" gives "b-c", and "abc" is
        // returned as is. A trailing hyphen, as in "abc-", gives an empty string, because a
        // substring starting at the string's length is allowed.
        int index = hyphenSeparatedString.indexOf("-");
        if (index >= 0) {
            sub = hyphenSeparatedString.substring(index + 1);
        }
        return sub;
    }

    /**
     * Returns only the lowercase language part of the default locale, so zh-CN and zh-TW both give
     * "zh". getTimezoneName compares this value with "zh" and "ja".
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取时区信息
     */
    public static ArrayList<TimezoneBean> getTimezones() {
        // Each object carries a zone ID and three display labels, and in these entries the english
        // label repeats the ID itself. getTimezoneName matches IDs by exact string equality, so a
        // caller holding another spelling of a zone, such as "Asia/Kolkata" rather than the
        // "Asia/Calcutta" listed here, gets no match. Keep the text valid JSON when editing it. It
        // is parsed at run time, so a missing comma or quote only shows up as a parser exception
        // when this method is first called.
        String timezoneStr = "[\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Shanghai\",\n" +
                "\t\t\"chinese\":\"北京/中国\",\n" +
                "\t\t\"english\":\"Asia/Shanghai\",\n" +
                "\t\t\"japanese\":\"上海/中国\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Hong_Kong\",\n" +
                "\t\t\"chinese\":\"香港/中国\",\n" +
                "\t\t\"english\":\"Asia/Hong_Kong\",\n" +
                "\t\t\"japanese\":\"香港/中国\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Taipei\",\n" +
                "\t\t\"chinese\":\"台北时间 (台北)\",\n" +
                "\t\t\"english\":\"Asia/Taipei\",\n" +
                "\t\t\"japanese\":\"台北時間 (台北)\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Seoul\",\n" +
                "\t\t\"chinese\":\"首尔\",\n" +
                "\t\t\"english\":\"Asia/Seoul\",\n" +
                "\t\t\"japanese\":\"ソール\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Tokyo\",\n" +
                "\t\t\"chinese\":\"东京/日本\",\n" +
                "\t\t\"english\":\"Asia/Tokyo\",\n" +
                "\t\t\"japanese\":\"東京/日本\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/Denver\",\n" +
                "\t\t\"chinese\":\"丹佛/美国山区\",\n" +
                "\t\t\"english\":\"America/Denver\",\n" +
                "\t\t\"japanese\":\"デンバー/アメリカ山地\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/Costa_Rica\",\n" +
                "\t\t\"chinese\":\"哥斯达黎加/美国中部\",\n" +
                "\t\t\"english\":\"America/Costa_Rica\",\n" +
                "\t\t\"japanese\":\"コスタリカ/アメリカ中央部\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/Chicago\",\n" +
                "\t\t\"chinese\":\"芝加哥/美国中部\",\n" +
                "\t\t\"english\":\"America/Chicago\",\n" +
                "\t\t\"japanese\":\"シカゴ/アメリカ中央部\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/Mexico_City\",\n" +
                "\t\t\"chinese\":\"墨西哥城/美国中部\",\n" +
                "\t\t\"english\":\"America/Mexico_City\",\n" +
                "\t\t\"japanese\":\"メキシコ/アメリカ中央部\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/Regina\",\n" +
                "\t\t\"chinese\":\"里贾纳/美国中部\",\n" +
                "\t\t\"english\":\"America/Regina\",\n" +
                "\t\t\"japanese\":\"レジーナ/アメリカ中央部\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Pacific/Majuro\",\n" +
                "\t\t\"chinese\":\"马朱罗\",\n" +
                "\t\t\"english\":\"Pacific/Majuro\",\n" +
                "\t\t\"japanese\":\"マジュロ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Pacific/Midway\",\n" +
                "\t\t\"chinese\":\"中途岛\",\n" +
                "\t\t\"english\":\"Pacific/Midway\",\n" +
                "\t\t\"japanese\":\"ミッドウェー島\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Pacific/Honolulu\",\n" +
                "\t\t\"chinese\":\"檀香山\",\n" +
                "\t\t\"english\":\"Pacific/Honolulu\",\n" +
                "\t\t\"japanese\":\"ホノルル\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/Anchorage\",\n" +
                "\t\t\"chinese\":\"安克雷奇\",\n" +
                "\t\t\"english\":\"America/Anchorage\",\n" +
                "\t\t\"japanese\":\"アンカレジ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/Los_Angeles\",\n" +
                "\t\t\"chinese\":\"洛杉矶/美国太平洋\",\n" +
                "\t\t\"english\":\"America/Los_Angeles\",\n" +
                "\t\t\"japanese\":\"ロスアンジェルス/アメリカ太平洋地域\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/Tijuana\",\n" +
                "\t\t\"chinese\":\"提华纳/美国太平洋\",\n" +
                "\t\t\"english\":\"America/Tijuana\",\n" +
                "\t\t\"japanese\":\"ティファナ/アメリカ太平洋地域\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/Phoenix\",\n" +
                "\t\t\"chinese\":\"凤凰城美国山区\",\n" +
                "\t\t\"english\":\"America/Phoenix\",\n" +
                "\t\t\"japanese\":\"フェニックス/アメリカ山地\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/Chihuahua\",\n" +
                "\t\t\"chinese\":\"奇瓦瓦\",\n" +
                "\t\t\"english\":\"America/Chihuahua\",\n" +
                "\t\t\"japanese\":\"チワワ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/Bogota\",\n" +
                "\t\t\"chinese\":\"波哥大/哥伦比亚\",\n" +
                "\t\t\"english\":\"America/Bogota\",\n" +
                "\t\t\"japanese\":\"ボゴタ/コロンビア\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/New_York\",\n" +
                "\t\t\"chinese\":\"纽约/美国东部\",\n" +
                "\t\t\"english\":\"America/New_York\",\n" +
                "\t\t\"japanese\":\"ニューヨーク/アメリカ東部\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/Caracas\",\n" +
                "\t\t\"chinese\":\"加拉加斯/委内瑞拉\",\n" +
                "\t\t\"english\":\"America/Caracas\",\n" +
                "\t\t\"japanese\":\"カラカス/ベネズエラ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/Barbados\",\n" +
                "\t\t\"chinese\":\"巴巴多斯/大西洋\",\n" +
                "\t\t\"english\":\"America/Barbados\",\n" +
                "\t\t\"japanese\":\"バルバドス/大西洋\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/Manaus\",\n" +
                "\t\t\"chinese\":\"马瑙斯/亚马逊\",\n" +
                "\t\t\"english\":\"America/Manaus\",\n" +
                "\t\t\"japanese\":\"マナウス/アマゾン\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/Santiago\",\n" +
                "\t\t\"chinese\":\"圣地亚哥\",\n" +
                "\t\t\"english\":\"America/Santiago\",\n" +
                "\t\t\"japanese\":\"サンティアゴ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/St_Johns\",\n" +
                "\t\t\"chinese\":\"圣约翰/纽芬兰\",\n" +
                "\t\t\"english\":\"America/St_Johns\",\n" +
                "\t\t\"japanese\":\"セントジョンズ/ニューファンドランド島\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/Sao_Paulo\",\n" +
                "\t\t\"chinese\":\"圣保罗\",\n" +
                "\t\t\"english\":\"America/Sao_Paulo\",\n" +
                "\t\t\"japanese\":\"サンパウロ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/Argentina/Buenos_Aires\",\n" +
                "\t\t\"chinese\":\"布宜诺斯艾利斯\",\n" +
                "\t\t\"english\":\"America/Argentina/Buenos_Aires\",\n" +
                "\t\t\"japanese\":\"ブエノスアイレス\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/Godthab\",\n" +
                "\t\t\"chinese\":\"戈特霍布\",\n" +
                "\t\t\"english\":\"America/Godthab\",\n" +
                "\t\t\"japanese\":\"ゴットロブ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"America/Montevideo\",\n" +
                "\t\t\"chinese\":\"蒙得维的亚/乌拉圭\",\n" +
                "\t\t\"english\":\"America/Montevideo\",\n" +
                "\t\t\"japanese\":\"モンテビデオ/ウルグアイ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Atlantic/South_Georgia\",\n" +
                "\t\t\"chinese\":\"南乔治亚\",\n" +
                "\t\t\"english\":\"Atlantic/South_Georgia\",\n" +
                "\t\t\"japanese\":\"サウスジョージア島\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Atlantic/Azores\",\n" +
                "\t\t\"chinese\":\"亚述尔群岛\",\n" +
                "\t\t\"english\":\"Atlantic/Azores\",\n" +
                "\t\t\"japanese\":\"アゾレス諸島\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Atlantic/Cape_Verde\",\n" +
                "\t\t\"chinese\":\"佛得角\",\n" +
                "\t\t\"english\":\"Atlantic/Cape_Verde\",\n" +
                "\t\t\"japanese\":\"カーボベルデ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Africa/Casablanca\",\n" +
                "\t\t\"chinese\":\"卡萨布兰卡\",\n" +
                "\t\t\"english\":\"Africa/Casablanca\",\n" +
                "\t\t\"japanese\":\"カサブランカ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Europe/London\",\n" +
                "\t\t\"chinese\":\"伦敦/格林尼治\",\n" +
                "\t\t\"english\":\"Europe/London\",\n" +
                "\t\t\"japanese\":\"ロンドン/グリニッジ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Europe/Amsterdam\",\n" +
                "\t\t\"chinese\":\"阿姆斯特丹/中欧\",\n" +
                "\t\t\"english\":\"Europe/Amsterdam\",\n" +
                "\t\t\"japanese\":\"アムステルダム/中央ヨーロッパ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Europe/Belgrade\",\n" +
                "\t\t\"chinese\":\"贝尔格莱德/中欧\",\n" +
                "\t\t\"english\":\"Europe/Belgrade\",\n" +
                "\t\t\"japanese\":\"ベオグラード /中央ヨーロッパ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Europe/Brussels\",\n" +
                "\t\t\"chinese\":\"布鲁塞尔/中欧\",\n" +
                "\t\t\"english\":\"Europe/Brussels\",\n" +
                "\t\t\"japanese\":\"ブリュッセル/中央ヨーロッパ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Europe/Sarajevo\",\n" +
                "\t\t\"chinese\":\"萨拉热窝/中欧\",\n" +
                "\t\t\"english\":\"Europe/Sarajevo\",\n" +
                "\t\t\"japanese\":\"サラエボ/中央ヨーロッパ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Africa/Windhoek\",\n" +
                "\t\t\"chinese\":\"温得和克\",\n" +
                "\t\t\"english\":\"Africa/Windhoek\",\n" +
                "\t\t\"japanese\":\"ウィントフック\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Africa/Brazzaville\",\n" +
                "\t\t\"chinese\":\"布拉扎维/西部非洲\",\n" +
                "\t\t\"english\":\"Africa/Brazzaville\",\n" +
                "\t\t\"japanese\":\"ブラザヴィル/西アフリカ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Amman\",\n" +
                "\t\t\"chinese\":\"安曼/东欧\",\n" +
                "\t\t\"english\":\"Asia/Amman\",\n" +
                "\t\t\"japanese\":\"アンマン/東ヨーロッパ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Europe/Athens\",\n" +
                "\t\t\"chinese\":\"雅典/东欧\",\n" +
                "\t\t\"english\":\"Europe/Athens\",\n" +
                "\t\t\"japanese\":\"アテネ/東ヨーロッパ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Beirut\",\n" +
                "\t\t\"chinese\":\"贝鲁特/东欧\",\n" +
                "\t\t\"english\":\"Asia/Beirut\",\n" +
                "\t\t\"japanese\":\"ベイルート/東ヨーロッパ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Africa/Cairo\",\n" +
                "\t\t\"chinese\":\"开罗/东欧\",\n" +
                "\t\t\"english\":\"Africa/Cairo\",\n" +
                "\t\t\"japanese\":\"カイロ/東ヨーロッパ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Europe/Helsinki\",\n" +
                "\t\t\"chinese\":\"赫尔辛基/东欧\",\n" +
                "\t\t\"english\":\"Europe/Helsinki\",\n" +
                "\t\t\"japanese\":\"ヘルシンキ/東ヨーロッパ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Jerusalem\",\n" +
                "\t\t\"chinese\":\"耶路撒冷/以色列\",\n" +
                "\t\t\"english\":\"Asia/Jerusalem\",\n" +
                "\t\t\"japanese\":\"エルサレム/イスラエル\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Europe/Minsk\",\n" +
                "\t\t\"chinese\":\"明斯克\",\n" +
                "\t\t\"english\":\"Europe/Minsk\",\n" +
                "\t\t\"japanese\":\"ミンスク\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Africa/Harare\",\n" +
                "\t\t\"chinese\":\"哈拉雷/中部非洲\",\n" +
                "\t\t\"english\":\"Africa/Harare\",\n" +
                "\t\t\"japanese\":\"ハラレ/中央アフリカ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Baghdad\",\n" +
                "\t\t\"chinese\":\"巴格达\",\n" +
                "\t\t\"english\":\"Asia/Baghdad\",\n" +
                "\t\t\"japanese\":\"バグダッド\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Europe/Moscow\",\n" +
                "\t\t\"chinese\":\"莫斯科\",\n" +
                "\t\t\"english\":\"Europe/Moscow\",\n" +
                "\t\t\"japanese\":\"モスクワ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Kuwait\",\n" +
                "\t\t\"chinese\":\"科威特\",\n" +
                "\t\t\"english\":\"Asia/Kuwait\",\n" +
                "\t\t\"japanese\":\"クウェート\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Africa/Nairobi\",\n" +
                "\t\t\"chinese\":\"内罗毕/东部非洲\",\n" +
                "\t\t\"english\":\"Africa/Nairobi\",\n" +
                "\t\t\"japanese\":\"ナイロビ/アフリカ東部\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Tehran\",\n" +
                "\t\t\"chinese\":\"德黑兰/伊朗\",\n" +
                "\t\t\"english\":\"Asia/Tehran\",\n" +
                "\t\t\"japanese\":\"テヘラン／イラン\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Baku\",\n" +
                "\t\t\"chinese\":\"巴库\",\n" +
                "\t\t\"english\":\"Asia/Baku\",\n" +
                "\t\t\"japanese\":\"バクー\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Tbilisi\",\n" +
                "\t\t\"chinese\":\"第比利斯\",\n" +
                "\t\t\"english\":\"Asia/Tbilisi\",\n" +
                "\t\t\"japanese\":\"トビリシ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Yerevan\",\n" +
                "\t\t\"chinese\":\"埃里温\",\n" +
                "\t\t\"english\":\"Asia/Yerevan\",\n" +
                "\t\t\"japanese\":\"エレバン\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Dubai\",\n" +
                "\t\t\"chinese\":\"迪拜\",\n" +
                "\t\t\"english\":\"Asia/Dubai\",\n" +
                "\t\t\"japanese\":\"ドバイ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Kabul\",\n" +
                "\t\t\"chinese\":\"喀布尔/阿富汗\",\n" +
                "\t\t\"english\":\"Asia/Kabul\",\n" +
                "\t\t\"japanese\":\"カブール/アフガニスタン\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Karachi\",\n" +
                "\t\t\"chinese\":\"卡拉奇\",\n" +
                "\t\t\"english\":\"Asia/Karachi\",\n" +
                "\t\t\"japanese\":\"カラチ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Oral\",\n" +
                "\t\t\"chinese\":\"乌拉尔\",\n" +
                "\t\t\"english\":\"Asia/Oral\",\n" +
                "\t\t\"japanese\":\"ウラル\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Yekaterinburg\",\n" +
                "\t\t\"chinese\":\"叶卡捷林堡\",\n" +
                "\t\t\"english\":\"Asia/Yekaterinburg\",\n" +
                "\t\t\"japanese\":\"エカテリンブルグ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Calcutta\",\n" +
                "\t\t\"chinese\":\"加尔各答\",\n" +
                "\t\t\"english\":\"Asia/Calcutta\",\n" +
                "\t\t\"japanese\":\"コルカタ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Colombo\",\n" +
                "\t\t\"chinese\":\"科伦坡\",\n" +
                "\t\t\"english\":\"Asia/Colombo\",\n" +
                "\t\t\"japanese\":\"コロンボ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Katmandu\",\n" +
                "\t\t\"chinese\":\"加德满都/尼泊尔\",\n" +
                "\t\t\"english\":\"Asia/Katmandu\",\n" +
                "\t\t\"japanese\":\"カトマンズ/ネパール\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Almaty\",\n" +
                "\t\t\"chinese\":\"阿拉木图\",\n" +
                "\t\t\"english\":\"Asia/Almaty\",\n" +
                "\t\t\"japanese\":\"アルマティ\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Rangoon\",\n" +
                "\t\t\"chinese\":\"仰光/缅甸\",\n" +
                "\t\t\"english\":\"Asia/Rangoon\",\n" +
                "\t\t\"japanese\":\"ヤンゴン/ミャンマー\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Krasnoyarsk\",\n" +
                "\t\t\"chinese\":\"克拉斯诺亚尔斯克\",\n" +
                "\t\t\"english\":\"Asia/Krasnoyarsk\",\n" +
                "\t\t\"japanese\":\"クラスノヤルスク\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Bangkok\",\n" +
                "\t\t\"chinese\":\"曼谷\",\n" +
                "\t\t\"english\":\"Asia/Bangkok\",\n" +
                "\t\t\"japanese\":\"バンコク\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Irkutsk\",\n" +
                "\t\t\"chinese\":\"伊尔库茨克\",\n" +
                "\t\t\"english\":\"Asia/Irkutsk\",\n" +
                "\t\t\"japanese\":\"イルクーツク\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Kuala_Lumpur\",\n" +
                "\t\t\"chinese\":\"吉隆坡\",\n" +
                "\t\t\"english\":\"Asia/Kuala_Lumpur\",\n" +
                "\t\t\"japanese\":\"クアラルンプール\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Australia/Perth\",\n" +
                "\t\t\"chinese\":\"佩思\",\n" +
                "\t\t\"english\":\"Australia/Perth\",\n" +
                "\t\t\"japanese\":\"パース\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Yakutsk\",\n" +
                "\t\t\"chinese\":\"雅库茨克\",\n" +
                "\t\t\"english\":\"Asia/Yakutsk\",\n" +
                "\t\t\"japanese\":\"ヤクーツク\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Australia/Adelaide\",\n" +
                "\t\t\"chinese\":\"阿德莱德\",\n" +
                "\t\t\"english\":\"Australia/Adelaide\",\n" +
                "\t\t\"japanese\":\"アデレード\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Australia/Darwin\",\n" +
                "\t\t\"chinese\":\"达尔文\",\n" +
                "\t\t\"english\":\"Australia/Darwin\",\n" +
                "\t\t\"japanese\":\"ダーウィン\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Australia/Brisbane\",\n" +
                "\t\t\"chinese\":\"布里斯班\",\n" +
                "\t\t\"english\":\"Australia/Brisbane\",\n" +
                "\t\t\"japanese\":\"ブリスベン\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Australia/Hobart\",\n" +
                "\t\t\"chinese\":\"霍巴特\",\n" +
                "\t\t\"english\":\"Australia/Hobart\",\n" +
                "\t\t\"japanese\":\"ホバート\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Australia/Sydney\",\n" +
                "\t\t\"chinese\":\"悉尼\",\n" +
                "\t\t\"english\":\"Australia/Sydney\",\n" +
                "\t\t\"japanese\":\"シドニー\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Vladivostok\",\n" +
                "\t\t\"chinese\":\"符拉迪沃斯托克/海参崴\",\n" +
                "\t\t\"english\":\"Asia/Vladivostok\",\n" +
                "\t\t\"japanese\":\"ウラジオストク\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Pacific/Guam\",\n" +
                "\t\t\"chinese\":\"关岛\",\n" +
                "\t\t\"english\":\"Pacific/Guam\",\n" +
                "\t\t\"japanese\":\"グアム\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Asia/Magadan\",\n" +
                "\t\t\"chinese\":\"马加丹\",\n" +
                "\t\t\"english\":\"Asia/Magadan\",\n" +
                "\t\t\"japanese\":\"マガダン\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Pacific/Auckland\",\n" +
                "\t\t\"chinese\":\"奥克兰\",\n" +
                "\t\t\"english\":\"Pacific/Auckland\",\n" +
                "\t\t\"japanese\":\"オークランド\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Pacific/Fiji\",\n" +
                "\t\t\"chinese\":\"斐济\",\n" +
                "\t\t\"english\":\"Pacific/Fiji\",\n" +
                "\t\t\"japanese\":\"フィジー\"\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"timezoneId\":\"Pacific/Tongatapu\",\n" +
                "\t\t\"chinese\":\"东加塔布\",\n" +
                "\t\t\"english\":\"Pacific/Tongatapu\",\n" +
                "\t\t\"japanese\":\"トンガタプ\"\n" +
                "\t}\n" +
                "]";
        // The JSON is parsed on every call, so each caller gets its own new list and may change it
        // freely. Callers receive the entries in the order of the array above.
        // TimezoneBean has no setters, so the parser writes its fields directly.
        List<TimezoneBean> list = JSON.parseArray(timezoneStr, TimezoneBean.class, new ParserConfig(true));
        // The declared return type needs an ArrayList, so this cast succeeds only while the parser
        // hands back that class. Any other List implementation would fail here with
        // ClassCastException.
        return (ArrayList<TimezoneBean>) list;
    }

    /**
     * 获取指定时区ID的name
     */
    public static String getTimezoneName(String timezoneId) {
        // Null or empty IDs skip the table entirely and fall through to the empty string at the
        // end.
        if (!TextUtils.isEmpty(timezoneId)) {
            // A freshly parsed table is built on every lookup, so each call pays for the full JSON
            // parse. Calling this in a loop over many IDs repeats that work each time.
            ArrayList<TimezoneBean> timezones = getTimezones();
            for (TimezoneBean timezone : timezones) {
                // The comparison is case-sensitive, and the first entry with the same ID wins.
                // Calling equals on the argument means an entry with a null ID simply fails to
                // match.
                if (timezoneId.equals(timezone.getTimezoneId())) {
                    // The language is read at call time and only after a match, so a change of
                    // default locale takes effect on the next lookup.
                    String systemLanguage = getSystemLanguage();
                    // Example: with a Japanese default locale, "Asia/Tokyo" returns "東京/日本", and
                    // with any Chinese locale it returns "东京/日本". Every other language, English
                    // included, falls to the english label, which is the ID itself.
                    if (systemLanguage.equals("zh")) {
                        return timezone.getChinese();
                    } else if (systemLanguage.equals("ja")) {
                        return timezone.getJapanese();
                    } else {
                        return timezone.getEnglish();
                    }
                }
            }
        }
        // This is reached for null, empty or unlisted IDs alike, so the return value cannot tell
        // these cases apart.
        return "";
    }

    /**
     * 验证有效账户
     */
    public static boolean isValidAccount(String account) {
        if (!TextUtils.isEmpty(account)) {
            String regex = "[0-9A-Za-z@.]{7,}";  // 最少7字节的数字字母@符号点字符
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(account);
            return m.matches();
        }
        return false;
    }

    /**
     * 判断是否邮箱
     */
    public static boolean isEmail(String emailStr) {
        if (!TextUtils.isEmpty(emailStr)) {
            String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"; // 定义正则表达式
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(emailStr);
            return m.matches();
        }
        // Null and empty input are rejected here without reaching the regex.
        return false;
    }

    /**
     * 判断是否密码
     */
    public static boolean isValidPassword(String passwordStr) {
        // Null or empty input returns false before the pattern is applied, since calling matches
        // on null would throw NullPointerException.
        if (TextUtils.isEmpty(passwordStr)) {
            return false;
        }
        // The two lookaheads reject a value made only of digits or only of ASCII letters, and the
        // bracket class then limits both the characters and the length to 8 through 20. "abc12345"
        // passes, while "12345678", "abcdefgh" and the seven-character "abc1234" fail. This does
        // not demand one letter plus one digit: eight "!" characters pass, since they are neither
        // all digits nor all letters. Keep the escaping intact when editing, because this text
        // goes through both Java string and regex unescaping.
        String REG = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z\\\\u00A0\\\\s\\\"`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“'。，、？]{8,20}$";
        return passwordStr.matches(REG);
    }

    /**
     * 判断是否正确的密码字符
     */
    public static boolean isAllowedPasswordChars(String passwordStr) {
        if (!TextUtils.isEmpty(passwordStr)) {
            // The character class is the same as in isValidPassword, but with * and no lookaheads,
            // so only the characters present are checked. "123" passes here though it fails
            // isValidPassword, while any character outside the class, such as an accented letter,
            // makes the whole value fail.
            Pattern p = Pattern.compile("[0-9A-Za-z\\\\u00A0\\\\s\\\"`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“'。，、？]*");
            Matcher m = p.matcher(passwordStr);
            return m.matches();
        }
        // An empty or null value is rejected here, even though the * pattern alone would accept an
        // empty string.
        return false;
    }

    /**
     * 判断是否验证码
     */
    public static boolean isVerificationCode(String verificationCode) {
        if (!TextUtils.isEmpty(verificationCode)) {
            // Only ASCII digits count, four to six of them, matched against the whole value.
            // "1234" and "123456" pass, while "123", "1234567" and "12a4" fail.
            String regex = "[0-9]{4,6}"; // 最少4位,最多6位
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(verificationCode);
            return m.matches();
        }
        return false;
    }

    /**
     * 打开当前应用程序的设置界面
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        final int apiLevel = Build.VERSION.SDK_INT;
        // This action string has the same value as Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        // the platform's application-details screen. The data URI set below tells that screen
        // which app to show.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri;
        // Both branches produce a package-scheme URI naming this app, "package:" followed by the
        // package name. From Android 8.0 the URI is built with Uri.fromParts, which encodes the
        // part; on older levels it is parsed from the concatenated string.
        if (apiLevel >= Build.VERSION_CODES.O) {
            uri = Uri.fromParts("package", context.getPackageName(), null);
        } else {
            // The default category is added only below Android 8.0; on newer versions the intent
            // carries no explicit category.
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            uri = Uri.parse("package:" + context.getPackageName());
        }
        intent.setData(uri);
        // Nothing is caught here, so an ActivityNotFoundException or any other error from starting
        // the activity with this context reaches the caller.
        context.startActivity(intent);
    }

}

/*
 * Input filter that limits a weighted length: each character counts one and each regex match
 * counts one more. When the existing text plus the insertion exceeds maxLength, it keeps the
 * longest prefix of the insertion that still fits, or drops the insertion.
 */
package com.dravonix.hoslam.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NameLengthFilter implements InputFilter {

    private int maxLength;
    /** 正则表达式，匹配到的字符额外计一个长度*/
    private String regex;

    public NameLengthFilter(int maxLength, String regex) {
        this.maxLength = maxLength;
        this.regex = regex;
    }

    /** 正则统计字数 */
    private int countMatches(String input) {
        // Counts non-overlapping matches found left to right; the pattern is compiled on each
        // call.
        Matcher m = Pattern.compile(regex).matcher(input);
        int count = 0;
        while (m.find()) {
            count++;
        }
        return count;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        int destlength = dest.toString().length(); // 原内容长度
        destlength += countMatches(dest.toString()); // 原内容长度+自定义长度
        int inputlength = source.toString().length();
        inputlength += countMatches(source.toString());

        int regionLength = destlength + inputlength; // 原内容+自定义内容
        if (regionLength > maxLength) {

            int sstart = 0, send = 0;
            if (destlength < maxLength) {

                // Grows the prefix one character at a time; an overshooting last character is
                // taken back and the loop ends. E.g. maxLength 5, existing weight 3, insertion x,
                // y, z with only y matching: x weighs 1, xy weighs 3 and overshoots, so x is
                // returned.
                while (sstart + destlength < maxLength) {
                    send++;
                    inputlength = source.subSequence(0, send).toString()
                            .toString().length();
                    inputlength += countMatches(source.subSequence(0, send)
                            .toString());
                    sstart = inputlength;
                    if (destlength + sstart > maxLength) {
                        send = send - 1;
                    }
                }

                if (send == 0) {
                    return "";
                } else {
                    return source.subSequence(0, send).toString();
                }
            } else {
                // The existing text already fills maxLength, so the insertion is dropped.
                return "";
            }
        } else {
            return source;
        }
    }

}

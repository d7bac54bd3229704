/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or an empty string for null
 * or empty input or when MD5 is unavailable.
 */
package com.dravonix.hoslam.util;

import android.text.TextUtils;

import com.dravonix.hoslam.base.old.HoslamByteUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, UTF-8 on Android, so non-ASCII text is
            // hashed as its UTF-8 bytes.
            byte[] bytes = md5.digest(string.getBytes());
            StringBuilder result = new StringBuilder();
            XLogger.logInfo("md5 bytes length = "+bytes.length);
            for (byte b : bytes) {
                // two hex digits per byte
                String temp = Integer.toHexString(b & 0xFF);
                // Masking turns -1 into 255, which prints "ff", while 10 prints "a" and is padded
                // to "0a".
                if (temp.length() == 1) {
                    // pad with a leading zero
                    temp = "0" + temp;
                }
                result.append(temp);
            }
            for (int i = 0; i < bytes.length; i++){
                HoslamByteUtils.unsignedByteAt(bytes, i);
            }
            return result.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}

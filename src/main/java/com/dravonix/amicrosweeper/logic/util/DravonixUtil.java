/*
 * Static helpers for reading big-endian integers and bit fields from byte payloads, converting
 * between hex text, Base64 and bytes, summing bytes modulo 256 into hex checksums, and offsetting
 * coordinates with a flipped y axis. The byte readers guard only the first offset through
 * isOutOfRange and return 0 when that check fails.
 */
package com.dravonix.amicrosweeper.logic.util;

import android.graphics.PointF;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class DravonixUtil {
    protected static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();


    /**
     * Takes exactly eight binary digits and returns the value of the first six, e.g. 10110111
     * gives 101101 = 45; null or any other length gives -1.
     */
    public static int parseHighBits(String binaryString) {
        int endIndex = 6;
        if (binaryString != null && binaryString.length() == 8) {
            return Integer.parseInt(binaryString.substring(0, endIndex), 2);
        } else {
            return -1;
        }
    }

    /**
     * Same rule for the last two digits: 10110111 gives 11 = 3.
     */
    public static int parseLowBits(String binaryString) {
        int beginIndex = 6;
        if (binaryString != null && binaryString.length() == 8) {
            return Integer.parseInt(binaryString.substring(beginIndex), 2);
        } else {
            return -1;
        }
    }

    /**
     * Tests the low bit of the big-endian word, e.g. 0x12 0x35 form 0x1235, which is odd, so
     * false; nothing checks the range first.
     */
    public static boolean isWordEven(byte[] payload, int offset) {
        int word = ((payload[offset] << 8) & 0XFF00) + (payload[offset + 1] & 0XFF);
        String binary = Integer.toBinaryString(word);
        String oddEvenBit = binary.substring(binary.length() - 1);
        return "0".equals(oddEvenBit);
    }

    /**
     * Weights bit i from the left by 2^(15-i) and negates the sign bit, a two's complement
     * reading: 0xFFFE gives -32768 + 32766 = -2, so every result is a whole number in
     * -32768..32767.
     */
    public static float readFixedPoint(byte[] payload, int offset) {
        if (isOutOfRange(payload, offset)) return 0f;
        int word = ((payload[offset] << 8) & 0XFF00) + (payload[offset + 1] & 0XFF);
        String binary = toBinaryWidth(word, 16);
        float value = 0;
        for (int i = 0; i < binary.length(); i++) {
            double valI;
            if (binary.charAt(i) == '0') valI = 0;
            else {
                valI = Math.pow(2, 15 - i);
            }
            if (i == 0) valI = -valI;
            value += valI;
        }
        return value;
    }

    public static float readFixedPointTruncated(byte[] payload, int offset) {
        if (isOutOfRange(payload, offset)) return 0f;
        int word = ((payload[offset] << 8) & 0XFF00) + (payload[offset + 1] & 0XFF);
        String binary = toBinaryWidth(word, 16);
        // Clearing the last digit rounds odd values down: 0x0003 gives 2 and 0xFFFF gives -2
        // instead of -1.
        binary = binary.substring(0, binary.length() - 1) +
                "0";
        float value = 0;
        for (int i = 0; i < binary.length(); i++) {
            double valI;
            if (binary.charAt(i) == '0') valI = 0;
            else {
                valI = Math.pow(2, 15 - i);
            }
            if (i == 0) valI = -valI;
            value += valI;
        }
        return value;
    }


    public static byte[] copyRange(byte[] payload,
                                   int startIndex,
                                   int length) {
        byte[] copy = new byte[length];

        System.arraycopy(
                payload,
                startIndex,
                copy,
                0,
                length
        );

        return copy;
    }


    /**
     * Each byte adds four two-digit strings, high pair first, so 0xB4 adds 10, 11, 01, 00; the
     * list is empty when endIndex <= startIndex.
     */
    public static List<String> toBitPairs(byte[] payload,
                                          int startIndex,
                                          int endIndex) {
        List<String> result = new ArrayList<>();
        for (int i = startIndex; i < endIndex; i++) {
            String binary = toBinaryWidth(payload[i] & 0XFF, 8);
            result.add(binary.substring(0, 2));
            result.add(binary.substring(2, 4));
            result.add(binary.substring(4, 6));
            result.add(binary.substring(6));
        }
        return result;
    }

    /**
     * Checks only the first offset; an offset at the last index passes, and the multi-byte readers
     * then throw on the next byte.
     */
    public static boolean isOutOfRange(byte[] payload, int offset) {
        if (payload == null || offset >= payload.length) return true;
        else return false;
    }

    public static int readUInt16(byte[] payload, int offset) {
        if (isOutOfRange(payload, offset)) return 0;
        return ((payload[offset] << 8) & 0XFF00) + (payload[offset + 1] & 0XFF);
    }

    public static int readInt24(byte[] payload, int offset) {
        if (isOutOfRange(payload, offset)) return 0;
        return ((payload[offset++] << 16) & 0xFF0000) + ((payload[offset++] << 8) & 0xFF00) + (payload[offset] & 0XFF);
    }

    public static int readInt32(byte[] payload, int offset) {
        if (isOutOfRange(payload, offset)) return 0;
        // The top mask keeps bit 31, so the result is signed: FF 00 00 00 gives -16777216.
        return ((payload[offset++] << 24) & 0xFF000000) +
                ((payload[offset++] << 16) & 0xFF0000) +
                ((payload[offset++] << 8) & 0xFF00) +
                (payload[offset] & 0XFF);
    }

    public static int readUnsignedByte(byte[] payload, int offset) {
        if (isOutOfRange(payload, offset)) return 0;
        return payload[offset] & 0XFF;
    }

    /**
     * radix acts as a bit width: OR-ing in 1 << radix adds a leading 1 that substring(1) strips,
     * leaving zero padding, e.g. 5 at width 8 gives 100000101, then 00000101.
     */
    public static String toBinaryWidth(int value, int radix) {
        return Integer.toBinaryString((1 << radix) | value).substring(1);
    }

    public static String toBinary8(byte value) {
        return toBinaryWidth(value & 0XFF, 8);
    }

    //16进制字符串，转化为10进制数字
    public static int parseHex(String hex) {
        return Integer.valueOf(hex, 16);
    }

    //10进制数字转16进制字符串，不足两位在前面补0
    public static String toHex2(int num) {
        // Values above 255 keep all their digits, e.g. 300 gives 12C, and -1 gives FFFFFFFF.
        return String.format("%02x", num).toUpperCase();
    }

    /**
     * Keeping the last two digits makes this the sum modulo 256: 0xF0 + 0x20 = 0x110 gives 10.
     */
    public static String addHexByte(int num, int hexByte) {
        String res = toHex2(num + hexByte);
        if (res.length() > 2) return res.substring(res.length() - 2);
        else return res;
    }

    public static byte[] intToBytes(int num) {
        byte[] result = new byte[4];
        result[3] = (byte) (0xff & num);
        result[2] = (byte) (0xff & (num >> 8));
        result[1] = (byte) (0xff & (num >> 16));
        result[0] = (byte) (0xff & (num >> 24));
        return result;
    }

    //将16进制字符串转为字节数组
    public static byte[] hexToBytes(String hexString) {
        // Null or blank input gives an empty array; an odd trailing character is dropped, and a
        // non-hex pair throws NumberFormatException.
        if (hexString == null || hexString.trim().equals("")) {
            return new byte[0];
        }

        byte[] bytes = new byte[hexString.length() / 2];
        String hexStr;
        for (int i = 0; i < hexString.length() / 2; i++) {
            hexStr = hexString.substring(i * 2, i * 2 + 2);
            // Pairs above 7F wrap to negative bytes, e.g. FF becomes -1.
            bytes[i] = (byte) Integer.parseInt(hexStr, 16);
        }

        return bytes;
    }


    /**
     * Malformed input gives null rather than an exception, so callers must check for null.
     */
    public static byte[] decodeBase64(String base64) {
        try {
            return Base64.getDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static byte[] decodeBase64Bytes(byte[] base64Bytes) {
        try {
            return Base64.getDecoder().decode(base64Bytes);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Base64 is tried only when hex parsing throws, so ABCD is read as hex, while AQID fails at
     * the pair AQ and decodes as Base64 to 01 02 03.
     */
    public static byte[] decodeHexOrBase64(String data) {
        try {
            return hexToBytes(data);
        } catch (Exception e) {
            return decodeBase64(data);
        }
    }


    /**
     * Flips y about the origin: (10, 5) with origin (100, 200) gives (110, 195).
     */
    public static PointF makePointAdd(float x, float y, int originPixelUIX, int originPixelUIY) {
        return new PointF(originPixelUIX + x, originPixelUIY - y);
    }

    /**
     * Subtracts the origin from x but still takes y from the origin: (110, 5) with origin (100,
     * 200) gives (10, 195).
     */
    public static PointF makePointSub(float x, float y, int originPixelUIX, int originPixelUIY) {
        return new PointF(x - originPixelUIX, originPixelUIY - y);
    }

    /**
     * Adds each unsigned key byte modulo 256: sumNum 0xF0 with key 2010 gives 0x10, then 0x20,
     * returned as 20. An empty key skips the loop, so a sumNum above 255 comes back with more than
     * two digits.
     */
    public static String checksumWithKey(int sumNum, String key) {
        byte[] keyBytes = hexToBytes(key);
        int check = sumNum;
        if (keyBytes.length > 0) {
            for (int i = 0; i < keyBytes.length; i++) {
                check = parseHex(addHexByte(check, readUnsignedByte(keyBytes, i)));
            }
        }
        return toHex2(check);
    }

    public static String toHexString(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 0XFF;
            out[i * 2] = HEX_DIGITS[value >>> 4];
            out[i * 2 + 1] = HEX_DIGITS[value & 0X0F];
        }
        return new String(out);
    }

    /**
     * Char codes go out as unpadded lowercase hex, so A gives 41 but a newline gives a single a.
     */
    public static String toCharCodeHex(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char charX = text.charAt(i);
            sb.append(Integer.toHexString(charX));
        }
        return sb.toString();
    }

    public static String toHexChars(String text) {
        StringBuilder sb = new StringBuilder();
        char[] charArray = text.toCharArray();
        for (char c : charArray) sb.append(toHex2(c));
        return sb.toString();
    }

    public static String toHex4(float num) {
        // Keeps the low 16 bits of the truncated value: 300.7 gives 012C, and -1 gives FFFF.
        String r = String.format("%04x", (int) num).toUpperCase();
        return r.length() > 4 ? r.substring(r.length() - 4) : r;
    }

    /**
     * Sums currentTime and the two bytes each of x and y modulo 256: 10 with x 300 (012C) and y 2
     * (0002) gives 10 + 01 + 2C + 00 + 02 = 3F.
     */
    public static String encodePosition(String currentTime, float xRange, float yRange) {
        String currentTimeHex = currentTime;
        int currentTimeAdd;
        currentTimeAdd = parseHex(addHexByte(parseHex(currentTimeHex), parseHex(toHex4(xRange).substring(0, 2))));
        currentTimeAdd = parseHex(addHexByte(currentTimeAdd, parseHex(toHex4(xRange).substring(2))));
        currentTimeAdd = parseHex(addHexByte(currentTimeAdd, parseHex(toHex4(yRange).substring(0, 2))));
        return addHexByte(currentTimeAdd, parseHex(toHex4(yRange).substring(2)));
    }

    /**
     * Keeps the first len * 2 digits of the concatenated words as bytes, so words of at least
     * 0x100 yield the first len bytes: 41 42 43 44 with len 2 gives 4142 + 4344, kept as 4142,
     * decoding to AB. A word below 0x100 adds only two digits, shifting what is kept.
     */
    public static String hexToUtf8(byte[] payload, int offset, int len) {
        StringBuilder hexLen = new StringBuilder();
        for (int i = 0; i < len; i++) {
            hexLen.append(toHex2(readUInt16(payload, offset + i * 2)));
        }
        String lenHex = hexLen.substring(0, len * 2);
        return new String(hexToBytes(lenHex), StandardCharsets.UTF_8);
    }
}

package com.tuya.smart.androiddefaultpanelbase.common.utils;

/**
 * Schema types as the standard instruction set names them (Boolean, Integer, Enum, String) and as
 * a device schema's property names them (bool, value, enum, string). Mode is "rw", "ro" or "wr".
 */
public class SchemaTypeUtil {
    public static boolean isIntegerType(String type) {
        return "Integer".equalsIgnoreCase(type) || "value".equalsIgnoreCase(type);
    }

    public static boolean isEnumType(String type) {
        return "Enum".equalsIgnoreCase(type);
    }

    public static boolean isBooleanType(String type) {
        return "Boolean".equalsIgnoreCase(type) || "bool".equalsIgnoreCase(type);
    }

    public static boolean isStringType(String type) {
        return "String".equalsIgnoreCase(type);
    }

    public static boolean isContainsW(String mode) {
        return mode != null && mode.contains("w");
    }

    /**
     * A point the panel can set: writable, and of a type it has a control for.
     */
    public static boolean isWritableType(String mode, String type) {
        return isContainsW(mode) && (isIntegerType(type) || isEnumType(type) || isBooleanType(type));
    }
}

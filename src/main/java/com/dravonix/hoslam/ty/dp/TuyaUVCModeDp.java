/*
 * Holds the single key UVC, in upper case, in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * uvc杀菌
 */
public interface TuyaUVCModeDp {
    public static final String[] uvcModeKeys = {"UVC"};
}

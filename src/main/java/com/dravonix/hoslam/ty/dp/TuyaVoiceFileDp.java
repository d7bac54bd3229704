/*
 * Holds two key strings, language and voice_data, in one array.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaVoiceFileDp {
    public static final String[] voiceFileKeys = {"language","voice_data"};
}

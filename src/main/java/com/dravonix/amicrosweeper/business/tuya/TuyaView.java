/*
 * Public entry points of the Tuya map view. Methods returning int take raw payloads and return a
 * status code, and methods returning String return command strings built by the kit.
 */
package com.dravonix.amicrosweeper.business.tuya;

import androidx.annotation.Keep;

@Keep
public interface TuyaView {

    int showFloorMap(byte[] data);

    int showMap(byte[] data);

    int showRecordMap(byte[] data);

    int showRecordMap(byte[] data, float aScale);

    int showRoute(byte[] data);

    int showRoute(byte[] data, float aScale);

    int showSetting(byte[] data);

    String deleteFloorMap(int deleteIndex);

    String switchFloorMap(int fromIndex, String toIndex);

    String addFloorMap();

    String saveFloorMap();
}

/*
 * Holds only a name constant; its private constructor blocks instances.
 */
package com.dravonix.hoslam.ty;

public class TuyaIPC {
    public static final String NAME = "TuyaIPC";

    private TuyaIPC() {
    }

}

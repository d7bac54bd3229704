// Stand-in for the IoT app SDK's TYDeviceManager (no registry serves the SDK): the device business
// works on the device registry of the in-memory cloud.
package com.tuya.iotapp.device.api;

public class TYDeviceManager {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private final IDevice business = new CloudDeviceBusiness();

        public IDevice getDeviceBusiness() {
            return business;
        }
    }
}

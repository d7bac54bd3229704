/*
 * Singleton that attaches one shared IDevListener to SDK device instances and forwards their
 * events to a single app listener, dropping repeats. registerDeviceListener creates one device per
 * id, recorded in both DravonixApp.devicesToRelease and registeredDevices.
 * unregisterDeviceListener takes the device from the map, detaches it and destroys it. Each event
 * type keeps its own last-seen fields, shared across all devices, so a repeat is judged only
 * against the latest event of that type from any device.
 */
package com.dravonix.hoslam.ty.api;

import com.dravonix.hoslam.DravonixApp;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.api.IDevListener;
import com.thingclips.smart.sdk.api.IThingDevice;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TuyaDevice {
	private static final String TAG = "TuyaDevice";
	private static TuyaDevice instance;

	private TuyaDeviceListener listener;

	/**
	 * Maps each device id to the SDK instance created for it, so unregistering detaches and
	 * destroys that same object.
	 */
	private final Map<String, IThingDevice> registeredDevices = new ConcurrentHashMap<>();

	private String lastDpValue;
	private String lastDpDevId;
	private String lastDevInfo;
	private long lastDevInfoTime;
	private boolean lastNetworkStatus;
	private String lastNetworkDevId;
	private String lastRemovedDevId;
	private long lastRemovedTime;
	private boolean lastStatus;
	private String lastStatusDevId;

	public interface TuyaDeviceListener {
		void onDevInfoUpdate(String devInfo);
		void onDpUpdate(String devId, String value);
		void onNetworkStatusChanged(String devId, boolean online);
		void onRemoved(String devId);
		void onStatusChanged(String devId, boolean online);
	}
	
	private IDevListener devListener = new IDevListener() {
		@Override
		public void onDevInfoUpdate(String devInfo) {
			// Drops an identical devInfo arriving within 500 ms, and a dropped event does not
			// refresh the timestamp. Example: the same string at t=1000 passes, at 1300 it is
			// dropped (300 < 500), and at 1600 it passes (600 since 1000).
			if (lastDevInfoTime != 0 && System.currentTimeMillis() - lastDevInfoTime < 500
					&& lastDevInfo != null && lastDevInfo.equals(devInfo)) {
				return;
			}
			lastDevInfoTime = System.currentTimeMillis();
			lastDevInfo = devInfo;
			XLogger.logInfo(TAG + " onDevInfoUpdate: " + devInfo);
			if (listener != null) {
				listener.onDevInfoUpdate(devInfo);
			}
		}

		@Override
		public void onDpUpdate(String devId, String value) {
			// There is no time window here. A value equal to the last one from the same device is
			// dropped however much later it comes, until another value or device arrives in
			// between.
			if (lastDpValue != null && lastDpValue.equals(value)
					&& lastDpDevId != null && lastDpDevId.equals(devId)) {
				return;
			}
			lastDpValue = value;
			lastDpDevId = devId;
			XLogger.logInfo(TAG + " onDpUpdate: " + devId + ": " + value);
			if (listener != null) {
				listener.onDpUpdate(devId, value);
			}
		}

		@Override
		public void onNetworkStatusChanged(String devId, boolean status) {
			// lastNetworkStatus starts false, but a first false still passes because
			// lastNetworkDevId is still null.
			if (lastNetworkStatus == status
					&& lastNetworkDevId != null && lastNetworkDevId.equals(devId)) {
				return;
			}
			lastNetworkStatus = status;
			lastNetworkDevId = devId;
			XLogger.logInfo(TAG + " onNetworkStatusChanged: " + devId + ": " + status);
			if (listener != null) {
				listener.onNetworkStatusChanged(devId, status);
			}
		}

		@Override
		public void onRemoved(String devId) {
			// Uses the same 500 ms window as onDevInfoUpdate, compared by device id.
			if (lastRemovedTime != 0 && System.currentTimeMillis() - lastRemovedTime < 500
					&& lastRemovedDevId != null && lastRemovedDevId.equals(devId)) {
				return;
			}
			lastRemovedTime = System.currentTimeMillis();
			lastRemovedDevId = devId;
			XLogger.logInfo(TAG + " onRemoved: " + devId);
			if (listener != null) {
				listener.onRemoved(devId);
			}
		}

		@Override
		public void onStatusChanged(String devId, boolean status) {
			// Works like onNetworkStatusChanged, but with its own fields, so the two status kinds
			// never suppress each other.
			if (lastStatus == status
					&& lastStatusDevId != null && lastStatusDevId.equals(devId)) {
				return;
			}
			lastStatus = status;
			lastStatusDevId = devId;
			XLogger.logInfo(TAG + " onStatusChanged: " + devId + ": " + status);
			if (listener != null) {
				listener.onStatusChanged(devId, status);
			}
		}	
	};
	
	private TuyaDevice() {
		
	}

	/**
	 * Lazily creates the single instance, checking again under the class lock so two racing first
	 * callers build only one.
	 */
	public static TuyaDevice getInstance() {
		if (instance == null) {
            synchronized (TuyaDevice.class) {
                if (instance == null) {
                    instance = new TuyaDevice();
                }
            }
        }
		return instance;
	}
	
	public void setListener(TuyaDeviceListener listener) {
		this.listener = listener;
	}

	/**
	 * Clears only when the given listener is the current one, so an older owner cannot detach a
	 * newer listener.
	 */
	public void removeListener(TuyaDeviceListener listener) {
		if (this.listener == listener) {
			this.listener = null;
		}
	}

	public void registerDeviceListener(String devId) {
		// Membership in devicesToRelease is the guard: a repeat call for the same id does nothing,
		// so each id gets one SDK instance and one listener registration.
		if (!DravonixApp.devicesToRelease.contains(devId)) {
			XLogger.logInfo(TAG + " newDevListenerInstance: " + devId);
			DravonixApp.devicesToRelease.add(devId);
			IThingDevice device = ThingHomeSdk.newDeviceInstance(devId);
			device.registerDevListener(devListener);
			registeredDevices.put(devId, device);
		}
	}

	public void unregisterDeviceListener(String devId) {
		XLogger.logInfo(TAG + " releaseDevListenerInstance: " + devId);
		// An id never registered, or already removed, finds null and only logs.
		IThingDevice device = registeredDevices.remove(devId);
		if (device != null) {
			device.unRegisterDevListener();
			device.onDestroy();
		}
	}
}

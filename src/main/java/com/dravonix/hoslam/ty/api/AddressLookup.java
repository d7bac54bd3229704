/*
 * Pairs a TuyaRegion with the callback that AddressRegionMatch notifies after a match.
 */
package com.dravonix.hoslam.ty.api;

import com.dravonix.hoslam.util.LocationManagerUtils;

class AddressLookup implements LocationManagerUtils.AddressCallback {
    TuyaRegion region;
    TuyaRegion.TuyaRegionCallback callback;
}

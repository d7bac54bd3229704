/*
 * An empty interface with no constants or methods declared.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaSmartRoomMessageDp {
}

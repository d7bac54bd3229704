/*
 * An empty interface; it declares no constants or methods.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaWheelStateDp {

}

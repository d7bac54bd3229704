/*
 * Declares no members; the interface body is empty.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaMopStateDp {

}

/*
 * Adds nothing of its own; it only inherits the SDK's SchemaBean members.
 */
package com.dravonix.hoslam.ty.bean;

import com.thingclips.smart.android.device.bean.SchemaBean;

public class TuyaDpBean extends SchemaBean {
}

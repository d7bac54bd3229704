/*
 * Carries the data binding BindingBuildInfo annotation and declares no members.
 */
package com.dravonix.hoslam;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}

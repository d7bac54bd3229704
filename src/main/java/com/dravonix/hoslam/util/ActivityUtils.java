/*
 * Holds a static list of weak activity references, so listed activities stay collectable.
 */
package com.dravonix.hoslam.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ActivityUtils {
    private static ArrayList<WeakReference<Activity>> activities = new ArrayList<>();
}

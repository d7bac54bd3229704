package com.dravonix.hoslam;

public final class BuildConfig {
}

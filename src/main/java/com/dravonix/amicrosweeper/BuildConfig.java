package com.dravonix.amicrosweeper;

public final class BuildConfig {
}

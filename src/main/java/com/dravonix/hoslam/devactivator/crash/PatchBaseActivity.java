package com.dravonix.hoslam.devactivator.crash;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the crash screens: a plain activity, so a crash report can open while the rest of the
 * app is down.
 */
public class PatchBaseActivity extends AppCompatActivity {
}

/*
 * Checks that the application starts with its singleton, its crash handler and its logger in
 * place, and that activity lifecycle callbacks keep DravonixApp's resume flag, panel text map and
 * language current.
 */
package com.dravonix.hoslam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.dravonix.hoslam.devactivator.crash.CrashHandler;
import com.dravonix.hoslam.devactivator.crash.PatchDialogActivity;
import com.dravonix.hoslam.util.XLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithLoggingAndCrashHandler() throws Exception {
        DravonixApp app = (DravonixApp) RuntimeEnvironment.getApplication();
        assertSame(app, DravonixApp.getInstance());
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        // System.out is swapped only around the log call and restored in finally. The same line
        // must also reach a file under Documents/Log in external files, named by today's date in
        // Locale.US.
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true));
        try {
            XLogger.logInfo("start-up probe");
        } finally {
            System.setOut(out);
        }
        assertTrue(console.toString().contains("I/Vendor App: start-up probe"));
        File logFile = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                "Log/" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        assertTrue(new String(Files.readAllBytes(logFile.toPath())).contains("start-up probe"));
    }

    @Test
    public void activityCallbacksTrackResumeAndLanguage() {
        Locale before = Locale.getDefault();
        try {
            ActivityController<PatchDialogActivity> first = Robolectric.buildActivity(PatchDialogActivity.class).setup();
            assertTrue(DravonixApp.isResumed);
            DravonixApp.panelI18n = new HashMap<>();
            // A pause and resume with the locale unchanged keep the panel text map. After the
            // default locale becomes Japan, resume drops the map to null and getLanguage reports
            // ja_JP. The locale is put back in finally.
            first.pause();
            assertFalse(DravonixApp.isResumed);
            first.resume();
            assertEquals(0, DravonixApp.panelI18n.size());

            Locale.setDefault(Locale.JAPAN);
            first.pause().resume();
            assertNull(DravonixApp.panelI18n);
            assertEquals("ja_JP", DravonixApp.getLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }
}

/*
 * Drives the default uncaught exception handler with a test exception and follows what it leaves
 * behind: a crash report file, a start of PatchDialogActivity, and a dialog whose restart button
 * relaunches MainActivity. A security manager that throws at exit lets the handler run up to
 * System.exit and then hands control back to the test.
 */
package com.dravonix.hoslam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.widget.Button;
import android.widget.TextView;

import com.dravonix.hoslam.devactivator.crash.PatchDialogActivity;
import com.dravonix.hoslam.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    /** The handler ends the process with System.exit; the test stops it there. */
    private static class ExitBlocked extends SecurityException {
    }

    @Test
    @SuppressWarnings("removal")
    public void uncaughtExceptionWritesReportAndOpensRestartDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SecurityManager before = System.getSecurityManager();
        // checkExit throws ExitBlocked, so the exit call unwinds into the catch below.
        // checkPermission is empty, so every other check passes, including the later call that
        // puts the previous manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitBlocked();
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } catch (ExitBlocked expected) {
            // the process would end here
        } finally {
            System.setSecurityManager(before);
        }

        // The report sits under Documents/Crash and is named by process id and today's date; its
        // text must carry the exception message.
        File report = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                "Crash/Crash_" + Process.myPid() + "_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".log");
        String text = new String(Files.readAllBytes(report.toPath()));
        assertTrue(text.contains("Exception: boom"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PatchDialogActivity.class.getName(), started.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ActivityController<PatchDialogActivity> controller = Robolectric.buildActivity(PatchDialogActivity.class, started).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.tip), ((TextView) dialog.findViewById(R.id.dialog_utils_title)).getText().toString());
        assertEquals(app.getString(R.string.crash_default_message), ((TextView) dialog.findViewById(R.id.dialog_utils_message)).getText().toString());
        Button restart = dialog.findViewById(R.id.dialog_utils_positive);
        assertEquals(app.getString(R.string.restart_app), restart.getText().toString());

        // Restart must start MainActivity with CLEAR_TOP. The controller is then torn down so that
        // the activity does not outlive the test.
        restart.performClick();
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        controller.pause().stop().destroy();
    }
}

/*
 * Catches any uncaught exception in the process, writes a text report of app, OS and device
 * details plus the stack trace to a dated file, opens a restart dialog, then kills the process.
 * init must run first: it stores the application context, keeps the previous default handler,
 * installs this one and deletes crash files older than the given age. If reporting fails, the
 * exception goes on to the previous handler before the process exits. A flag lets only the first
 * uncaught exception be handled.
 */
package com.dravonix.hoslam.devactivator.crash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import com.dravonix.hoslam.util.VersionUtil;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.sdk.log.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Lazily created single instance shared across the process.
     */
    private static CrashHandler instance;
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Set on the first uncaught exception and never cleared, so any later one, including one
     * thrown while handling, returns at once.
     */
    private volatile boolean isHandling;

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    private String buildCrashReport(Throwable throwable) {
        StringBuffer stringBuffer = new StringBuffer();
        PackageInfo packageInfo = VersionUtil.getPackageInfo(this.context.getApplicationContext());
        // Without package info the report is empty, and that empty text is still written to the
        // file.
        if (packageInfo == null) {
            return "";
        }
        if (throwable != null) {
            stringBuffer.append(this.context.getString(R.string.app_name));
            stringBuffer.append("App Version：");
            stringBuffer.append(packageInfo.versionName);
            stringBuffer.append("_");
            stringBuffer.append(packageInfo.versionCode);
            stringBuffer.append("\n");
            stringBuffer.append("OS Version：");
            stringBuffer.append(Build.VERSION.RELEASE);
            stringBuffer.append("_");
            stringBuffer.append(Build.VERSION.SDK_INT);
            stringBuffer.append("\n");
            stringBuffer.append("Vendor: ");
            stringBuffer.append(Build.MANUFACTURER);
            stringBuffer.append("\n");
            stringBuffer.append("Model: ");
            stringBuffer.append(Build.MODEL);
            stringBuffer.append("\n");
            String localizedMessage = throwable.getLocalizedMessage();
            // The message falls back from the localized message to the plain message to toString,
            // so the report always names the exception.
            if (TextUtils.isEmpty(localizedMessage)) {
                localizedMessage = throwable.getMessage();
            }
            if (TextUtils.isEmpty(localizedMessage)) {
                localizedMessage = throwable.toString();
            }
            stringBuffer.append("Exception: ");
            stringBuffer.append(localizedMessage);
            stringBuffer.append("\n");
            StackTraceElement[] stackTraceElementArr = throwable.getStackTrace();
            if (stackTraceElementArr != null) {
                for (int i = 0; i < stackTraceElementArr.length; i++) {
                    stringBuffer.append(stackTraceElementArr[i].toString());
                    stringBuffer.append("\n");
                }
            }
        } else {
            stringBuffer.append("no exception. Throwable is null\n");
        }
        return stringBuffer.toString();
    }

    private String getDateString() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
    }

    private void writeCrashFile(String body) {
        try {
            XLogger.logInfo("CrashHandler执行了一次");
            String dateTime = getDateString();
            int pid = Process.myPid();
            // The name follows Crash_<pid>_<yyyy-MM-dd>.log, so pid 1234 gives Crash_1234_ plus
            // the day; another crash with the same pid that day overwrites the file, since the
            // stream is not opened in append mode.
            String fileName = "Crash_" + pid + "_" + dateTime + ".log";
            File crashDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            String absolutePath = crashDir.getAbsolutePath() + File.separator + "Crash";
            File crashFolder = new File(absolutePath);
            if (!crashFolder.exists()) {
                crashFolder.mkdirs();
            }
            File crashFile = new File(absolutePath, fileName);
            FileOutputStream fos = new FileOutputStream(crashFile);
            fos.write(body.getBytes());
            fos.close();
        } catch (Exception e) {
            String message = e.getMessage();
            XLogger.logError("CrashHandler an error happened while writing file..." + message);
        }
    }

    private boolean isExpired(File file, long maxDuration) {
        // Age in milliseconds since the last write; with maxDuration 86400000, a file written 25
        // hours ago is 90000000 old and gets deleted.
        long current = System.currentTimeMillis() - file.lastModified();
        return current > maxDuration;
    }

    private boolean handleCrash(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        try {
            String report = buildCrashReport(throwable);
            writeCrashFile(report);
            launchCrashDialog();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void launchCrashDialog() {
        // A null message makes the dialog use its default crash text; starting from the
        // application context works because createIntent adds FLAG_ACTIVITY_NEW_TASK.
        Intent dialogIntent = PatchDialogActivity.createIntent(this.context, null);
        this.context.startActivity(dialogIntent);
    }

    private void exitProcess() {
        // Runs after both the handled and the delegated path.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    private void clearOldCrashFiles(long maxDuration) {
        File crashDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (crashDir == null) {
            return;
        }
        String absolutePath = crashDir.getAbsolutePath();
        String privatePath = absolutePath + File.separator + "Crash";
        File folder = new File(privatePath);
        // A missing folder is created and left alone, since there is nothing in it to purge.
        if (!folder.exists()) {
            folder.mkdirs();
            return;
        }
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file.exists() && isExpired(file, maxDuration)) {
                file.delete();
            }
        }
    }

    public void init(Context context, long maxDuration) {
        // Keeps only the application context, so the singleton holds no activity.
        this.context = context.getApplicationContext();
        this.isHandling = false;
        // The previous handler is saved before being replaced, so failed reports can still reach
        // it.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        clearOldCrashFiles(maxDuration);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (this.isHandling) {
            return;
        }
        this.isHandling = true;
        throwable.printStackTrace();
        boolean handled = handleCrash(throwable);
        if (!handled && this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, throwable);
        }
        exitProcess();
    }
}

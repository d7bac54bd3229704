/*
 * Builds the launcher activity with native graphics at the configured screen size, draws its
 * window, and any dialog that is showing, into one PNG, then prints every visible text. The
 * account property is split on its first two colons only, so the password may itself contain
 * colons.
 */
package com.dravonix.hoslam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.thingclips.smart.home.sdk.CloudSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does (DravonixApp, then the manifest's MAIN/LAUNCHER activity) on
 * the stand-ins, leaves a picture of the screen and prints the texts it shows. Run:
 * mvn -o -q test -Dtest=StartApp [-Dstart.account=+86:13800000000:secret123] [-Dstart.png=FILE]
 * With start.account (country code, account, password) the account is seeded and signed in first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String account = System.getProperty("start.account", "");
        if (!account.isEmpty()) {
            String[] a = account.split(":", 3);
            CloudSeed.account(a[0], a[1], a[2]);
        }
        // The package manager resolves the launch intent, and its component class is loaded by
        // name, so whichever activity the manifest marks as launcher is the one built.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs work that was posted during setup before anything is drawn.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        File png = new File(System.getProperty("start.png", "target/start-app.png"));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) {
            // A dialog has its own window, so it is drawn separately: the screen is dimmed with
            // black at alpha 0x66, and the canvas is shifted by half the size difference so the
            // dialog lands centred.
            canvas.drawColor(0x66000000);
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
        printTexts(root);
        if (dialogRoot != null) {
            System.out.println("Dialog:");
            printTexts(dialogRoot);
        }
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE is skipped together with all its
     * children, and every TextView with text, buttons included, prints indented.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}

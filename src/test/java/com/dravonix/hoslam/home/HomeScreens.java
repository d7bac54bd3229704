/*
 * Base class for the home screen tests. It runs each test under Robolectric at a fixed screen size
 * and keeps the launched MainActivity and its controller in fields that subclasses read. It wraps
 * RobotScreens for sign-in, launch, the current screen, navigation and list items. homes() and
 * homeInfo() build on launch(), so each call starts the app afresh and walks the UI to the wanted
 * screen.
 */
package com.dravonix.hoslam.home;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.HomeBinding;
import com.dravonix.hoslam.databinding.HomeManagementBinding;
import com.dravonix.hoslam.sweeper.RobotScreens;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app from its launcher intent on the stand-in cloud (by RobotScreens) and reaches into the home screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public abstract class HomeScreens {
    MainActivity activity;
    ActivityController<MainActivity> controller;

    /** A dialog left open by an earlier test belongs to a looper that is gone; forget it. */
    @org.junit.Before
    public void forgetOldDialog() throws Exception {
        // currentDialog is a private static field, so it is reached by reflection, and set(null,
        // null) writes that static.
        java.lang.reflect.Field current = com.dravonix.hoslam.widget.DialogUtils.class.getDeclaredField("currentDialog");
        current.setAccessible(true);
        current.set(null, null);
    }

    static String signIn() {
        return RobotScreens.signIn(null);
    }

    HomeFragment launch() {
        // activity must be set here before screen() and nav() are used, since both read it.
        controller = RobotScreens.launch();
        activity = controller.get();
        return (HomeFragment) screen();
    }

    Fragment screen() {
        return RobotScreens.current(activity);
    }

    NavController nav() {
        return RobotScreens.nav(activity);
    }

    static View item(RecyclerView list, int position) {
        return RobotScreens.item(list, position);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Presses the latest dialog's button (positive or negative), typing text first when given. */
    static void answer(boolean positive, String input) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is answered, so the caller must open the intended dialog
        // right before calling this.
        if (input != null) ((EditText) dialog.findViewById(R.id.dialog_utils_input)).setText(input);
        dialog.findViewById(positive ? R.id.dialog_utils_positive : R.id.dialog_utils_negative).performClick();
        // The idle after the click lets the dialog's callbacks run before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    HomeBinding b(HomeFragment home) {
        return (HomeBinding) home.binding;
    }

    HomeManagementFragment homes() {
        HomeFragment home = launch();
        b(home).btnHomeSettings.performClick();
        return (HomeManagementFragment) screen();
    }

    HomeInfoFragment homeInfo() {
        HomeManagementFragment homes = homes();
        // Opens the details of the first listed home through its content area, not its delete
        // button.
        item(((HomeManagementBinding) homes.binding).recyclerView, 0).findViewById(R.id.content_layout_item_home_management).performClick();
        return (HomeInfoFragment) screen();
    }

    /**
     * Static helper built on assertTrue, which HomeJobsTest calls unqualified.
     */
    static void assertNotNull(Object o) {
        assertTrue(o != null);
    }
}

package com.dravonix.hoslam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.model.RegionBean;
import com.dravonix.hoslam.databinding.AddHomeMemberBinding;
import com.dravonix.hoslam.databinding.CreateHomeBinding;
import com.dravonix.hoslam.databinding.HomeBinding;
import com.dravonix.hoslam.databinding.HomeInfoBinding;
import com.dravonix.hoslam.databinding.HomeManagementBinding;
import com.dravonix.hoslam.databinding.HomeMemberInfoBinding;
import com.dravonix.hoslam.databinding.JoinAHomeBinding;
import com.thingclips.smart.home.sdk.Cloud;
import com.thingclips.smart.home.sdk.CloudSeed;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Collections;

import robot.Robot;

/** The home screens' jobs, each run from the launcher intent through MainActivity on the stand-in cloud. */
/** Starts the app from its launcher intent on the stand-in cloud and reaches into the home screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public abstract class HomeScreens {
    private static int accounts;
    MainActivity activity;
    org.robolectric.android.controller.ActivityController<MainActivity> controller;

    /** A dialog left open by an earlier test belongs to a looper that is gone; forget it. */
    @org.junit.Before
    public void forgetOldDialog() throws Exception {
        java.lang.reflect.Field current = com.dravonix.hoslam.widget.DialogUtils.class.getDeclaredField("currentDialog");
        current.setAccessible(true);
        current.set(null, null);
    }

    static String signIn() {
        String user = "h" + (++accounts) + "-" + (System.nanoTime() % 100000) + "@ex.com";
        CloudSeed.account("86", user, "secret123");
        return user;
    }

    HomeFragment launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        return (HomeFragment) screen();
    }

    Fragment screen() {
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Presses the latest dialog's button (positive or negative), typing text first when given. */
    static void answer(boolean positive, String input) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (input != null) ((EditText) dialog.findViewById(R.id.dialog_utils_input)).setText(input);
        dialog.findViewById(positive ? R.id.dialog_utils_positive : R.id.dialog_utils_negative).performClick();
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
        item(((HomeManagementBinding) homes.binding).recyclerView, 0).findViewById(R.id.content_layout_item_home_management).performClick();
        return (HomeInfoFragment) screen();
    }

    static void assertNotNull(Object o) {
        assertTrue(o != null);
    }
}

package com.dravonix.hoslam.sweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.HomeBinding;
import com.dravonix.hoslam.databinding.SweeperExpandBinding;
import com.dravonix.hoslam.home.HomeFragment;
import com.dravonix.hoslam.home.MainActivity;
import com.dravonix.hoslam.sweeper.expand.SweeperExpandFragment;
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

import java.time.Duration;

import robot.Robot;

/**
 * The robot's settings and the screens opened from them, each run from the launcher with a
 * robot stand-in in a fresh account's home: the settings are opened from the robot's card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class RobotSettingsJobsTest {
    private static int accounts;
    MainActivity activity;
    DeviceBean robot;

    /** A signed-in account with one robot; the app started and the robot card's settings button tapped. */
    SweeperExpandFragment openSettings() {
        CloudSeed.account("86", "settings" + (++accounts) + "-" + System.nanoTime() + "@example.com", "secret123");
        robot = Robot.seed(CloudSeed.home("Flat", "Shanghai"));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        HomeFragment home = (HomeFragment) screen();
        RecyclerView list = ((HomeBinding) home.binding).rvDevices;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.button_five).performClick();
        return (SweeperExpandFragment) screen();
    }

    Fragment screen() {
        idle(0);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void idle(long millis) {
        ShadowLooper.idleMainLooper();
        if (millis > 0) {
            ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** The robot's current value of a data point, as the cloud holds it. */
    Object dp(String code) {
        DeviceBean b = ThingHomeSdk.getDataInstance().getDeviceBean(robot.getDevId());
        return b == null ? null : b.getDps().get(b.getProductBean().getSchemaInfo().getDpCodeSchemaMap().get(code).getId());
    }

    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_utils_positive).performClick();
        idle(0);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Drags a picker down by the given number of rows (each a fifth of its height) and lets go. */
    static void drag(View picker, int rows) {
        picker.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 300, 500);
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 100, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 150, 100 + rows * 100, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 150, 100 + rows * 100, 0));
    }

    @Test
    public void settingsDriveTheRobot() {
        SweeperExpandFragment settings = openSettings();
        SweeperExpandBinding b = settings.binding;
        // find the robot: it beeps (seek) and stops by itself
        b.photoImage7.performClick();
        idle(0);
        assertEquals(true, dp("seek"));
        idle(3000);
        assertEquals(false, dp("seek"));
        // reset the map after confirming
        b.noticeLayout.performClick();
        confirm();
        idle(3000);
        // do not disturb on, then its end moved two hours earlier on the hour wheel
        b.autoSwitch.setChecked(true);
        idle(100);
        assertEquals(true, dp("do_not_disturb"));
        assertEquals(View.VISIBLE, b.timerLayout.getVisibility());
        assertEquals("22:00", text(b.valueText3));
        String[] end = text(b.valueText2).split(":");
        b.zoneLayout.performClick();
        drag(ShadowDialog.getLatestDialog().findViewById(R.id.myOption1l), 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.myAlert2).performClick();
        idle(100);
        assertEquals(String.format("%02d:%s", (Integer.parseInt(end[0]) + 22) % 24, end[1]), text(b.valueText2));
        assertEquals("22:00", text(b.valueText3));
        // child lock
        b.enableSwitch.setChecked(true);
        idle(100);
        assertEquals(true, dp("child_lock"));
        // the base's self-cleaning shows its progress
        b.photoImage1.performClick();
        confirm();
        idle(5000);
        assertTrue(text(b.valueText9).endsWith("%"));
        // a feature switch and a consumable's reset
        RecyclerView switches = b.roomList;
        switches.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        switches.layout(0, 0, 1080, 5000);
        ((com.kyleduo.switchbutton.SwitchButton) switches.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.switch_button_item_dp)).setChecked(!Boolean.TRUE.equals(dp("break_clean")));
        idle(100);
        assertEquals(true, dp("break_clean"));
        // the Wi-Fi signal is shown once measured
        assertEquals(View.VISIBLE, b.photoImage10.getVisibility());
        // factory reset: the robot leaves the account and the app goes back to the robot list
        b.carpetLayout.performClick();
        confirm();
        idle(1000);
        assertNull(ThingHomeSdk.getDataInstance().getDeviceBean(robot.getDevId()));
        assertTrue(screen() instanceof HomeFragment);
    }
}

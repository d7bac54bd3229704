package com.dravonix.hoslam.sweeper;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.HomeBinding;
import com.dravonix.hoslam.databinding.SweeperBinding;
import com.dravonix.hoslam.home.HomeFragment;
import com.dravonix.hoslam.home.MainActivity;
import com.thingclips.smart.home.sdk.CloudSeed;
import com.thingclips.smart.sdk.bean.DeviceBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import robot.Robot;

/** The map editing screens reached from the app's start: an account, a home with a robot, the launcher, the robot's card, its map. */
final class MapEditScreens {
    private static int accounts;
    final MainActivity activity;
    final DeviceBean device;

    private MapEditScreens(MainActivity activity, DeviceBean device) {
        this.activity = activity;
        this.device = device;
    }

    /** Seeds a robot of the product, starts the app, opens the robot and waits for its map. */
    static MapEditScreens open(String productId) {
        System.setProperty("robot.product", productId);
        DeviceBean device;
        try {
            CloudSeed.account("86", "edit" + (++accounts) + "-" + System.nanoTime() + "@example.com", "secret123");
            device = Robot.seed(CloudSeed.home("Home", "Here"));
        } finally {
            System.clearProperty("robot.product");
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MapEditScreens s = new MapEditScreens(Robolectric.buildActivity(MainActivity.class, launch).setup().get(), device);
        idle(1);
        RecyclerView list = ((HomeBinding) ((HomeFragment) s.current()).binding).rvDevices;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        View card = list.getLayoutManager().findViewByPosition(0);
        click(card.findViewWithTag("binding_0") != null ? card.findViewWithTag("binding_0") : card);
        SweeperBinding b = ((SweeperFragment) s.current()).binding;
        if (!waitFor(() -> b.robotMapView.getBitmap() != null)) throw new AssertionError("no map on the robot screen");
        return s;
    }

    /** Taps a button of the robot screen and returns the screen it opens. */
    Fragment openFromRobot(java.util.function.Function<SweeperBinding, View> button) {
        click(button.apply(((SweeperFragment) current()).binding));
        return current();
    }

    /** The robot's current value of a data point, by code. */
    Object dp(String code) {
        return device.getDps().get(device.getProductBean().getSchemaInfo().getDpCodeSchemaMap().get(code).getId());
    }

    Fragment current() {
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** Lets the robot, the main looper and the map's worker threads run until the condition holds. */
    static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return condition.getAsBoolean();
    }

    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void clickInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(id));
    }
}

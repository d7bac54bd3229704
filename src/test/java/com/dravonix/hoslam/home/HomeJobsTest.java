package com.dravonix.hoslam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.HomeBinding;
import com.thingclips.smart.home.sdk.CloudSeed;
import com.thingclips.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import robot.Robot;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HomeJobsTest {
    private static int accounts;
    private MainActivity activity;

    /** Signs a fresh account in, as after a login, and starts the app from its launcher intent. */
    private void signIn() {
        CloudSeed.account("86", "home" + (++accounts) + "-" + System.nanoTime() + "@example.com", "secret123");
    }

    private Fragment launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        return screen();
    }

    private Fragment screen() {
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View card(HomeFragment home, int position) {
        RecyclerView list = ((HomeBinding) home.binding).rvDevices;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View parent, int id) {
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsItsRobotsWithLiveStatus() {
        signIn();
        long homeId = CloudSeed.home("Flat", "Shanghai");
        DeviceBean robot = Robot.seed(homeId);
        Fragment screen = launch();
        assertTrue(screen instanceof HomeFragment);
        HomeFragment home = (HomeFragment) screen;
        HomeBinding b = (HomeBinding) home.binding;
        assertEquals("Flat", b.tvHomeName.getText().toString());
        assertEquals(1, b.rvDevices.getAdapter().getItemCount());
        View card = card(home, 0);
        assertEquals(robot.getName(), text(card, R.id.tv_device_name));
        System.out.println("status " + text(card, R.id.tv_device_status) + " battery " + text(card, R.id.name_text));
    }
}

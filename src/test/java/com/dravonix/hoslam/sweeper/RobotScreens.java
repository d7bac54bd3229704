package com.dravonix.hoslam.sweeper;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.HomeBinding;
import com.dravonix.hoslam.databinding.SweeperBinding;
import com.dravonix.hoslam.home.HomeFragment;
import com.dravonix.hoslam.home.MainActivity;
import com.thingclips.smart.android.device.bean.SchemaBean;
import com.thingclips.smart.home.sdk.Cloud;
import com.thingclips.smart.home.sdk.CloudSeed;
import com.thingclips.smart.sdk.bean.DeviceBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import robot.Robot;

/**
 * Starts the app from its launcher intent on the stand-ins and reaches into its screens: the one
 * launcher of the tests (Screens, HomeScreens and the job tests start the app through it). open goes on to
 * the robot screens: a signed-in account, a home with a robot, the launcher, the robot's card.
 */
public final class RobotScreens {
    private static int accounts;
    public final MainActivity activity;
    public final DeviceBean device;

    private RobotScreens(MainActivity activity, DeviceBean device) {
        this.activity = activity;
        this.device = device;
    }

    /** Signs an account in on the cloud stand-in, the one given or a fresh one, and returns its name. */
    public static String signIn(String account) {
        String name = account != null ? account : "h" + (++accounts) + "-" + (System.nanoTime() % 100000) + "@ex.com";
        CloudSeed.account("86", name, "secret123");
        return name;
    }

    /** A new home of the signed-in account holding a robot of the given product. */
    public static DeviceBean seedRobot(String productId) {
        System.setProperty("robot.product", productId);
        try {
            return Robot.seed(CloudSeed.home("Home", "Here"));
        } finally {
            System.clearProperty("robot.product");
        }
    }

    /** The app started as the launcher starts it: its launcher intent, MainActivity created and resumed. */
    public static ActivityController<MainActivity> launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /** The screen shown, once the main looper has run: the nav host's current fragment. */
    public static Fragment current(FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static NavController nav(FragmentActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** Lays a list out on a tall screen and returns its row at the position. */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Seeds a robot of the given product, starts the app and taps the robot's card on the home screen. */
    public static RobotScreens open(String productId) {
        signIn(null);
        DeviceBean device = seedRobot(productId);
        RobotScreens s = new RobotScreens(launch().get(), device);
        idle(1);
        click(item(((HomeBinding) ((HomeFragment) s.current()).binding).rvDevices, 0));
        idle(1);
        return s;
    }

    /** Opens the robot screen, as open does, and waits until its map is drawn. */
    static RobotScreens openMap(String productId) {
        RobotScreens s = open(productId);
        SweeperBinding b = ((SweeperFragment) s.current()).binding;
        if (!waitFor(() -> b.robotMapView.getBitmap() != null)) throw new AssertionError("no map on the robot screen");
        return s;
    }

    /** Taps a button of the robot screen and returns the screen it opens. */
    Fragment openFromRobot(java.util.function.Function<SweeperBinding, View> button) {
        click(button.apply(((SweeperFragment) current()).binding));
        return current();
    }

    public Fragment current() {
        return current(activity);
    }

    /** The robot's current value of a data point, by code. */
    Object dp(String code) {
        return device.getDps().get(schema(code).getId());
    }

    /** How many times the robot has reported the data point with this value. */
    int reports(String code, Object value) {
        String id = schema(code).getId();
        int n = 0;
        for (Cloud.DpRecord r : Cloud.get().findDevice(device.getDevId()).log) if (r.dpId.equals(id) && value.equals(r.value)) n++;
        return n;
    }

    /** The robot reports a value, as the device would. */
    void report(String code, Object value) {
        Cloud.get().reportDps(device.getDevId(), Collections.singletonMap(schema(code).getId(), value));
        ShadowLooper.idleMainLooper();
    }

    private SchemaBean schema(String code) {
        return device.getProductBean().getSchemaInfo().getDpCodeSchemaMap().get(code);
    }

    public static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** Lets the robot, the main looper and the map's worker threads run until the condition holds (at most 40 s of robot time). */
    static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return condition.getAsBoolean();
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the latest dialog's button with the given id (the alert dialogs' positive button by default). */
    static void confirm() {
        clickInDialog(R.id.dialog_utils_positive);
    }

    static void clickInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(id));
    }

    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(R.id.dialog_utils_message)).getText().toString();
    }
}

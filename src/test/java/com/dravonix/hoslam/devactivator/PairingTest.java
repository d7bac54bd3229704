/*
 * Drives robot pairing end to end under Robolectric. Each test launches MainActivity, taps the
 * home screen's add button to reach the Wi-Fi entry screen, and fills a password. It then picks a
 * mode, walks the help sheet and the confirm dialog, and checks which fragment navigation lands on
 * and what the cloud's device list holds for the seeded home. setUp seeds a fresh account and
 * home, calls Robot.install, and puts location, permissions and Wi-Fi in a passing state. Tests
 * then break one of these or set the robot.product or robot.wifi system properties, which tearDown
 * clears. Waits are done by idling the main looper, so timed steps such as the pairing timeout run
 * without real delay.
 */
package com.dravonix.hoslam.devactivator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.dravonix.hoslam.sweeper.RobotScreens.current;
import static com.dravonix.hoslam.sweeper.RobotScreens.idle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseFragment;
import com.dravonix.hoslam.databinding.HomeBinding;
import com.dravonix.hoslam.devactivator.viewmodel.DevActivatingViewModel;
import com.dravonix.hoslam.devactivator.bean.ActivatorResult;
import com.dravonix.hoslam.home.MainActivity;
import com.dravonix.hoslam.sweeper.RobotScreens;
import com.thingclips.smart.home.sdk.Cloud;
import com.thingclips.smart.home.sdk.CloudSeed;
import com.thingclips.smart.sdk.bean.DeviceBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import robot.Robot;

/**
 * Pairing a robot from the app's start: home screen, Wi-Fi entry, pairing screen, fail screen, on
 * the stand-in cloud and robot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PairingTest {
    private static int run;
    /**
     * Id of the home seeded in setUp; devices() reads the cloud's device list for this home.
     */
    private long homeId;
    private MainActivity activity;
    /**
     * Kept beside activity so comeBack can drive the same activity through pause, stop, restart,
     * start and resume.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Clears saved preferences first, so a Wi-Fi password or target device id saved by an
        // earlier test cannot satisfy this test's assertions.
        SPStaticUtils.clear();
        Robot.install();
        CloudSeed.account("1", "pair" + (++run) + "@example.com", "secret1");
        homeId = CloudSeed.home("Home", "Here");
        Context app = RuntimeEnvironment.getApplication();
        // GPS enabled, location permissions granted, Wi-Fi on and joined to HomeNet: the state in
        // which the entry screen's checks pass; a test turns one of these off to see its dialog.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        wifi().setWifiEnabled(true);
        joinWifi("HomeNet");
    }

    @After
    public void tearDown() {
        // Clears the properties a test may have set, so a product or Wi-Fi choice does not carry
        // into the next test in the same JVM.
        System.clearProperty("robot.product");
        System.clearProperty("robot.wifi");
    }

    private static WifiManager wifi() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Builds a WifiInfo with the given SSID and makes it the current connection, which the entry
     * screen shows as the network name and AP mode checks as the hotspot the phone joined.
     */
    private static void joinWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi()).setConnectionInfo(info);
    }

    /** Launcher intent through MainActivity, then the home screen's add-robot button. */
    private void openPairing() {
        controller = RobotScreens.launch();
        activity = controller.get();
        ((HomeBinding) ((BaseFragment<?>) current(activity)).binding).btnAddDevice.performClick();
        // Fails early if the add button did not navigate to the Wi-Fi entry screen.
        assertTrue(current(activity) instanceof DevActivatorFragment);
    }

    /** The pairing screen's last step leads to the home list, which shows the new robot. */
    private void endsOnTheHomeListWithTheRobot() {
        // Advances the main looper 1.5 seconds so the delayed move off the pairing screen has run
        // before the destination is read.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(R.id.homeFragment, destination());
        // One adapter item: the home list shows exactly the one robot just paired.
        assertEquals(1, ((HomeBinding) ((BaseFragment<?>) current(activity)).binding).rvDevices.getAdapter().getItemCount());
    }

    private int destination() {
        return RobotScreens.nav(activity).getCurrentDestination().getId();
    }

    private void click(int id) {
        View v = current(activity).requireView().findViewById(id);
        assertNotNull(v);
        v.performClick();
        idle(0);
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns only a dialog that is still showing; a dismissed latest dialog counts as none,
        // so dialogTitle returns null instead of reading a closed dialog.
        return d != null && d.isShowing() ? d : null;
    }

    private static String dialogTitle() {
        Dialog d = dialog();
        return d == null ? null : ((TextView) d.findViewById(R.id.dialog_utils_title)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) current(activity).requireView().findViewById(id)).getText().toString();
    }

    /** Password, mode button, the help carousel to its end, then the confirm dialog's OK. */
    private void startMode(int modeButton, String password) {
        ((EditText) current(activity).requireView().findViewById(R.id.et_password)).setText(password);
        // The mode button opens the help sheet as a dialog, which must be the one showing.
        click(modeButton);
        Dialog sheet = dialog();
        assertNotNull(sheet);
        // Five presses on next_button walk the help sheet to its end, after which the
        // start-pairing confirm dialog is expected to be the dialog showing.
        for (int i = 0; i < 5; i++) {
            sheet.findViewById(R.id.next_button).performClick();
            idle(0);
        }
        assertEquals(activity.getString(R.string.start_pairing_confirm), dialogTitle());
        // OK on the confirm dialog starts pairing in the chosen mode.
        dialog().findViewById(R.id.dialog_utils_positive).performClick();
        idle(0);
    }

    /** The user leaves the app (for the settings) and comes back: the checks run again. */
    private void comeBack() {
        // Leaves and returns through the whole lifecycle, so the screen's location, permission and
        // Wi-Fi checks run again against the changed shadows.
        controller.pause().stop().restart().start().resume();
        idle(0);
    }

    private List<DeviceBean> devices() {
        List<DeviceBean> list = new ArrayList<>();
        // Maps the cloud's device records for this home to their DeviceBeans, so tests can count
        // and read the robots that were paired.
        for (Cloud.Device d : Cloud.get().devicesOfHome(homeId)) list.add(d.bean);
        return list;
    }

    @Test
    public void wifiEntryFillsNameAndPasswordAndStopsOnMissingLocationOrWifi() {
        // A password saved under the SSID as key is expected to come back prefilled for that
        // network.
        SPStaticUtils.put("HomeNet", "remembered");
        openPairing();
        assertEquals("HomeNet", text(R.id.hint_text_dev_activator));
        assertEquals("remembered", text(R.id.et_password));
        // With name and password filled, the mode button is expected enabled.
        assertTrue(current(activity).requireView().findViewById(R.id.secondary_button).isEnabled());

        // Each block below breaks one precondition, comes back to the screen and expects that
        // precondition's dialog; the next block restores it before breaking the next.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        comeBack();
        assertEquals(activity.getString(R.string.location_service_off), dialogTitle());

        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Denying fine location alone is enough for the nearby Wi-Fi devices permission request to
        // appear.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        comeBack();
        assertEquals(activity.getString(R.string.permission_request_title, activity.getString(R.string.nearby_wifi_devices_permission)), dialogTitle());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Location and permission restored, only Wi-Fi off remains, so its dialog is the one
        // expected.
        wifi().setWifiEnabled(false);
        comeBack();
        assertEquals(activity.getString(R.string.wifi_off), dialogTitle());
    }

    @Test
    public void ezPairingAddsTheRobotAndMakesItCurrent() {
        System.setProperty("robot.product", "c4vbtn9ug7z68me8"); // a robot with no find-the-station step
        openPairing();
        // secondary_button is the EZ mode of this test's name; the password has spaces at both
        // ends on purpose.
        startMode(R.id.secondary_button, " wifi-pass ");
        assertTrue(current(activity) instanceof DevActivatingFragment);
        // A second idle lets the pairing result arrive before the cloud's device list is read.
        idle(0);
        assertEquals(1, devices().size());
        DeviceBean robot = devices().get(0);
        // The new robot's id is saved under target_device_id, which makes it the current robot.
        assertEquals(robot.getDevId(), SPStaticUtils.getString("target_device_id"));
        assertEquals(" wifi-pass ", SPStaticUtils.getString("HomeNet")); // spaces kept as typed
        // label2 showing the second tip confirms the pairing screen moved past its first step.
        assertEquals(activity.getString(R.string.dev_activating_tips2), text(R.id.label2));

        endsOnTheHomeListWithTheRobot();
    }

    @Test
    public void apPairingGoesThroughTheRobotsHotspotAndEndsOnTheHomeList() {
        openPairing();
        startMode(R.id.primary_button, "wifi-pass");
        // AP mode sends the user to the system Wi-Fi settings for a result; the test takes that
        // started intent so it can answer it.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.intent.getAction());

        // Joining an SSID that carries the robot's hotspot prefix before answering lets pairing go
        // on to the pairing screen.
        joinWifi("SmartLife-5A1C");
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        idle(0);
        assertTrue(current(activity) instanceof DevActivatingFragment);
        idle(0);
        assertEquals(1, devices().size());
        // As in EZ mode, the paired robot becomes the current one.
        assertEquals(devices().get(0).getDevId(), SPStaticUtils.getString("target_device_id"));

        endsOnTheHomeListWithTheRobot(); // the default robot is of type 5
    }

    @Test
    public void failedPairingShowsTheFailScreenAndRetryStartsAgain() {
        System.setProperty("robot.wifi", "OtherNet"); // the robot never joins HomeNet
        openPairing();
        startMode(R.id.secondary_button, "wifi-pass");
        assertTrue(current(activity) instanceof DevActivatingFragment);
        // 121 seconds of looper time let pairing give up, and 1.5 seconds more let the screen move
        // to the fail screen.
        ShadowLooper.idleMainLooper(121, java.util.concurrent.TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(current(activity) instanceof DevActivatorFailFragment);
        assertTrue(devices().isEmpty());

        // Retry returns to the Wi-Fi entry screen with the network name filled again.
        click(R.id.btn_retry);
        assertTrue(current(activity) instanceof DevActivatorFragment);
        assertEquals("HomeNet", text(R.id.hint_text_dev_activator));
    }

    @Test
    public void hotspotNameMustCarryAKnownPrefix() {
        openPairing();
        startMode(R.id.primary_button, "wifi-pass");
        // An SSID without a known hotspot prefix keeps the user on the entry screen and adds no
        // device.
        joinWifi("NeighbourNet");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idle(0);
        assertTrue(current(activity) instanceof DevActivatorFragment);
        assertTrue(devices().isEmpty());

        // Rejoining HomeNet and coming back resets the entry screen before a second AP attempt,
        // this time with a prefix it accepts.
        joinWifi("HomeNet");
        comeBack();
        startMode(R.id.primary_button, "wifi-pass");
        joinWifi("ROBOT###12");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idle(0);
        assertTrue(current(activity) instanceof DevActivatingFragment);
    }

    @Test
    public void stepCodeMovesTheIndicator() {
        // The robot never joins, so pairing stays on the pairing screen while the test feeds it a
        // step by hand.
        System.setProperty("robot.wifi", "OtherNet");
        openPairing();
        startMode(R.id.secondary_button, "wifi-pass");
        DevActivatingFragment screen = (DevActivatingFragment) current(activity);
        idle(0);
        // code 3 with the robot found moves the step indicator to its second step
        DevActivatingViewModel vm = new androidx.lifecycle.ViewModelProvider(screen).get(DevActivatingViewModel.class);
        ActivatorResult step = new ActivatorResult();
        step.setCode(3);
        step.setToken("device_find");
        // setValue on the main thread delivers at once to an active observer, so the indicator can
        // be checked right after.
        vm.getResultLiveData().setValue(step);
        assertEquals(View.VISIBLE, screen.requireView().findViewById(R.id.progress_bar1).getVisibility());
    }
}

/*
 * Tests the robot's settings screen and the screens it opens, end to end. Each test builds its own
 * app state through openSettings: it signs a fresh account in, seeds a robot into a new home,
 * starts MainActivity from its launcher intent and taps the robot card's settings button. It then
 * clicks views and checks both the shown text and the data points the cloud holds for the robot.
 * Scheduled app and robot work on the main looper runs only as idle advances that looper's clock,
 * so each wait is given in milliseconds of looper time. tearDown clears the statics the app leaves
 * behind, so each test starts from a clean process state.
 */
package com.dravonix.hoslam.sweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.widget.EditText;
import android.widget.SeekBar;

import com.dravonix.amicrosweeper.logic.bean.AmSwVoicePackBean;
import com.dravonix.hoslam.adapter.DpSwitchItemAdapter;
import com.dravonix.hoslam.adapter.VoicePackItemAdapter;
import com.dravonix.hoslam.base.model.DeviceRecordBean;
import com.dravonix.hoslam.databinding.DevInfoBinding;
import com.dravonix.hoslam.databinding.DevUpgradeBinding;
import com.dravonix.hoslam.databinding.RecordListBinding;
import com.dravonix.hoslam.databinding.VolumeAndLanguageBinding;
import com.dravonix.hoslam.devupgrade.DevUpgradeFragment;
import com.dravonix.hoslam.sweeper.info.DevInfoFragment;
import com.dravonix.hoslam.sweeper.record.DevErrorRecordFragment;
import com.dravonix.hoslam.sweeper.record.DevRecordDetailFragment;
import com.dravonix.hoslam.sweeper.record.RecordListFragment;
import com.dravonix.hoslam.sweeper.voicepackage.VolumeAndLanguageFragment;
import com.dravonix.hoslam.ty.bean.DpItemBean;
import com.kyleduo.switchbutton.SwitchButton;
import com.thingclips.smart.home.sdk.Cloud;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import org.robolectric.RobolectricTestRunner;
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
    /**
     * Set by openSettings; the screen lookups and system-service calls go through it, so every
     * test must call openSettings before anything else.
     */
    MainActivity activity;
    /**
     * The device bean returned when the robot was seeded; only its id, product id and firmware
     * fields are read, while live values are fetched again through ThingHomeSdk.
     */
    DeviceBean robot;

    /** A signed-in account with one robot; the app started and the robot card's settings button tapped. */
    SweeperExpandFragment openSettings() {
        // A null account makes signIn generate a new name, so no test sees another test's homes or
        // devices.
        RobotScreens.signIn(null);
        robot = Robot.seed(CloudSeed.home("Flat", "Shanghai"));
        activity = RobotScreens.launch().get();
        // RobotScreens.item lays the device list out before the row lookup, so row 0 exists;
        // screen() idles the main looper first, so the list is already bound when it is read.
        RobotScreens.item(((HomeBinding) ((HomeFragment) screen()).binding).rvDevices, 0).findViewById(R.id.button_five).performClick();
        return (SweeperExpandFragment) screen();
    }

    Fragment screen() {
        // RobotScreens.current runs the main looper before reading the nav host's primary
        // fragment, so a navigation that a click has just queued is reflected in the result.
        return RobotScreens.current(activity);
    }

    /** The map is parsed on the map view's own threads, in real time. */
    static void sleep(long millis) {
        try {
            // Real time, not looper time: ShadowLooper does not move threads the app starts
            // itself.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it, so a caller further up can
            // still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    /** The app keeps the P2P channel, the time zone and the account in statics: leave none behind. */
    @org.junit.After
    public void tearDown() {
        // Runs after each test even when it fails; the P2P channel, the default zone and the
        // signed-in account would otherwise carry over into the next test in the same process.
        com.dravonix.hoslam.ty.TuyaP2PChannel.release();
        java.util.TimeZone.setDefault(zone);
        CloudSeed.signOut();
    }

    /**
     * Captured when JUnit constructs the test instance, which happens before the test body runs,
     * so this is the zone that was in effect before a test such as the device-info one changed it.
     */
    private final java.util.TimeZone zone = java.util.TimeZone.getDefault();

    static void idle(long millis) {
        // Always runs the tasks that are already due; when millis is 0 this is all the method
        // does, so no clock time passes.
        ShadowLooper.idleMainLooper();
        if (millis > 0) {
            // Moves the looper clock forward by millis and runs each delayed task that falls due
            // along the way. For example, idle(3000) runs a task that was posted with a 2500 ms
            // delay.
            ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** The robot's current value of a data point, as the cloud holds it. */
    Object dp(String code) {
        // The bean is fetched again from the data cache rather than taken from the robot field, so
        // the value is the latest the cloud has pushed. A null bean means the robot has left the
        // account, and dp then returns null.
        DeviceBean b = ThingHomeSdk.getDataInstance().getDeviceBean(robot.getDevId());
        // The data-point code must be in the product schema; an unknown code makes get return null
        // and getId throw.
        return b == null ? null : b.getDps().get(b.getProductBean().getSchemaInfo().getDpCodeSchemaMap().get(code).getId());
    }

    static void confirm() {
        // A dialog must have been shown since the test began; otherwise getLatestDialog returns
        // null and findViewById throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_utils_positive).performClick();
        // idle(0) only runs the work that the click queued, such as the dialog's callback sending
        // a data point.
        idle(0);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Drags a picker down by the given number of rows (each a fifth of its height) and lets go. */
    static void drag(View picker, int rows) {
        // Fixes the picker at 300 by 500 px, so each of the five visible rows is 100 px tall and
        // the row offsets below map onto whole rows.
        picker.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 300, 500);
        long t = SystemClock.uptimeMillis();
        // Down, move and up all share one timestamp; the picker only sees a 100 * rows px drag
        // ending where it started, for example 100 to 300 px for two rows.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 100, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 150, 100 + rows * 100, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 150, 100 + rows * 100, 0));
    }

    @Test
    public void settingsDriveTheRobot() {
        // settings.binding is read at once because openSettings has already idled the looper while
        // returning the fragment.
        SweeperExpandFragment settings = openSettings();
        SweeperExpandBinding b = settings.binding;
        // find the robot: it beeps (seek) and stops by itself
        b.photoImage7.performClick();
        // Lets the click's data-point send complete, so seek reads true; the 3000 ms that follow
        // are long enough for the robot to clear it again.
        idle(0);
        assertEquals(true, dp("seek"));
        idle(3000);
        assertEquals(false, dp("seek"));
        // reset the map after confirming
        b.noticeLayout.performClick();
        confirm();
        // The map reset only needs to run without error; this test asserts nothing about it.
        idle(3000);
        // do not disturb on, then its end moved two hours earlier on the hour wheel
        b.autoSwitch.setChecked(true);
        // Checking the switch fires its listener, which sends do_not_disturb; the 100 ms let the
        // robot's reply update the cloud copy.
        idle(100);
        assertEquals(true, dp("do_not_disturb"));
        assertEquals(View.VISIBLE, b.timerLayout.getVisibility());
        assertEquals("22:00", text(b.valueText3));
        // The end time is read before the drag because its start value is not fixed by the test.
        // The expected value is computed from it rather than written as a constant.
        String[] end = text(b.valueText2).split(":");
        b.zoneLayout.performClick();
        // myOption1l is taken to be the hour wheel: a two-row downward drag moves the hour back
        // two steps.
        drag(ShadowDialog.getLatestDialog().findViewById(R.id.myOption1l), 2);
        // myAlert2 is the picker dialog's confirm button; without this click the new end time is
        // not applied.
        ShadowDialog.getLatestDialog().findViewById(R.id.myAlert2).performClick();
        idle(100);
        // Adding 22 modulo 24 subtracts two hours with wrap-around. An end of 08:00 becomes (8 +
        // 22) % 24 = 6, shown as 06:00, and an end of 01:30 becomes 23:30.
        assertEquals(String.format("%02d:%s", (Integer.parseInt(end[0]) + 22) % 24, end[1]), text(b.valueText2));
        assertEquals("22:00", text(b.valueText3));
        // child lock
        b.enableSwitch.setChecked(true);
        idle(100);
        assertEquals(true, dp("child_lock"));
        // the base's self-cleaning shows its progress
        b.photoImage1.performClick();
        confirm();
        // Five seconds of looper time let at least one progress report arrive, so the label ends
        // in a percent sign.
        idle(5000);
        assertTrue(text(b.valueText9).endsWith("%"));
        // a consumable's reset
        RobotScreens.item(b.mapList, 1).performClick();
        idle(100);
        assertEquals(true, dp("reset_edge_brush"));
        // the Wi-Fi signal is shown once measured
        assertEquals(View.VISIBLE, b.photoImage10.getVisibility());
        // factory reset: the robot leaves the account and the app goes back to the robot list
        b.carpetLayout.performClick();
        confirm();
        // After the factory reset the robot is removed from the data cache, and the app navigates
        // back to the home fragment.
        idle(1000);
        assertNull(ThingHomeSdk.getDataInstance().getDeviceBean(robot.getDevId()));
        assertTrue(screen() instanceof HomeFragment);
    }

    @Test
    public void settingsOpenClearWhileOnlineAndOfflineLeadBackToTheDeviceList() {
        openSettings();
        idle(1000);
        // Right after opening there must be no offline dialog, whether none was ever made or an
        // earlier one is hidden.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        Cloud.get().setOnline(robot.getDevId(), false);
        // The offline state is only detected some time after the change, so six seconds of looper
        // time pass before the dialog is checked.
        idle(6000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog's confirm is what leads back to the device list.
        confirm();
        assertTrue(screen() instanceof HomeFragment);
    }

    @Test
    public void aFeatureSwitchChangesOnlyItsOwnDataPoint() {
        RecyclerView switches = openSettings().binding.roomList;
        // getItems returns the adapter's own beans, so later checks on items.get(0) see the value
        // the adapter rebinds.
        List<DpItemBean> items = ((DpSwitchItemAdapter) switches.getAdapter()).getItems();
        Map<String, Object> others = new HashMap<>();
        // Takes a snapshot of every switch except the first, so the assertions below can catch a
        // flip that touches more than one data point.
        for (DpItemBean i : items.subList(1, items.size())) others.put(i.getCode(), dp(i.getCode()));
        String code = items.get(0).getCode();
        // The first switch is flipped from its current value; a null value counts as off, so on
        // becomes true.
        Boolean on = !Boolean.TRUE.equals(dp(code));
        ((SwitchButton) switches.getLayoutManager().findViewByPosition(0).findViewById(R.id.switch_button_item_dp)).setChecked(on);
        // the robot answers, the list takes the new value and is bound again
        assertTrue(RobotScreens.waitFor(() -> on.equals(dp(code)) && on.equals(items.get(0).getValue()) && !switches.hasPendingAdapterUpdates()));
        // A further second lets any stray send from the adapter's rebind reach the cloud before
        // the other values are compared.
        idle(1000);
        // The message argument is the data-point code, so a failure names the switch that changed.
        for (String other : others.keySet()) assertEquals(other, others.get(other), dp(other));
    }

    @Test
    public void removingTheRobotTakesItOffTheAccount() {
        // mopLayout is the remove-from-account button here; a confirm is needed before the robot
        // is removed.
        openSettings().binding.mopLayout.performClick();
        confirm();
        idle(1000);
        assertNull(ThingHomeSdk.getDataInstance().getDeviceBean(robot.getDevId()));
        assertTrue(screen() instanceof HomeFragment);
    }

    @Test
    public void robotScreenListsWaterLevelsUnderWater() {
        openSettings();
        // Going back from settings returns to the home fragment, where the robot card's own click
        // opens the robot screen.
        activity.onBackPressed();
        HomeFragment home = (HomeFragment) screen();
        ((HomeBinding) home.binding).rvDevices.getLayoutManager().findViewByPosition(0).performClick();
        SweeperFragment robotScreen = (SweeperFragment) screen();
        android.view.ViewGroup water = ((com.dravonix.hoslam.databinding.SweeperBinding) robotScreen.binding).linearLayoutOne;
        java.util.List<Object> tags = new java.util.ArrayList<>();
        // Collects the water-level buttons' tags in child order, so the assertion checks both
        // which levels exist and their order.
        for (int i = 0; i < water.getChildCount(); i++) tags.add(water.getChildAt(i).getTag());
        assertEquals(java.util.Arrays.asList("low", "middle", "high"), tags);
        // Child 2 is the last of the three, tagged high, and its click sends cistern with that
        // tag.
        water.getChildAt(2).performClick();
        idle(100);
        assertEquals("high", dp("cistern"));
    }

    /** Sends data points to the robot as another client (the robot's own app buttons) would. */
    void publish(String code, Object value) {
        // The bean is fetched live so the schema lookup uses the product the cloud holds. The code
        // must exist in that schema.
        DeviceBean b = ThingHomeSdk.getDataInstance().getDeviceBean(robot.getDevId());
        Map<String, Object> dps = new HashMap<>();
        dps.put(b.getProductBean().getSchemaInfo().getDpCodeSchemaMap().get(code).getId(), value);
        // The map holds one entry, keyed by data-point id rather than code.
        Cloud.get().publishDps(robot.getDevId(), dps);
    }

    @Test
    public void deviceInfoShowsCopiesRenamesAndChangesThePicture() throws Exception {
        // Set before the screen opens, so the time-zone row shows this zone; tearDown restores the
        // previous default.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        openSettings().binding.closeButton.performClick();
        DevInfoFragment info = (DevInfoFragment) screen();
        DevInfoBinding b = info.binding;
        assertEquals(robot.getDevId(), text(b.deviceIdValue));
        assertEquals(robot.getVerSw(), text(b.firmwareValue));
        // A missing IP or MAC is expected to appear as empty text, hence toString with an empty
        // default.
        assertEquals(java.util.Objects.toString(robot.getIp(), ""), text(b.ipValue));
        assertEquals(java.util.Objects.toString(robot.getMac(), ""), text(b.macValue));
        assertEquals("Asia/Shanghai", text(b.timezoneValue));
        // copy the id
        b.modelRow.performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(robot.getDevId(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        // rename
        b.nameRow.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_utils_input)).setText("Kitchen robot");
        // The positive button takes the text in the input field and renames the device in the
        // cloud as well as on screen.
        dialog.findViewById(R.id.dialog_utils_positive).performClick();
        idle(100);
        assertEquals("Kitchen robot", text(b.nameValue));
        assertEquals("Kitchen robot", ThingHomeSdk.getDataInstance().getDeviceBean(robot.getDevId()).getName());
        // a new picture from the album, cropped
        Shadows.shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        // The read permission is granted first, so the album choice goes straight to the picker
        // instead of asking for the permission.
        b.avatarImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAlbum).performClick();
        idle(0);
        File picked = new File(activity.getCacheDir(), "album.jpg");
        // Creates an empty file so that the picked Uri points at a file that exists.
        new FileOutputStream(picked).close();
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        // Plays the picker's answer back to the activity as if the user had chosen the file.
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle(0);
        Intent crop = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        // The app names where the cropper must write through the intent's output extra; the test
        // creates that file before returning OK.
        Uri cropped = crop.getParcelableExtra("output");
        new FileOutputStream(cropped.getPath()).close();
        Shadows.shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        idle(100);
        // The stored icon URL is expected to be the cropped file's local path.
        assertEquals(cropped.getPath(), ThingHomeSdk.getDataInstance().getDeviceBean(robot.getDevId()).getIconUrl());
    }

    @Test
    public void firmwareUpgradesWithProgressToTheNewVersion() {
        SweeperExpandFragment settings = openSettings();
        String current = robot.getVerSw();
        // Released before the upgrade screen opens, so its version check finds 9.9.9.
        Cloud.get().releaseFirmware(robot.getProductId(), "9.9.9", "Faster maps");
        settings.binding.suctionLayout.performClick();
        DevUpgradeBinding b = ((DevUpgradeFragment) screen()).binding;
        idle(100);
        assertTrue(text(b.firstTextView).contains(current));
        assertTrue(text(b.secondTextView).contains("9.9.9"));
        assertEquals("Faster maps", text(b.thirdTextView));
        // The button is only enabled once a newer version has been found.
        assertTrue(b.upgradeButton.isEnabled());
        b.upgradeButton.performClick();
        // After half a second of looper time the upgrade is still in progress, and the button
        // shows a percentage.
        idle(500);
        assertTrue(text(b.upgradeButton).contains("%"));
        idle(3000);
        // Another three seconds of looper time let the upgrade finish; the current version then
        // reads 9.9.9 and the new-version section is hidden.
        assertTrue(text(b.firstTextView).contains("9.9.9"));
        assertEquals(View.GONE, b.secondLayout.getVisibility());
        assertEquals(activity.getString(R.string.dev_upgrade_latest), text(b.upgradeButton));
    }

    @Test
    public void volumeAndVoicePacks() throws Exception {
        openSettings().binding.cleanLayout.performClick();
        VolumeAndLanguageFragment voice = (VolumeAndLanguageFragment) screen();
        VolumeAndLanguageBinding b = voice.binding;
        idle(100);
        // The bar's start position mirrors the robot's volume_set value.
        assertEquals(dp("volume_set"), b.seekBar.getProgress());
        // volume: sent when the bar is let go
        b.seekBar.setProgress(30);
        // setProgress alone sends nothing; the volume is only sent when the stop-tracking callback
        // fires, so the test calls it directly.
        Shadows.shadowOf(b.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(b.seekBar);
        idle(100);
        assertEquals(30, dp("volume_set"));
        // the packs, one downloaded with its progress, then in use
        RecyclerView list = b.recyclerView;
        VoicePackItemAdapter packs = (VoicePackItemAdapter) list.getAdapter();
        // Four voice packs are expected in the list.
        assertEquals(4, packs.getItemCount());
        RobotScreens.item(list, 1).findViewById(R.id.rootLayout).performClick();
        // 1100 ms is enough for the download to start but not to finish, so its schedule lies
        // strictly between 0 and 100.
        idle(1100);
        AmSwVoicePackBean pack = packs.getItems().get(1);
        assertEquals(1, pack.getStatus());
        assertTrue(pack.getSchedule() > 0 && pack.getSchedule() < 100);
        // After four more seconds the pack's status moves on from 1 to 3.
        idle(4000);
        assertEquals(3, packs.getItems().get(1).getStatus());
        // a sample plays
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(pack.getAuditionUrl()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The media info registered just before gives the audition URL a duration of 1000 ms, so
        // the player can prepare and start.
        RobotScreens.item(list, 1).findViewById(R.id.actionButton).performClick();
        idle(100);
        // mediaPlayer is private, so it is read by reflection to check that playback started.
        java.lang.reflect.Field f = VolumeAndLanguageFragment.class.getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        assertTrue(((android.media.MediaPlayer) f.get(voice)).isPlaying());
    }

    @Test
    public void cleaningRecordsTotalsDetailDeleteAndFaults() {
        SweeperExpandFragment settings = openSettings();
        publish("switch_go", true);
        // Thirty minutes of looper time let the cleaning run finish, which leaves one record
        // behind.
        idle(30 * 60 * 1000);
        // Raises fault 3 on the robot, so the fault history later has exactly one entry.
        Robot.raiseFault(robot.getDevId(), 3);
        idle(100);
        settings.binding.sweepLayout.performClick();
        RecordListFragment records = (RecordListFragment) screen();
        RecordListBinding b = records.binding;
        idle(100);
        // The spaces around 1 keep a count such as 10 or 21 from matching.
        assertTrue(text(b.textView2).contains(" 1 "));
        assertTrue(text(b.textView1).contains(String.valueOf(dp("clean_area_total"))));
        RecyclerView list = b.recordRecyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        View row = RobotScreens.item(list, 0);
        DeviceRecordBean record = ((com.dravonix.hoslam.adapter.RecordItemAdapter) list.getAdapter()).getItems().get(0);
        assertTrue(text(row.findViewById(R.id.subtitle_text)).contains(record.getCleanArea()));
        // the record's fields come from the cloud's extend text: end date and time, minutes, area
        assertEquals(String.valueOf(dp("clean_area_total")), record.getCleanArea());
        assertEquals(String.valueOf(dp("clean_time_total")), record.getCleanTime());
        assertTrue(text(row.findViewById(R.id.record_title_text)).startsWith(record.getDateTime() + " " + record.getEndTime()));
        // the record's map and route
        row.findViewById(R.id.record_content_layout).performClick();
        DevRecordDetailFragment detail = (DevRecordDetailFragment) screen();
        // the map is drawn on the map view's own threads
        for (int i = 0; i < 100 && detail.binding.mapView.getSweeperData().getRouteBean() == null; i++) {
            // Each pass runs 50 ms of looper time and sleeps 20 ms of real time, giving up after
            // 100 passes.
            idle(50);
            sleep(20);
        }
        assertTrue(detail.binding.mapView.getSweeperData().getMapBean() != null);
        assertTrue(detail.binding.mapView.getSweeperData().getRouteBean() != null);
        // Back returns to the record list, which is read again because the earlier fragment
        // reference may be stale.
        activity.onBackPressed();
        idle(100);
        // delete it
        records = (RecordListFragment) screen();
        list = records.binding.recordRecyclerView;
        RobotScreens.item(list, 0).findViewById(R.id.delete_button).performClick();
        idle(100);
        // After the delete the list adapter is empty.
        assertEquals(0, list.getAdapter().getItemCount());
        // the fault history
        activity.onBackPressed();
        idle(100);
        ((SweeperExpandFragment) screen()).binding.routineLayout.performClick();
        DevErrorRecordFragment faults = (DevErrorRecordFragment) screen();
        idle(100);
        RecyclerView faultList = faults.binding.recyclerView;
        assertEquals(1, faultList.getAdapter().getItemCount());
        // The fault raised earlier is listed with its display title.
        assertEquals("Bumper stuck", text(RobotScreens.item(faultList, 0).findViewById(R.id.error_title_text)));
    }
}

/*
 * Exercises the robot's main screen for three product ids. open() starts the screen, keeps the
 * SweeperFragment binding and waits until the map view holds a bitmap, so every test begins with a
 * drawn map. Tests act through the binding with buttons, tagged children, touches and dialogs, or
 * push data with s.report and Robot.raiseFault. They then poll s.dp or the views through waitFor.
 * statusIs and tab wrap the common polling and tab choice, and the P2P channel is released after
 * each test.
 */
package com.dravonix.hoslam.sweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPStaticUtils;
import com.dravonix.hoslam.databinding.SweeperBinding;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import robot.Robot;

/** The robot's main screen, opened from the home screen's robot card, on the robot stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SweeperScreenTest {
    /**
     * Product ids passed to RobotScreens.open; the test names pair the first with a live P2P map
     * and the second with a cloud map file.
     */
    private static final String P2P_ROBOT = "gbq61jpxj1iuxdkx";
    private static final String CLOUD_FILE_ROBOT = "fnm5sxou6ugcfvx2";
    private static final String KNOWN_ROBOT = "gcyx5burdv0074v4";

    /**
     * Set by open() and read by every helper, so each test must call open first or the helpers
     * dereference null.
     */
    private RobotScreens s;
    private SweeperBinding b;

    private void open(String product) {
        s = RobotScreens.open(product);
        b = ((SweeperFragment) s.current()).binding;
        // "map" is the failure message; later steps read map beans and the view size, which need
        // the bitmap in place.
        assertTrue("map", RobotScreens.waitFor(() -> b.robotMapView.getBitmap() != null));
    }

    /** The P2P channel is a process-wide singleton bound to the first robot it served. */
    @After
    public void releaseP2P() {
        com.dravonix.hoslam.ty.TuyaP2PChannel.release();
    }

    private boolean statusIs(String... values) {
        // Each poll checks whether the current status equals any of the given values; a null
        // status never matches them.
        return RobotScreens.waitFor(() -> java.util.Arrays.asList(values).contains(s.dp("status")));
    }

    private void tab(String tag) {
        for (int i = 0; i < b.tabLayout.getTabCount(); i++) {
            TabLayout.Tab t = b.tabLayout.getTabAt(i);
            // The first tab whose tag matches is selected, and one idle call lets the screen react
            // before the test goes on.
            if (tag.equals(t.getTag())) {
                b.tabLayout.selectTab(t);
                RobotScreens.idle(1);
                return;
            }
        }
        // Failing with the missing tag's name stops a test from pressing start in a tab it did not
        // reach.
        throw new AssertionError("no tab " + tag);
    }

    private static View childTagged(ViewGroup g, String tag) {
        // Untagged children never match, because tag.equals(null) is false.
        for (int i = 0; i < g.getChildCount(); i++) if (tag.equals(g.getChildAt(i).getTag())) return g.getChildAt(i);
        throw new AssertionError("no button " + tag);
    }

    // ---- jobs ----

    @Test
    public void liveMapFollowsAP2PRobotAsItCleans() {
        open(P2P_ROBOT);
        // roundButtonEleven is the start and pause button, as its Start and Pause labels in the
        // later tests show.
        RobotScreens.click(b.roundButtonEleven);
        assertTrue(statusIs("smart"));
        // More than two route points means the robot has reported movement beyond its starting
        // pose.
        assertTrue("route", RobotScreens.waitFor(() -> b.robotMapView.getSweeperData().getRouteBean() != null
                && b.robotMapView.getSweeperData().getRouteBean().getPointCount() > 2));
    }

    @Test
    public void liveMapOfACloudFileRobot() {
        open(CLOUD_FILE_ROBOT);
        // For this product the room list is already filled when open returns.
        assertFalse(b.robotMapView.getSweeperData().getMapBean().getRoomBeanList().isEmpty());
    }

    @Test
    public void displayOptionsRotateAndScale() {
        open(KNOWN_ROBOT);
        RobotScreens.click(b.roundButtonThree);
        assertEquals(View.VISIBLE, b.layoutThree.getVisibility());
        // Turning area names off is also stored under show_area_name; the read uses true as its
        // default, so false proves a value was written.
        RobotScreens.click(b.constraintLayoutNine);
        assertFalse(b.robotMapView.isShowAreaName());
        assertFalse(SPStaticUtils.getBoolean("show_area_name", true));
        tab("smart");
        RobotScreens.click(b.roundButtonEleven);
        assertTrue(statusIs("smart"));
        RobotScreens.idle(1);
        // Rotate and scale are checked once a clean has started.
        assertEquals(View.VISIBLE, b.roundButtonFour.getVisibility());
        RobotScreens.click(b.roundButtonFour);
        // One click rotates the map by 90 degrees, and one click on roundButtonFive moves the
        // scale mode to 1.
        assertEquals(90, b.robotMapView.getDoodleRotation());
        RobotScreens.click(b.roundButtonFive);
        assertEquals(1, b.robotMapView.getScaleMode());
    }

    @Test
    public void statusBatteryAreaTimeAndFault() {
        open(P2P_ROBOT);
        assertTrue(b.textViewFour.getText().toString().contains("100"));
        RobotScreens.click(b.roundButtonEleven);
        // dp returns an Object, so the area is read through Number and waited on until it goes
        // above zero.
        assertTrue(RobotScreens.waitFor(() -> ((Number) s.dp("clean_area")).intValue() > 0));
        RobotScreens.idle(1);
        // The area label must show the same value the robot reported.
        assertTrue(b.textViewFive.getText().toString().contains(String.valueOf(s.dp("clean_area"))));
        assertTrue(b.textViewThree.getText().toString().contains("min"));
        // Fault code 2 is the one the screen shows as Wheel stuck.
        Robot.raiseFault(s.device.getDevId(), 2);
        assertTrue(statusIs("fault"));
        RobotScreens.idle(1);
        assertEquals(View.VISIBLE, b.constraintLayoutTwo.getVisibility());
        assertEquals("Wheel stuck", b.textViewSix.getText().toString());
        RobotScreens.click(b.alphaImageButtonFour); // closed; a new start clears the fault (0)
        RobotScreens.click(b.roundButtonEleven);
        assertTrue(statusIs("smart"));
        Robot.raiseFault(s.device.getDevId(), 2); // the same fault again is shown again
        assertTrue(statusIs("fault"));
        RobotScreens.idle(1);
        assertEquals(View.VISIBLE, b.constraintLayoutTwo.getVisibility());
    }

    @Test
    public void startPauseResumeDockAndPauseDocking() {
        open(P2P_ROBOT);
        RobotScreens.click(b.roundButtonEleven);
        assertTrue(statusIs("smart"));
        RobotScreens.idle(1);
        assertEquals("Pause", b.roundButtonEleven.getText().toString());
        RobotScreens.click(b.roundButtonEleven);
        assertTrue(statusIs("paused"));
        RobotScreens.click(b.roundButtonEleven);
        assertTrue(statusIs("smart"));
        RobotScreens.click(b.roundButtonTwo);
        // Docking asks for confirmation; without confirm() no command is sent.
        RobotScreens.confirm();
        assertTrue(statusIs("goto_charge"));
        RobotScreens.idle(1);
        // While the robot heads to the dock, the dock button reads Pause docking and pauses.
        assertEquals("Pause docking", b.roundButtonTwo.getText().toString());
        RobotScreens.click(b.roundButtonTwo);
        assertTrue(statusIs("paused"));
    }

    @Test
    public void changingTheModeWhileCleaningStopsTheTask() {
        open(P2P_ROBOT);
        RobotScreens.click(b.roundButtonEleven);
        assertTrue(statusIs("smart"));
        tab("zone");
        // A tab change during cleaning asks first; confirming sends switch_go false, and the robot
        // may then go on toward the dock, hence the several accepted statuses.
        RobotScreens.confirm();
        assertEquals(Boolean.FALSE, s.dp("switch_go"));
        assertTrue(statusIs("standby", "goto_charge", "charging", "charge_done"));
    }

    @Test
    public void zoneClean() {
        open(P2P_ROBOT);
        tab("zone");
        RobotScreens.click(b.alphaImageButtonTen);
        // One click on alphaImageButtonTen adds one zone rectangle.
        assertEquals(1, b.robotMapView.getAreaRectCount());
        RobotScreens.click(b.alphaImageButtonSix);
        RobotScreens.click(b.roundButtonEleven);
        assertTrue(statusIs("zone_clean"));
        assertTrue(RobotScreens.waitFor(() -> b.robotMapView.getSweeperData().getCleaningAreaBean() != null));
        // After alphaImageButtonSix is pressed, the reported cleaning area carries two passes.
        assertEquals(2, b.robotMapView.getSweeperData().getCleaningAreaBean().getCleaningTimes());
    }

    @Test
    public void roomClean() {
        open(P2P_ROBOT);
        tab("select_room");
        int room = b.robotMapView.getSweeperData().getMapBean().getRoomBeanList().get(0).getRoomId();
        // The room is chosen through the map view's API rather than by touch, using the first
        // room's id.
        b.robotMapView.selectAreas(new int[]{room});
        RobotScreens.click(b.roundButtonEleven);
        assertTrue(statusIs("select_room"));
        assertTrue(RobotScreens.waitFor(() -> b.robotMapView.getSweeperData().getSelectAreaBean() != null));
        // The cast unboxes the list's Integer, so the int overload of assertEquals is used.
        assertEquals(room, (int) b.robotMapView.getSweeperData().getSelectAreaBean().getAreaIdList().get(0));
    }

    @Test
    public void spotClean() {
        open(P2P_ROBOT);
        tab("pose");
        View map = b.robotMapView;
        // A down and an up at the map's centre in the pose tab set the navigation point.
        RobotScreens.touch(map, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, map.getHeight() / 2f);
        RobotScreens.touch(map, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f);
        RobotScreens.idle(1);
        assertNotNull(b.robotMapView.getNavPoint());
        RobotScreens.click(b.roundButtonEleven);
        assertTrue(statusIs("goto_pos"));
        assertTrue(RobotScreens.waitFor(() -> b.robotMapView.getSweeperData().getSpotBean() != null));
    }

    @Test
    public void remoteDriveAndQuickSweep() {
        open(P2P_ROBOT);
        tab("remote_control");
        assertEquals(View.VISIBLE, b.layoutTwo.getVisibility());
        View pad = b.remoteControlView;
        pad.layout(0, 0, 300, 300);
        // With the pad at 300 by 300, a touch at x 150, y 30 is at the top centre, read as
        // forward; lifting the finger sends stop.
        RobotScreens.touch(pad, MotionEvent.ACTION_DOWN, 150, 30);
        assertTrue(RobotScreens.waitFor(() -> "forward".equals(s.dp("direction_control"))));
        RobotScreens.touch(pad, MotionEvent.ACTION_UP, 150, 30);
        assertTrue(RobotScreens.waitFor(() -> "stop".equals(s.dp("direction_control"))));
        // roundButtonNine starts a sweep-only clean: work_mode only_sweep with status smart.
        RobotScreens.click(b.roundButtonNine);
        assertTrue(RobotScreens.waitFor(() -> "only_sweep".equals(s.dp("work_mode"))));
        assertTrue(statusIs("smart"));
    }

    @Test
    public void suctionWaterWorkingStandardAndScene() {
        open(P2P_ROBOT);
        RobotScreens.click(childTagged(b.linearLayoutFour, "strong"));
        assertTrue(RobotScreens.waitFor(() -> "strong".equals(s.dp("suction"))));
        RobotScreens.click(childTagged(b.linearLayoutOne, "high"));
        assertTrue(RobotScreens.waitFor(() -> "high".equals(s.dp("cistern"))));
        RobotScreens.click(b.alphaImageButtonOne);
        // The work mode and the scene are both chosen in the dialog that alphaImageButtonOne
        // opens.
        RobotScreens.clickInDialog(com.dravonix.hoslam.R.id.btn_standard_mop);
        assertTrue(RobotScreens.waitFor(() -> "only_mop".equals(s.dp("work_mode"))));
        RobotScreens.clickInDialog(com.dravonix.hoslam.R.id.btn_scene_wooden);
        assertTrue(RobotScreens.waitFor(() -> "wooden".equals(s.dp("scene_mode"))));
    }

    @Test
    public void selfCleanDustCollectionAndDrying() {
        open(P2P_ROBOT);
        RobotScreens.click(b.alphaImageButtonEleven);
        RobotScreens.confirm();
        // Confirming alphaImageButtonEleven turns dust collection off.
        assertTrue(RobotScreens.waitFor(() -> Boolean.FALSE.equals(s.dp("dust_collection_switch"))));
        RobotScreens.click(b.alphaImageButtonTwelve);
        RobotScreens.confirm();
        assertTrue(RobotScreens.waitFor(() -> Boolean.TRUE.equals(s.dp("self_cleaning_switch"))));
        // Self-cleaning runs at the dock, so the status stays on charging or charge_done.
        assertTrue(statusIs("charge_done", "charging"));
        RobotScreens.click(b.alphaImageButtonThree);
        RobotScreens.confirm();
        assertTrue(statusIs("mop_drying"));
        RobotScreens.click(b.roundButtonEleven);
        RobotScreens.confirm();
        // Start while the mop is drying asks first and then turns drying off.
        assertTrue(RobotScreens.waitFor(() -> Boolean.FALSE.equals(s.dp("drying"))));
    }

    @Test
    public void mapUpdatedQuestionAnsweredEitherWay() {
        open(P2P_ROBOT);
        RobotScreens.click(b.roundButtonEleven);
        // The clean runs for a while before docking, so the map-update question has a finished run
        // to follow.
        RobotScreens.idle(4);
        RobotScreens.click(b.roundButtonTwo);
        RobotScreens.confirm();
        // A notDetermined report raises the question dialog checked on the next line.
        s.report("updating_map", "notDetermined");
        assertNotNull(RobotScreens.dialogMessage());
        // the dock's dust collection shows its animation over the question, which stays after it
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(statusIs("dust_collection"));
        // The dust collection animation is a dialog of its own on top of the question.
        assertNotSame(question, ShadowDialog.getLatestDialog());
        assertTrue(statusIs("charging", "charge_done"));
        // The question outlives the animation and the status change to charging.
        assertTrue(question.isShowing());
        RobotScreens.click(question.findViewById(com.dravonix.hoslam.R.id.dialog_utils_positive));
        assertTrue(RobotScreens.waitFor(() -> "authorized".equals(s.dp("updating_map"))));
        // askNextTime raises the question again, and the status reports that follow do not close
        // it; the negative button answers denied.
        s.report("updating_map", "askNextTime");
        question = ShadowDialog.getLatestDialog();
        s.report("status", "self_cleaning");
        s.report("status", "charging");
        assertTrue(question.isShowing());
        RobotScreens.click(question.findViewById(com.dravonix.hoslam.R.id.dialog_utils_negative));
        assertTrue(RobotScreens.waitFor(() -> "denied".equals(s.dp("updating_map"))));
    }

    // ---- rules ----

    @Test
    public void statusSetsTheStatusTextAndTheButtons() {
        open(P2P_ROBOT);
        // The labels are kept as plain English text, matching the strings the other tests assert.
        String start = "Start", pause = "Pause", dock = "Dock", pauseDocking = "Pause docking";
        s.report("status", "smart");
        assertEquals(pause, b.roundButtonEleven.getText().toString());
        assertEquals(dock, b.roundButtonTwo.getText().toString());
        // alphaImageButtonSeven is disabled while cleaning and enabled again once paused.
        assertFalse(b.alphaImageButtonSeven.isEnabled());
        s.report("status", "paused");
        assertEquals(start, b.roundButtonEleven.getText().toString());
        assertTrue(b.alphaImageButtonSeven.isEnabled());
        s.report("status", "goto_charge");
        assertEquals(start, b.roundButtonEleven.getText().toString());
        assertEquals(pauseDocking, b.roundButtonTwo.getText().toString());
        s.report("status", "charging");
        // Charging disables the dock button but keeps start enabled.
        assertFalse(b.roundButtonTwo.isEnabled());
        assertTrue(b.roundButtonEleven.isEnabled());
        s.report("status", "repositing");
        RobotScreens.idle(1);
        // repositing shows constraintLayoutSix after an idle call.
        assertEquals(View.VISIBLE, b.constraintLayoutSix.getVisibility());
        s.report("status", "fault");
        // A fault colours the status text in the app's red.
        assertEquals(b.getRoot().getContext().getColor(com.dravonix.hoslam.R.color.red), b.textViewEight.getCurrentTextColor());
    }

    @Test
    public void theTabAndTheStatusChooseTheCommand() {
        open(P2P_ROBOT);
        // a zone tab with no zone drawn, and a room tab with no room chosen, send nothing
        tab("zone");
        RobotScreens.click(b.roundButtonEleven);
        tab("select_room");
        RobotScreens.click(b.roundButtonEleven);
        RobotScreens.idle(2);
        // The robot starts at the dock, so charge_done after the idle call shows that neither
        // click sent a command.
        assertEquals("charge_done", s.dp("status"));
        // a plain tab sends its mode
        tab("mop");
        RobotScreens.click(b.roundButtonEleven);
        assertTrue(RobotScreens.waitFor(() -> "mop".equals(s.dp("mode"))));
        assertTrue(statusIs("mop_clean"));
        // asleep, start sends the restart mode whatever the tab
        s.report("status", "sleep");
        RobotScreens.click(b.roundButtonEleven);
        assertTrue(RobotScreens.waitFor(() -> "smart".equals(s.dp("mode"))));
    }
}

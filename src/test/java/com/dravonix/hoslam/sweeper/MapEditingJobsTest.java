package com.dravonix.hoslam.sweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.widget.EditText;

import com.dravonix.amicrosweeper.logic.bean.AmSwMapBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRoomBean;
import com.dravonix.amicrosweeper.ui.DoodlePath;
import com.dravonix.amicrosweeper.ui.DoodleShape;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.SweeperRestrictedSettingBinding;
import com.dravonix.hoslam.databinding.ItemFloorManagmentBinding;
import com.dravonix.hoslam.databinding.MultiFloorEditingBinding;
import com.dravonix.hoslam.databinding.MultiFloorManagementBinding;
import com.dravonix.hoslam.databinding.SweeperPointEditingBinding;
import com.dravonix.hoslam.sweeper.floor.MultiFloorEditingFragment;
import com.dravonix.hoslam.sweeper.floor.MultiFloorManagementFragment;
import com.dravonix.hoslam.databinding.SweeperRoomEditingBinding;
import com.dravonix.hoslam.databinding.SweeperZoneEditingBinding;
import com.dravonix.hoslam.sweeper.point.SweeperPointEditingFragment;
import com.dravonix.hoslam.sweeper.zone.SweeperZoneEditingFragment;
import com.dravonix.hoslam.sweeper.roomediting.SweeperRoomEditingFragment;
import com.dravonix.hoslam.sweeper.restrictedsetting.SweeperRestrictedSettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The map editing jobs, each from the app's start on a seeded robot. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MapEditingJobsTest {
    private static final String P2P_ROBOT = "gbq61jpxj1iuxdkx";
    private static final String CLOUD_FILE_ROBOT = "fnm5sxou6ugcfvx2";

    @Test
    public void virtualWallAndNoGoZoneAreSavedAndComeBackFromTheRobot() {
        RobotScreens s = RobotScreens.openMap(P2P_ROBOT);
        SweeperRestrictedSettingFragment f = (SweeperRestrictedSettingFragment) s.openFromRobot(b -> b.roundButtonTwelve);
        SweeperRestrictedSettingBinding b = f.binding;
        assertTrue(RobotScreens.waitFor(() -> b.robotMapView.getBitmap() != null));

        // A wall: edit mode, the count button places one, the tick sends it; the robot's echo redraws it.
        RobotScreens.click(b.btnRound3);
        RobotScreens.click(b.btnAlpha2);
        assertEquals(1, b.robotMapView.getVirtualLineCount());
        RobotScreens.click(b.btnAlpha6);
        RobotScreens.idle(1);
        assertTrue(RobotScreens.waitFor(() -> b.robotMapView.getVirtualLineCount() == 1 && b.constraintLayout2.getVisibility() == android.view.View.VISIBLE));

        // A no-go zone the same way.
        RobotScreens.click(b.btnRound1);
        RobotScreens.click(b.btnAlpha2);
        assertEquals(1, b.robotMapView.getRestrictedRectCount(1));
        RobotScreens.click(b.btnAlpha6);
        RobotScreens.idle(1);
        assertTrue(RobotScreens.waitFor(() -> b.robotMapView.getRestrictedRectCount(1) == 1 && b.robotMapView.getVirtualLineCount() == 1));
        // The robot keeps both and echoes them on the command data point: one wall (13), one zone (1B).
        String echo = (String) s.dp("command_trans");
        assertTrue(echo, echo.contains("AA000A1301") && echo.contains("AA00141B01"));

        // Reopened, the screen shows the robot's wall and zone once its map is there.
        RobotScreens.click(b.btnAlpha3);
        SweeperRestrictedSettingBinding again = ((SweeperRestrictedSettingFragment) s.openFromRobot(sb -> sb.roundButtonTwelve)).binding;
        assertTrue(RobotScreens.waitFor(() -> again.robotMapView.getVirtualLineCount() == 1 && again.robotMapView.getRestrictedRectCount(1) == 1));
    }

    @Test
    public void aNewWallAcrossTheDockStaysRefusedWhicheverSavedWallIsTouched() {
        RobotScreens s = RobotScreens.openMap(P2P_ROBOT);
        SweeperRestrictedSettingBinding b = ((SweeperRestrictedSettingFragment) s.openFromRobot(sb -> sb.roundButtonTwelve)).binding;
        assertTrue(RobotScreens.waitFor(() -> b.robotMapView.getBitmap() != null));
        RobotScreens.click(b.btnRound3);
        RobotScreens.click(b.btnAlpha2);
        RobotScreens.click(b.btnAlpha2);
        RobotScreens.click(b.btnAlpha6);
        // The robot keeps two walls (13, count 02).
        assertTrue(RobotScreens.waitFor(() -> ((String) s.dp("command_trans")).contains("AA00121302")));
        RobotScreens.click(b.btnAlpha3);
        SweeperRestrictedSettingBinding again = ((SweeperRestrictedSettingFragment) s.openFromRobot(sb -> sb.roundButtonTwelve)).binding;
        assertTrue(RobotScreens.waitFor(() -> again.robotMapView.getVirtualLineCount() == 2));

        // A third wall dragged onto the dock is refused; touching either saved wall, whose ids
        // differ from the new one's, keeps the refusal, and Save sends nothing.
        RobotScreens.click(again.btnRound3);
        RobotScreens.click(again.btnAlpha2);
        List<DoodlePath> walls = again.robotMapView.getDoodlePathAll(DoodleShape.LINE);
        DoodlePath added = walls.get(walls.size() - 1);
        AmSwMapBean map = again.robotMapView.getSweeperData().getMapBean();
        drag(again.robotMapView, centre(added), new PointF(map.getChargerX() * 5, map.getChargerY() * 5));
        String refused = org.robolectric.RuntimeEnvironment.getApplication().getString(2132017996, "1.0");
        assertEquals(refused, again.tvLabel1.getText().toString());
        String kept = (String) s.dp("command_trans");
        for (DoodlePath saved : walls.subList(0, 2)) {
            drag(again.robotMapView, centre(saved), centre(saved));
            again.tvLabel1.setText("");
            RobotScreens.click(again.btnAlpha6);
            RobotScreens.idle(2);
            assertEquals(refused, again.tvLabel1.getText().toString());
            assertEquals(kept, s.dp("command_trans"));
        }
    }

    private static AmSwRoomBean room(SweeperRoomEditingBinding b, int id) {
        for (AmSwRoomBean r : b.mapView.getSweeperAreaList()) if (r.getRoomId() == id) return r;
        return null;
    }

    /** A tap on the room's centre, as a finger would. */
    private static void tap(SweeperRoomEditingBinding b, int id) {
        tap(b.mapView, room(b, id));
    }

    private static void tap(com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView map, AmSwRoomBean room) {
        PointF c = new PointF(room.getCenterPoint().x * 5, room.getCenterPoint().y * 5);
        drag(map, c, c);
    }

    /** A finger pressed at one map bitmap point and lifted at another (the same one for a tap). */
    private static void drag(com.dravonix.amicrosweeper.ui.DoodleView map, PointF from, PointF to) {
        long t = android.os.SystemClock.uptimeMillis();
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, map.toTouchX(from.x), map.toTouchY(from.y), 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, map.toTouchX(to.x), map.toTouchY(to.y), 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, map.toTouchX(to.x), map.toTouchY(to.y), 0));
        RobotScreens.idle(1);
    }

    private static PointF centre(DoodlePath wall) {
        return new PointF(wall.getPosition().x + (wall.getStart().x + wall.getEnd().x) / 2, wall.getPosition().y + (wall.getStart().y + wall.getEnd().y) / 2);
    }

    @Test
    public void roomsAreMergedSplitRenamedSetOrderedAndResetOnTheRobotsAnswer() {
        // A robot with cloud map files: the screen fetches its map every 2 s, so each answer's map
        // reaches the screen once the edit mode is left.
        RobotScreens s = RobotScreens.openMap(CLOUD_FILE_ROBOT);
        SweeperRoomEditingBinding b = ((SweeperRoomEditingFragment) s.openFromRobot(sb -> sb.roundButtonThirteen)).binding;
        assertTrue(RobotScreens.waitFor(() -> b.mapView.getBitmap() != null && b.mapView.getSweeperAreaList().size() > 1));
        List<AmSwRoomBean> rooms = b.mapView.getSweeperAreaList();
        int count = rooms.size(), first = rooms.get(0).getRoomId(), second = rooms.get(1).getRoomId();

        // Rename: a tap on a room opens the name dialog; the robot's new map carries the name.
        RobotScreens.click(b.clearButton);
        tap(b, first);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_utils_input)).setText("Den");
        RobotScreens.clickInDialog(R.id.dialog_utils_positive);
        assertTrue(RobotScreens.waitFor(() -> room(b, first) != null && "Den".equals(room(b, first).getRoomName())));
        RobotScreens.click(b.zoomOutButton);

        // Settings: one more sweeping pass for the room.
        RobotScreens.click(b.wallButton);
        tap(b, first);
        int passes = room(b, first).getCleaningTimes();
        RobotScreens.clickInDialog(R.id.amount_plus);
        RobotScreens.clickInDialog(R.id.btn_confirm);
        assertTrue(RobotScreens.waitFor(() -> room(b, first).getCleaningTimes() == passes + 1));
        RobotScreens.click(b.zoomOutButton);

        // Order: the second room first.
        RobotScreens.click(b.doorButton);
        b.mapView.resetAreas();
        b.mapView.selectAreas(new int[]{second, first});
        RobotScreens.click(b.saveButton);
        assertTrue(RobotScreens.waitFor(() -> room(b, second).getCleaningOrder() == 1 && room(b, first).getCleaningOrder() == 2));

        // Merge two neighbouring rooms.
        RobotScreens.click(b.eraseButton);
        b.mapView.selectAreas(new int[]{first, second});
        RobotScreens.click(b.saveButton);
        assertTrue(RobotScreens.waitFor(() -> b.mapView.getSweeperAreaList().size() == count - 1));

        // Split the merged room with the line the map offers.
        RobotScreens.click(b.furnitureButton);
        tap(b, first);
        RobotScreens.click(b.saveButton);
        assertTrue(RobotScreens.waitFor(() -> b.mapView.getSweeperAreaList().size() == count));

        // Reset: the robot's own rooms come back.
        RobotScreens.click(b.undoButton);
        RobotScreens.clickInDialog(R.id.dialog_utils_positive);
        assertTrue(RobotScreens.waitFor(() -> room(b, second) != null && room(b, first) != null && !"Den".equals(room(b, first).getRoomName())));
    }

    @Test
    public void stoppingPointIsPlacedSavedAndComesBackFromTheRobot() {
        RobotScreens s = RobotScreens.openMap(P2P_ROBOT);
        // Nothing in the app's code opens this screen: it is reached by its destination in the graph.
        RobotScreens.nav(s.activity).navigate(R.id.sweeperPointEditingFragment);
        SweeperPointEditingBinding b = ((SweeperPointEditingFragment) s.current()).binding;
        assertTrue(RobotScreens.waitFor(() -> b.robotMapView.getBitmap() != null && b.robotMapView.getSweeperAreaList().size() > 0));
        AmSwRoomBean room = b.robotMapView.getSweeperAreaList().get(0);
        tap(b.robotMapView, room);
        assertEquals(1, b.robotMapView.getSweeperData().getPointBeanList().size());
        RobotScreens.click(b.btnRound4);
        // The robot keeps the point and reports it back (8A, one point in the room).
        assertTrue(RobotScreens.waitFor(() -> ((String) s.dp("command_trans")).startsWith(String.format("AA00088A0201%02X", room.getRoomId()))));
        assertTrue(RobotScreens.waitFor(() -> b.robotMapView.getSweeperData().getPointBeanList().size() == 1
                && b.robotMapView.getSweeperData().getPointBeanList().get(0).getAreaId() == room.getRoomId()));
    }

    @Test
    public void zoneScreenOpensInEachMode() {
        RobotScreens s = RobotScreens.openMap(P2P_ROBOT);
        // The robot screen keeps its zone button hidden; a tap on it still opens the screen.
        SweeperZoneEditingBinding b = ((SweeperZoneEditingFragment) s.openFromRobot(sb -> sb.roundButtonFifteen)).binding;
        SweeperZoneEditingFragment f = (SweeperZoneEditingFragment) s.current();
        android.view.View[] modes = {b.confirmButton, b.addZoneButton, b.doorButton};
        for (int mode = 1; mode <= 3; mode++) {
            RobotScreens.click(modes[mode - 1]);
            RobotScreens.idle(1);
            assertEquals(android.view.View.VISIBLE, b.coordinatorLayout.getVisibility());
            assertEquals(android.view.View.GONE, b.listLayout.getVisibility());
            RobotScreens.click(b.deleteButton);
            RobotScreens.idle(1);
            assertEquals(android.view.View.VISIBLE, b.listLayout.getVisibility());
        }
        RobotScreens.click(b.zoomOutButton);
        assertTrue(s.current() instanceof SweeperFragment);
    }

    private static int floors(MultiFloorManagementBinding b) {
        return b.floorList.getAdapter().getItemCount();
    }

    /** The floor card at the position, laid out so its buttons and preview exist. */
    private static ItemFloorManagmentBinding card(MultiFloorManagementBinding b, int position) {
        return (ItemFloorManagmentBinding) androidx.databinding.DataBindingUtil.bind(RobotScreens.item(b.floorList, position));
    }

    /** The floor screen's "synced" note, shown when the robot answers an operation with success. */
    private static boolean robotSynced() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        android.widget.TextView m = d == null || !d.isShowing() ? null : d.findViewById(R.id.dialog_utils_message);
        return m != null && m.getText().toString().equals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.sync_floor));
    }

    @Test
    public void floorsAreSavedAddedListedSwitchedRenamedAndDeleted() {
        RobotScreens s = RobotScreens.openMap(CLOUD_FILE_ROBOT);
        MultiFloorManagementBinding b = ((MultiFloorManagementFragment) s.openFromRobot(sb -> sb.roundButtonTen)).binding;
        assertTrue(RobotScreens.waitFor(() -> b.tmpMap.getBitmap() != null));
        assertEquals(0, floors(b));

        // Save the current map: the robot keeps it as a floor and the list shows it with a preview.
        RobotScreens.click(b.btnCreateFloor);
        RobotScreens.clickInDialog(R.id.dialog_utils_positive);
        assertTrue(RobotScreens.waitFor(() -> floors(b) == 1));
        assertTrue(RobotScreens.waitFor(() -> card(b, 0).mapView.getBitmap() != null));

        // With a floor saved, the same button starts a new floor: the robot keeps the saved one and
        // maps anew (87); the next new floor keeps that new map as the second floor.
        RobotScreens.click(b.btnCreateFloor);
        RobotScreens.clickInDialog(R.id.dialog_utils_positive);
        assertTrue(RobotScreens.waitFor(MapEditingJobsTest::robotSynced));
        RobotScreens.idle(2);
        assertEquals(1, floors(b));
        RobotScreens.click(b.btnCreateFloor);
        RobotScreens.clickInDialog(R.id.dialog_utils_positive);
        assertTrue(RobotScreens.waitFor(() -> floors(b) == 2));

        // Switch to the first floor.
        RobotScreens.click(card(b, 0).buttonTwo);
        RobotScreens.clickInDialog(R.id.dialog_utils_positive);
        assertTrue(RobotScreens.waitFor(MapEditingJobsTest::robotSynced));
        RobotScreens.idle(2);

        // Open it, rename it, delete it.
        RobotScreens.click(card(b, 0).buttonOne);
        MultiFloorEditingBinding e = ((MultiFloorEditingFragment) s.current()).binding;
        RobotScreens.click(e.btnRedo);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_utils_input)).setText("Upstairs");
        RobotScreens.clickInDialog(R.id.dialog_utils_positive);
        assertTrue(RobotScreens.waitFor(() -> "Upstairs".equals(e.tvTitle.getText().toString())));
        RobotScreens.click(e.btnFinish);
        RobotScreens.clickInDialog(R.id.dialog_utils_positive);
        assertTrue(RobotScreens.waitFor(() -> s.current() instanceof MultiFloorManagementFragment));
        MultiFloorManagementBinding list = ((MultiFloorManagementFragment) s.current()).binding;
        assertTrue(RobotScreens.waitFor(() -> list.floorList.getAdapter() != null && floors(list) == 1));

        // Clear all: the robot drops its floors and the list follows.
        RobotScreens.click(list.btnDeleteFloor);
        RobotScreens.clickInDialog(R.id.dialog_utils_positive);
        assertTrue(RobotScreens.waitFor(() -> floors(list) == 0));
    }

    // ---- rules the jobs rest on ----

    private static String text(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void wallsAndNoGoZonesStopAtTheProductsLimit() {
        RobotScreens s = RobotScreens.openMap(P2P_ROBOT);
        SweeperRestrictedSettingBinding b = ((SweeperRestrictedSettingFragment) s.openFromRobot(sb -> sb.roundButtonTwelve)).binding;
        assertTrue(RobotScreens.waitFor(() -> b.robotMapView.getBitmap() != null));
        int limit = Sweeper.getProductGap(s.device.getProductId());
        RobotScreens.click(b.btnRound3);
        for (int i = 0; i <= limit; i++) RobotScreens.click(b.btnAlpha2);
        assertEquals(limit, b.robotMapView.getVirtualLineCount());
        assertEquals(text(R.string.zone_limit_reached), b.tvLabel1.getText().toString());
        RobotScreens.click(b.btnAlpha5);

        int zones = Sweeper.getProductMargin(s.device.getProductId());
        RobotScreens.click(b.btnRound1);
        b.tvLabel1.setText("");
        for (int i = 0; i <= zones; i++) RobotScreens.click(b.btnAlpha2);
        assertEquals(zones, b.robotMapView.getRestrictedRectCount(1));
        assertEquals(text(R.string.zone_limit_reached), b.tvLabel1.getText().toString());
    }

    @Test
    public void mergeTakesTwoRoomsAndSplitOne() {
        RobotScreens s = RobotScreens.openMap(CLOUD_FILE_ROBOT);
        SweeperRoomEditingBinding b = ((SweeperRoomEditingFragment) s.openFromRobot(sb -> sb.roundButtonThirteen)).binding;
        assertTrue(RobotScreens.waitFor(() -> b.mapView.getBitmap() != null && b.mapView.getSweeperAreaList().size() > 2));
        List<AmSwRoomBean> rooms = b.mapView.getSweeperAreaList();
        int count = rooms.size();

        // Three rooms: the merge is refused with a hint and nothing is sent.
        RobotScreens.click(b.eraseButton);
        b.mapView.selectAreas(new int[]{rooms.get(0).getRoomId(), rooms.get(1).getRoomId(), rooms.get(2).getRoomId()});
        assertEquals(text(R.string.you_can_combine_two_areas_at_most), b.titleText.getText().toString());
        RobotScreens.click(b.saveButton);
        RobotScreens.idle(3);
        assertEquals(count, b.mapView.getSweeperAreaList().size());
        RobotScreens.click(b.zoomOutButton);

        // A split needs one room picked first.
        RobotScreens.click(b.furnitureButton);
        b.titleText.setText("");
        RobotScreens.click(b.saveButton);
        assertEquals(text(R.string.please_select_the_room_you_need_to_operate), b.titleText.getText().toString());
        RobotScreens.idle(3);
        assertEquals(count, b.mapView.getSweeperAreaList().size());
    }
}

package com.dravonix.hoslam.sweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dravonix.amicrosweeper.logic.bean.AmSwRoomBean;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.SweeperRestrictedSettingBinding;
import com.dravonix.hoslam.databinding.SweeperPointEditingBinding;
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

    @Test
    public void virtualWallAndNoGoZoneAreSavedAndComeBackFromTheRobot() {
        MapEditScreens s = MapEditScreens.open(P2P_ROBOT);
        SweeperRestrictedSettingFragment f = (SweeperRestrictedSettingFragment) s.openFromRobot(b -> b.roundButtonTwelve);
        SweeperRestrictedSettingBinding b = f.binding;
        assertTrue(MapEditScreens.waitFor(() -> b.robotMapView.getBitmap() != null));

        // A wall: edit mode, the count button places one, the tick sends it; the robot's echo redraws it.
        MapEditScreens.click(b.btnRound3);
        MapEditScreens.click(b.btnAlpha2);
        assertEquals(1, b.robotMapView.getVirtualLineCount());
        MapEditScreens.click(b.btnAlpha6);
        MapEditScreens.idle(1);
        assertTrue(MapEditScreens.waitFor(() -> b.robotMapView.getVirtualLineCount() == 1 && b.constraintLayout2.getVisibility() == android.view.View.VISIBLE));

        // A no-go zone the same way.
        MapEditScreens.click(b.btnRound1);
        MapEditScreens.click(b.btnAlpha2);
        assertEquals(1, b.robotMapView.getRestrictedRectCount(1));
        MapEditScreens.click(b.btnAlpha6);
        MapEditScreens.idle(1);
        assertTrue(MapEditScreens.waitFor(() -> b.robotMapView.getRestrictedRectCount(1) == 1 && b.robotMapView.getVirtualLineCount() == 1));
        // The robot keeps both and echoes them on the command data point: one wall (13), one zone (1B).
        String echo = (String) s.dp("command_trans");
        assertTrue(echo, echo.contains("AA000A1301") && echo.contains("AA00141B01"));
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
        android.graphics.PointF c = room.getCenterPoint();
        float x = map.toTouchX(c.x * 5), y = map.toTouchY(c.y * 5);
        long t = android.os.SystemClock.uptimeMillis();
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        MapEditScreens.idle(1);
    }

    @Test
    public void roomsAreMergedSplitRenamedSetOrderedAndResetOnTheRobotsAnswer() {
        MapEditScreens s = MapEditScreens.open(P2P_ROBOT);
        SweeperRoomEditingBinding b = ((SweeperRoomEditingFragment) s.openFromRobot(sb -> sb.roundButtonThirteen)).binding;
        assertTrue(MapEditScreens.waitFor(() -> b.mapView.getBitmap() != null && b.mapView.getSweeperAreaList().size() > 1));
        List<AmSwRoomBean> rooms = b.mapView.getSweeperAreaList();
        int count = rooms.size(), first = rooms.get(0).getRoomId(), second = rooms.get(1).getRoomId();

        // Rename: a tap on a room opens the name dialog; the robot's new map carries the name.
        MapEditScreens.click(b.clearButton);
        tap(b, first);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_utils_input)).setText("Den");
        MapEditScreens.clickInDialog(R.id.dialog_utils_positive);
        assertTrue(MapEditScreens.waitFor(() -> room(b, first) != null && "Den".equals(room(b, first).getRoomName())));
        MapEditScreens.click(b.zoomOutButton);

        // Settings: one more sweeping pass for the room.
        MapEditScreens.click(b.wallButton);
        tap(b, first);
        int passes = room(b, first).getCleaningTimes();
        MapEditScreens.clickInDialog(R.id.amount_plus);
        MapEditScreens.clickInDialog(R.id.btn_confirm);
        assertTrue(MapEditScreens.waitFor(() -> room(b, first).getCleaningTimes() == passes + 1));
        MapEditScreens.click(b.zoomOutButton);

        // Order: the second room first.
        MapEditScreens.click(b.doorButton);
        b.mapView.resetAreas();
        b.mapView.selectAreas(new int[]{second, first});
        MapEditScreens.click(b.saveButton);
        assertTrue(MapEditScreens.waitFor(() -> room(b, second).getCleaningOrder() == 1 && room(b, first).getCleaningOrder() == 2));

        // Merge two neighbouring rooms.
        MapEditScreens.click(b.eraseButton);
        b.mapView.selectAreas(new int[]{first, second});
        MapEditScreens.click(b.saveButton);
        assertTrue(MapEditScreens.waitFor(() -> b.mapView.getSweeperAreaList().size() == count - 1));

        // Split the merged room with the line the map offers.
        MapEditScreens.click(b.furnitureButton);
        tap(b, first);
        MapEditScreens.click(b.saveButton);
        assertTrue(MapEditScreens.waitFor(() -> b.mapView.getSweeperAreaList().size() == count));

        // Reset: the robot's own rooms come back.
        MapEditScreens.click(b.undoButton);
        MapEditScreens.clickInDialog(R.id.dialog_utils_positive);
        assertTrue(MapEditScreens.waitFor(() -> room(b, second) != null && room(b, first) != null && !"Den".equals(room(b, first).getRoomName())));
    }

    @Test
    public void stoppingPointIsPlacedSavedAndComesBackFromTheRobot() {
        MapEditScreens s = MapEditScreens.open(P2P_ROBOT);
        // Nothing in the app's code opens this screen: it is reached by its destination in the graph.
        androidx.navigation.Navigation.findNavController(s.activity, R.id.nav_host_fragment).navigate(R.id.sweeperPointEditingFragment);
        SweeperPointEditingBinding b = ((SweeperPointEditingFragment) s.current()).binding;
        assertTrue(MapEditScreens.waitFor(() -> b.robotMapView.getBitmap() != null && b.robotMapView.getSweeperAreaList().size() > 0));
        AmSwRoomBean room = b.robotMapView.getSweeperAreaList().get(0);
        tap(b.robotMapView, room);
        assertEquals(1, b.robotMapView.getSweeperData().getPointBeanList().size());
        MapEditScreens.click(b.btnRound4);
        // The robot keeps the point and reports it back (8A, one point in the room).
        assertTrue(MapEditScreens.waitFor(() -> ((String) s.dp("command_trans")).startsWith(String.format("AA00088A0201%02X", room.getRoomId()))));
        assertEquals(room.getRoomId(), b.robotMapView.getSweeperData().getPointBeanList().get(0).getAreaId());
    }

    @Test
    public void zoneScreenOpensInEachMode() {
        MapEditScreens s = MapEditScreens.open(P2P_ROBOT);
        // The robot screen keeps its zone button hidden; a tap on it still opens the screen.
        SweeperZoneEditingBinding b = ((SweeperZoneEditingFragment) s.openFromRobot(sb -> sb.roundButtonFifteen)).binding;
        SweeperZoneEditingFragment f = (SweeperZoneEditingFragment) s.current();
        android.view.View[] modes = {b.confirmButton, b.addZoneButton, b.doorButton};
        for (int mode = 1; mode <= 3; mode++) {
            MapEditScreens.click(modes[mode - 1]);
            MapEditScreens.idle(1);
            assertEquals(android.view.View.VISIBLE, b.coordinatorLayout.getVisibility());
            assertEquals(android.view.View.GONE, b.listLayout.getVisibility());
            MapEditScreens.click(b.deleteButton);
            MapEditScreens.idle(1);
            assertEquals(android.view.View.VISIBLE, b.listLayout.getVisibility());
        }
        MapEditScreens.click(b.zoomOutButton);
        assertTrue(s.current() instanceof SweeperFragment);
    }
}

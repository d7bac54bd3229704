package com.dravonix.hoslam.sweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravonix.hoslam.databinding.SweeperRestrictedSettingBinding;
import com.dravonix.hoslam.sweeper.restrictedsetting.SweeperRestrictedSettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
}

/*
 * Drives the map-less robot screen under Robolectric. Each test opens the screen for one product
 * id through RobotScreens, takes the SweeperFragment4Eslam binding and acts on its views with
 * clicks, tab selection or a raw touch. It then polls with waitFor until the robot's data points
 * or the screen's texts match. The first test chains start, pause, dock, suction and remote drive
 * on one screen. The second checks that a sleep status resets the mode tabs and refuses a later
 * tab change with a toast.
 */
package com.dravonix.hoslam.sweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dravonix.hoslam.databinding.SweeperEslamBinding;
import com.dravonix.hoslam.sweeper.eslam.SweeperFragment4Eslam;
import com.dravonix.hoslam.ty.TuyaP2PChannel;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The map-less robot screen (product type 10), opened from the home screen's robot card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SweeperEslamScreenTest {

    /**
     * Runs after every test, passed or failed, so a P2P channel opened by one test is not still
     * held when the next one opens its screen.
     */
    @After
    public void releaseP2P() {
        TuyaP2PChannel.release();
    }

    @Test
    public void startPauseDockSuctionAndRemoteDrive() {
        RobotScreens s = RobotScreens.open("adlc9t3y1oup7hgb");
        // The cast fails with a ClassCastException if the screen that opened is not the map-less
        // fragment.
        SweeperEslamBinding b = ((SweeperFragment4Eslam) s.current()).binding;
        // start, in the first tab's mode
        RobotScreens.click(b.controlLayout);
        // The start click is checked twice: the robot's status point becomes smart and the same
        // button's label turns to Pause.
        assertTrue(RobotScreens.waitFor(() -> "smart".equals(s.dp("status"))));
        assertTrue(RobotScreens.waitFor(() -> "Pause".equals(b.modeText.getText().toString())));
        // the pause button, while cleaning, pauses
        RobotScreens.idle(6);
        // The same control layout now pauses, because its action follows the status that the
        // previous steps set.
        RobotScreens.click(b.controlLayout);
        assertTrue(RobotScreens.waitFor(() -> "paused".equals(s.dp("status")) && "Start".equals(b.modeText.getText().toString())));
        // dock
        RobotScreens.click(b.deviceLayout);
        // Docking sets two points, so both are required in one poll: mode chargego and status
        // goto_charge.
        assertTrue(RobotScreens.waitFor(() -> "chargego".equals(s.dp("mode")) && "goto_charge".equals(s.dp("status"))));
        // suction
        View strong = null;
        // The suction buttons are matched by view tag among leftPanel's children, and the last
        // match wins; with no match, strong stays null when it is clicked.
        for (int i = 0; i < b.leftPanel.getChildCount(); i++) if ("strong".equals(b.leftPanel.getChildAt(i).getTag())) strong = b.leftPanel.getChildAt(i);
        RobotScreens.click(strong);
        assertTrue(RobotScreens.waitFor(() -> "strong".equals(s.dp("suction"))));
        // remote drive
        for (int i = 0; i < b.tabLayout.getTabCount(); i++) {
            TabLayout.Tab t = b.tabLayout.getTabAt(i);
            // Only a tab tagged remote_control is selected; with no such tab the selection stays
            // as it was.
            if ("remote_control".equals(t.getTag())) b.tabLayout.selectTab(t);
        }
        View pad = b.remoteControl;
        // The pad is laid out by hand at 300 by 300, so the touch coordinates fall in a known
        // frame.
        pad.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        // A down at x 290, y 150 lies at the right edge, halfway down the pad, which the assertion
        // reads as turn_right.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 290, 150, 0));
        assertTrue(RobotScreens.waitFor(() -> "turn_right".equals(s.dp("direction_control"))));
    }

    @Test
    public void modeTabIsRefusedWhileAsleep() {
        RobotScreens s = RobotScreens.open("adlc9t3y1oup7hgb");
        SweeperEslamBinding b = ((SweeperFragment4Eslam) s.current()).binding;
        // A second tab is chosen first, so the reset caused by the sleep report can be seen.
        b.tabLayout.selectTab(b.tabLayout.getTabAt(1));
        RobotScreens.idle(0);
        s.report("status", "sleep");
        assertTrue(RobotScreens.waitFor(() -> "Sleeping".equals(b.statusText.getText().toString())));
        assertEquals(0, b.tabLayout.getSelectedTabPosition()); // falling asleep goes back to the first mode
        RobotScreens.click(b.helpButton);
        RobotScreens.click(b.moreButton);
        assertEquals(View.VISIBLE, b.contentLayout.getVisibility());
        b.tabLayout.selectTab(b.tabLayout.getTabAt(1));
        RobotScreens.idle(0);
        // The toast's text is read from the standard android.R.id.message view inside the latest
        // toast's view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("The mode cannot be changed while the robot is asleep.", toast.getText().toString());
        // The refused selection leaves the first tab selected.
        assertEquals(0, b.tabLayout.getSelectedTabPosition());
    }
}

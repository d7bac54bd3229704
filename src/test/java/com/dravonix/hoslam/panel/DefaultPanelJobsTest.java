/*
 * Tests the generic device panel for a seeded robot. openPanel signs in, seeds a home with one
 * robot, launches the app and reaches the panel through the card's button_five and the expand
 * screen's mode row. Each test then acts on panel rows found by data point code, idles the looper,
 * and compares the rows with the device bean the SDK's data instance holds. Enum and integer
 * values are set in bottom sheets found by fragment tag. Every helper reads fields that openPanel
 * sets, so openPanel must run first.
 */
package com.dravonix.hoslam.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.databinding.HomeBinding;
import com.dravonix.hoslam.home.HomeFragment;
import com.dravonix.hoslam.home.MainActivity;
import com.dravonix.hoslam.sweeper.RobotScreens;
import com.dravonix.hoslam.sweeper.expand.SweeperExpandFragment;
import com.thingclips.smart.android.device.bean.SchemaBean;
import com.thingclips.smart.home.sdk.CloudSeed;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelItemBean;
import com.tuya.smart.androidstandardpanel.R;
import com.tuya.smart.androidstandardpanel.defaultpanel.DefaultPanelFragment;
import com.tuya.smart.androidstandardpanel.defaultpanel.item.DefaultPanelMiddleBooleanItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import robot.Robot;

/** The generic device panel of a robot, opened from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class DefaultPanelJobsTest {
    private org.robolectric.android.controller.ActivityController<MainActivity> app;
    private MainActivity activity;
    private DeviceBean robot;
    private DefaultPanelFragment panel;

    /**
     * Signs in with a robot in the home, starts the app, opens the robot's settings from its card
     * and taps the control-panel row.
     */
    private void openPanel() {
        RobotScreens.signIn(null);
        robot = Robot.seed(CloudSeed.home("Flat", "Shanghai"));
        // The controller is kept in app so a test can recreate the activity.
        activity = (app = RobotScreens.launch()).get();
        RecyclerView robots = ((HomeBinding) ((HomeFragment) screen()).binding).rvDevices;
        RobotScreens.item(robots, 0).findViewById(com.dravonix.hoslam.R.id.button_five).performClick();
        ((SweeperExpandFragment) screen()).binding.modeLayout.performClick();
        idle();
        // The panel is added as a tagged fragment, not as a navigation destination, so it is found
        // by its tag.
        panel = (DefaultPanelFragment) activity.getSupportFragmentManager().findFragmentByTag("DefaultPanelController");
        assertNotNull(panel);
    }

    private Fragment screen() {
        return RobotScreens.current(activity);
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The panel's row of the data point code. */
    private View row(String code) {
        // Scans the adapter's items for the code and returns the view bound at that position; a
        // code with no row fails the test.
        for (int i = 0; i < panel.mAdapter.items.size(); i++) {
            if (code.equals(panel.mAdapter.items.get(i).getCode())) return RobotScreens.item(panel.mRvContainer, i);
        }
        throw new AssertionError("no row " + code);
    }

    private Object deviceValue(String code) {
        // Maps the code to its data point id through the product schema, then reads the value from
        // the SDK's current device bean, not from the seeded robot object.
        SchemaBean schema = robot.getProductBean().getSchemaInfo().getDpCodeSchemaMap().get(code);
        return ThingHomeSdk.getDataInstance().getDeviceBean(robot.getDevId()).getDps().get(schema.getId());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private DialogFragment dialog() {
        // Idles first so the sheet's fragment transaction has run before it is looked up by tag.
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("bottom_dialog");
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void panelListsTheRobotsDataPointsWithTheirValues() {
        openPanel();
        // The panel has one row per entry in the robot's schema map.
        assertEquals(robot.getSchemaMap().size(), panel.mAdapter.getItemCount());
        View suction = row("suction");
        assertEquals("Suction", text(suction, R.id.tvName));
        // Enum values show as their raw string, integers via string concatenation, and booleans as
        // the switch's checked state.
        assertEquals(deviceValue("suction"), text(suction, R.id.tvValue));
        View volume = row("volume_set");
        assertEquals(deviceValue("volume_set") + "", text(volume, R.id.tvValue));
        DefaultPanelMiddleBooleanItem dnd = (DefaultPanelMiddleBooleanItem) row("do_not_disturb");
        assertEquals(deviceValue("do_not_disturb"), dnd.switchView.isChecked());

        // Back closes the panel fragment and leaves the expand screen current.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("DefaultPanelController") == null);
        assertTrue(screen() instanceof SweeperExpandFragment);
    }

    @Test
    public void panelSetsABooleanAnEnumAndAnInteger() {
        openPanel();
        DefaultPanelMiddleBooleanItem dnd = (DefaultPanelMiddleBooleanItem) row("do_not_disturb");
        boolean was = dnd.switchView.isChecked();
        // Flipping the switch sends the inverted value; the device and the freshly found row must
        // both show it.
        dnd.switchView.performClick();
        idle();
        assertEquals(!was, deviceValue("do_not_disturb"));
        assertEquals(!was, ((DefaultPanelMiddleBooleanItem) row("do_not_disturb")).switchView.isChecked());

        row("suction").findViewById(R.id.llContainer).performClick();
        RecyclerView options = dialog().requireView().findViewById(R.id.rvContent);
        View strong = null;
        // Options are matched by their label text rather than by position.
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            View option = RobotScreens.item(options, i);
            if ("strong".equals(((TextView) option.findViewById(R.id.tvItem)).getText().toString())) strong = option;
        }
        assertNotNull(strong);
        strong.performClick();
        idle();
        assertEquals("strong", deviceValue("suction"));
        assertEquals("strong", text(row("suction"), R.id.tvValue));

        row("volume_set").findViewById(R.id.llContainer).performClick();
        View picker = dialog().requireView();
        NumberPicker numbers = picker.findViewById(R.id.npContent);
        // The picker spans 0 to 100; choosing 40 and confirming writes the integer 40, which the
        // row shows as the text 40.
        assertEquals(0, numbers.getMinValue());
        assertEquals(100, numbers.getMaxValue());
        numbers.setValue(40);
        picker.findViewById(R.id.tvConfirm).performClick();
        idle();
        assertEquals(40, deviceValue("volume_set"));
        assertEquals("40", text(row("volume_set"), R.id.tvValue));
    }

    @Test
    public void anOpenSheetOutlivesARotation() {
        openPanel();
        row("suction").findViewById(R.id.llContainer).performClick();
        dialog();
        // recreate rebuilds the activity, and the open sheet must still be found by tag in the new
        // one, with its cancel button working.
        activity = app.recreate().get();
        dialog().requireView().findViewById(R.id.tvCancel).performClick();
    }

    @Test
    public void panelFollowsWhatTheRobotReports() {
        openPanel();
        // Raising a fault on the device pushes new values: the status row must read fault and the
        // fault item's stored value 4, with the panel still attached.
        Robot.raiseFault(robot.getDevId(), 2);
        idle();
        assertEquals("fault", deviceValue("status"));
        assertEquals("fault", text(row("status"), R.id.tvValue));
        DefaultPanelItemBean fault = null;
        for (DefaultPanelItemBean item : panel.mAdapter.items) if ("fault".equals(item.getCode())) fault = item;
        assertEquals(4, fault.getDps());
        assertTrue(panel.isAdded());
    }

    @Test
    public void aCommandTheCloudRefusesIsToldAndChangesNothing() {
        openPanel();
        Object was = deviceValue("do_not_disturb");
        // With the device offline the switch command is refused. A toast says so, and both the
        // device value and the panel item's stored value stay as they were.
        com.thingclips.smart.home.sdk.Cloud.get().setOnline(robot.getDevId(), false);
        ((DefaultPanelMiddleBooleanItem) row("do_not_disturb")).switchView.performClick();
        idle();
        assertEquals("The device is offline", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(was, deviceValue("do_not_disturb"));
        for (DefaultPanelItemBean item : panel.mAdapter.items) if ("do_not_disturb".equals(item.getCode())) assertEquals(was, item.getDps());
    }
}

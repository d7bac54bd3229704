/*
 * Checks the local timer screens of a robot seeded without the cloud timer property, whose timers
 * the robot keeps. robotHas publishes an encoded timer list to the robot's device_timer dp, and
 * the list fragment shows what the robot reports. Switching, deleting, adding and editing are
 * checked once the list shows the robot's answer. timer() builds AmSwTimer values with a seven-bit
 * week mask, which the tests also use to check how TimerUtils.describeCycle names days. Each
 * action is followed by idling the main looper so the robot's report and the screen update finish
 * before assertions.
 */
package com.dravonix.hoslam.devtimedtask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dravonix.hoslam.sweeper.RobotScreens.current;
import static com.dravonix.hoslam.sweeper.RobotScreens.idle;


import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPStaticUtils;
import com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperProtocol;
import com.dravonix.amicrosweeper.logic.hoslam.bean.AmSwTimer;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseFragment;
import com.dravonix.hoslam.databinding.HomeBinding;
import com.dravonix.hoslam.databinding.TimedTaskBinding;
import com.dravonix.hoslam.devtimedtask.util.TimerUtils;
import com.dravonix.hoslam.sweeper.RobotScreens;
import com.kyleduo.switchbutton.SwitchButton;
import com.thingclips.smart.android.device.bean.SchemaBean;
import com.thingclips.smart.home.sdk.CloudSeed;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.bean.DeviceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import robot.Robot;

/**
 * The robot's local timers, opened from the robot card on the home screen: the list comes from the
 * robot's timer report, and switching or deleting goes to the robot and shows when it reports back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LocalTimerTest {
    /**
     * Numbers each setUp so every test signs up a new account email.
     */
    private static int run;
    private DeviceBean robot;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        SPStaticUtils.clear();
        CloudSeed.account("1", "timer" + (++run) + "@example.com", "secret1");
        // With no robot.timers property set, the card's timer button opens LocalTimerFragment
        // instead of the cloud list.
        robot = Robot.seed(CloudSeed.home("Home", "Here"));
    }

    private void openTimers() {
        activity = RobotScreens.launch().get();
        RecyclerView cards = ((HomeBinding) ((BaseFragment<?>) current(activity)).binding).rvDevices;
        RobotScreens.item(cards, 0).findViewById(R.id.button_four).performClick();
        assertTrue(current(activity) instanceof LocalTimerFragment);
    }

    /** Another phone's schedules already on the robot: sent to its timer data point. */
    private void robotHas(AmSwTimer... timers) {
        // Looks up the device_timer dp id in the schema, then publishes the encoded list under it
        // as a one-entry JSON map of id to value.
        String dp = null;
        for (SchemaBean s : ThingHomeSdk.getDataInstance().getDeviceBean(robot.getDevId()).getSchemaMap().values()) {
            if ("device_timer".equals(s.getCode())) dp = s.getId();
        }
        List<AmSwTimer> list = new ArrayList<>();
        Collections.addAll(list, timers);
        ThingHomeSdk.newDeviceInstance(robot.getDevId()).publishDps(
                JSON.toJSONString(Collections.singletonMap(dp, AmSwSweeperProtocol.encodeTimers(list))), new IResultCallback() {
                    public void onError(String code, String error) {
                        throw new AssertionError(error);
                    }

                    public void onSuccess() {
                    }
                });
        // Idling lets the robot take the dp and report its timers before the screen is opened or
        // read.
        idle(0);
    }

    /**
     * Every built timer is enabled and has empty room and zone lists; week is the day bitmask.
     */
    private static AmSwTimer timer(int id, int hour, int minute, int week) {
        AmSwTimer t = new AmSwTimer();
        t.setId(id);
        t.setHour(hour);
        t.setMinute(minute);
        t.setWeek(week);
        t.setEffectiveness(true);
        t.setRoomIds(new ArrayList<>());
        t.setZoneIds(new ArrayList<>());
        return t;
    }

    private RecyclerView list() {
        return ((TimedTaskBinding) ((BaseFragment<?>) current(activity)).binding).recyclerView;
    }

    @Test
    public void localTimersListSwitchAndDeleteThroughTheRobot() {
        // Two timers with masks 0b0011111 and 0b1100000, which describeCycle names weekday and
        // weekend.
        robotHas(timer(1, 7, 30, 0b0011111), timer(2, 20, 0, 0b1100000));
        openTimers();
        RecyclerView rv = list();
        assertEquals(2, rv.getAdapter().getItemCount());

        ((SwitchButton) RobotScreens.item(rv, 0).findViewById(R.id.switch_button_item_dev_timer)).setChecked(false);
        // Reads the list again after the robot reports back, expecting both timers still there
        // with the first switched off.
        idle(0);
        rv = list();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertFalse(((SwitchButton) RobotScreens.item(rv, 0).findViewById(R.id.switch_button_item_dev_timer)).isChecked());

        // Deleting the second timer leaves one row once the robot reports.
        RobotScreens.item(rv, 1).findViewById(R.id.image_button).performClick();
        idle(0);
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @SuppressWarnings("unchecked")
    private List<AmSwTimer> shown() {
        return ((com.dravonix.hoslam.adapter.BaseRecyclerAdapter<AmSwTimer, ?>) list().getAdapter()).getItems();
    }

    @Test
    public void localTimerAddedAndEditedOnTheRobot() {
        openTimers();
        assertEquals(0, list().getAdapter().getItemCount());
        // left_button is add on the list screen and save on the editing screen.
        current(activity).requireView().findViewById(R.id.left_button).performClick(); // add
        idle(0);
        assertTrue(current(activity) instanceof LocalTimerEditingFragment);
        current(activity).requireView().findViewById(R.id.left_button).performClick(); // save
        idle(0);
        // Half a second more lets the delayed return to the list finish after saving.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(current(activity) instanceof LocalTimerFragment);
        assertEquals(1, shown().size());
        // Saved with no repeat days chosen, the new timer's week is 0.
        assertEquals(0, shown().get(0).getWeek());

        RobotScreens.item(list(), 0).findViewById(R.id.constraint_layout).performClick(); // edit
        idle(0);
        assertTrue(current(activity) instanceof LocalTimerEditingFragment);
        current(activity).requireView().findViewById(R.id.item_layout4).performClick(); // repeat row
        idle(0);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView days = d.findViewById(R.id.content);
        // The first day row is Sunday; turning it on gives week 0b1000000, so Sunday is the
        // highest of the seven bits.
        RobotScreens.item(days, 0).performClick(); // Sunday on
        d.findViewById(R.id.confirm).performClick();
        idle(0);
        current(activity).requireView().findViewById(R.id.left_button).performClick(); // save
        idle(0);
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(current(activity) instanceof LocalTimerFragment);
        assertEquals(1, shown().size());
        assertEquals(0b1000000, shown().get(0).getWeek());
    }

    @Test
    public void tenTimersAreTheLimitAndWeekBitsReadAsDays() {
        AmSwTimer[] ten = new AmSwTimer[10];
        // Ten timers, ids 1 to 10 at 6:00 to 15:00; the first repeats on weekdays, the rest at
        // weekends.
        for (int i = 0; i < 10; i++) ten[i] = timer(i + 1, 6 + i, 0, i == 0 ? 0b0011111 : 0b1100000);
        robotHas(ten);
        openTimers();
        assertEquals(10, shown().size());
        assertFalse(current(activity).requireView().findViewById(R.id.left_button).isEnabled());
        assertEquals(activity.getString(R.string.weekday), TimerUtils.describeCycle(activity, 0b0011111));
        assertEquals(activity.getString(R.string.weekend), TimerUtils.describeCycle(activity, 0b1100000));
        // 0b1000001 reads as Sunday then Monday, so bit 6 is Sunday and bit 0 is Monday.
        assertEquals(activity.getString(R.string.sunday) + " " + activity.getString(R.string.monday), TimerUtils.describeCycle(activity, 0b1000001));

        // A new report replaces the whole list: one timer left, so the add button is enabled
        // again.
        robotHas(timer(1, 6, 0, 0));
        assertEquals(1, shown().size());
        assertTrue(current(activity).requireView().findViewById(R.id.left_button).isEnabled());
    }
}

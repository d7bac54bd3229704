/*
 * Exercises the cloud timer screens of a robot seeded with robot.timers=cloud. Tests launch the
 * home screen, open the timer list from the robot card or the settings screen, drive the editor's
 * pickers and choice dialogs, and compare the list adapter with what the SDK timer instance
 * returns for the robot. stored() reads the cloud's timers back, and dps() turns their id-keyed dp
 * JSON into code-keyed values through the device schema. cloudHas writes timers straight into the
 * same store to act as another phone, so pulls, the ten-timer limit and errors from stale rows can
 * be checked. Idling the main looper after each action lets callbacks and navigation finish before
 * assertions.
 */
package com.dravonix.hoslam.devtimedtask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dravonix.hoslam.sweeper.RobotScreens.current;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPStaticUtils;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.adapter.BaseRecyclerAdapter;
import com.dravonix.hoslam.base.BaseFragment;
import com.dravonix.hoslam.databinding.HomeBinding;
import com.dravonix.hoslam.databinding.SweeperExpandBinding;
import com.dravonix.hoslam.databinding.TimedTaskBinding;
import com.dravonix.hoslam.databinding.TimedTaskEditingBinding;
import com.dravonix.hoslam.devtimedtask.util.TimerUtils;
import com.dravonix.hoslam.sweeper.RobotScreens;
import com.dravonix.hoslam.ty.bean.DpItemBean;
import com.dravonix.hoslam.widget.pickerview.PickerView;
import com.kyleduo.switchbutton.SwitchButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.thingclips.smart.android.device.bean.SchemaBean;
import com.thingclips.smart.android.device.builder.ThingTimerBuilder;
import com.thingclips.smart.android.device.enums.TimerDeviceTypeEnum;
import com.thingclips.smart.home.sdk.CloudSeed;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.home.sdk.constant.TimerUpdateEnum;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingDataCallback;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.thingclips.smart.sdk.bean.Timer;
import com.thingclips.smart.sdk.bean.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import robot.Robot;

/**
 * Cloud timers of a robot that keeps no timers itself (robot.timers=cloud), opened from the robot
 * card on the home screen, checked against the cloud's timer store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CloudTimerTest {
    /**
     * Numbers each setUp so every test signs up a new account email; static because JUnit builds a
     * new instance per test.
     */
    private static int run;
    private DeviceBean robot;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        SPStaticUtils.clear();
        CloudSeed.account("1", "cloudtimer" + (++run) + "@example.com", "secret1");
        // The property is set only around Robot.seed and cleared in finally even if seeding
        // throws, so it shapes just this seeded robot and not later tests.
        System.setProperty("robot.timers", "cloud");
        try {
            robot = Robot.seed(CloudSeed.home("Home", "Here"));
        } finally {
            System.clearProperty("robot.timers");
        }
    }

    /** The launcher, then the robot card's timer button. */
    private void openTimers() {
        // button_four on the robot card opens the timer list.
        launch(R.id.button_four);
        assertTrue(current(activity) instanceof TimedTaskFragment);
    }

    /** The launcher, then a button of the robot's card. */
    private void launch(int button) {
        activity = RobotScreens.launch().get();
        RecyclerView cards = ((HomeBinding) ((BaseFragment<?>) current(activity)).binding).rvDevices;
        // Clicks the given button inside the first card; these tests use button_four for timers
        // and button_five for the settings screen.
        RobotScreens.item(cards, 0).findViewById(button).performClick();
    }

    private RecyclerView list() {
        return ((TimedTaskBinding) ((BaseFragment<?>) current(activity)).binding).recyclerView;
    }

    private void tap(int id) {
        current(activity).requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Drags a picker row by row until it shows the value, then lets go. */
    private static void pick(PickerView picker, int from, int to, int count) {
        // Laying the picker out 500 pixels high gives rows of 100, so each 100-pixel upward move
        // shifts it by one value.
        picker.layout(0, 0, 500, 500); // rows of 100
        long t = SystemClock.uptimeMillis();
        // Forward steps modulo count, kept non-negative: from 22 to 7 with 24 hours gives
        // ((7-22)%24+24)%24 = 9 rows; from 3 to 7 gives 4; from 7 to 7 gives 0.
        int rows = ((to - from) % count + count) % count;
        // Presses at y 450 and moves up one row per event, ending the release at the last moved
        // position so no extra fling is added.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 450, 0));
        for (int i = 1; i <= rows; i++) {
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 250, 450 - i * 100, 0));
        }
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 250, 450 - rows * 100, 0));
    }

    /** The list of the choice dialog shown last. */
    private static RecyclerView dialogList() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.rv_my_device_mode_dialog_list);
    }

    @SuppressWarnings("unchecked")
    private static void chooseDp(String value) {
        RecyclerView rv = dialogList();
        // Matches rows by dp value rather than position, so the choice does not depend on the
        // dialog's order; a value not in the list clicks nothing.
        List<DpItemBean> items = ((BaseRecyclerAdapter<DpItemBean, ?>) rv.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (value.equals(items.get(i).getValue())) RobotScreens.item(rv, i).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    private static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirms the latest dialog, so it must be called while the choice dialog just opened is
        // still the newest one.
        d.findViewById(R.id.btn_my_device_mode_dialog_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The robot's timers as the cloud keeps them. */
    private List<Timer> stored() {
        // A one-element array lets the anonymous callback hand back its result; the looper idle
        // after the call is what delivers it.
        TimerTask[] out = new TimerTask[1];
        ThingHomeSdk.getTimerInstance().getTimerList("DRAVONIX", robot.getDevId(), TimerDeviceTypeEnum.DEVICE, new IThingDataCallback<TimerTask>() {
            public void onSuccess(TimerTask task) {
                out[0] = task;
            }

            public void onError(String code, String error) {
                // Any error fails the test at once instead of leaving out[0] empty.
                throw new AssertionError(error);
            }
        });
        ShadowLooper.idleMainLooper();
        return out[0].getTimerList();
    }

    /** A stored timer's dps by code. */
    private Map<String, Object> dps(Timer t) {
        // Stored timer values are JSON keyed by dp id; the schema map translates each id to its
        // code, and ids missing from the schema are dropped.
        Map<String, Object> byId = JSON.parseObject(t.getValue());
        Map<String, Object> byCode = new java.util.HashMap<>();
        for (SchemaBean s : ThingHomeSdk.getDataInstance().getDeviceBean(robot.getDevId()).getSchemaMap().values()) {
            if (byId.containsKey(s.getId())) byCode.put(s.getCode(), byId.get(s.getId()));
        }
        return byCode;
    }

    @Test
    public void cloudTimerAddedEditedSwitchedAndDeleted() {
        openTimers();
        // A freshly seeded robot starts with no cloud timers.
        assertEquals(0, list().getAdapter().getItemCount());

        tap(R.id.left_button); // add
        assertTrue(current(activity) instanceof TimedTaskEditingFragment);
        TimedTaskEditingBinding b = (TimedTaskEditingBinding) ((BaseFragment<?>) current(activity)).binding;
        Calendar now = Calendar.getInstance();
        // The pickers start at the current time, so they are dragged from now's hour and minute to
        // 7:05.
        pick(b.hourPicker, now.get(Calendar.HOUR_OF_DAY), 7, 24);
        pick(b.minutePicker, now.get(Calendar.MINUTE), 5, 60);
        b.itemLayout4.performClick(); // repeat: Monday and Tuesday
        // Items 1 and 2 of the repeat dialog, which the stored loops 0110000 show as Monday and
        // Tuesday counted from Sunday.
        RobotScreens.item(dialogList(), 1).performClick();
        RobotScreens.item(dialogList(), 2).performClick();
        confirmDialog();
        b.itemLayout3.performClick(); // task: start cleaning
        // Item 0 of the task dialog is start cleaning, stored as switch_go true.
        RobotScreens.item(dialogList(), 0).performClick();
        confirmDialog();
        b.itemLayout6.performClick(); // suction
        chooseDp("strong");
        b.itemLayout1.performClick(); // water
        chooseDp("high");
        tap(R.id.left_button); // save
        assertTrue(current(activity) instanceof TimedTaskFragment);
        assertEquals(1, list().getAdapter().getItemCount());
        Timer t = stored().get(0);
        // The time is stored with no leading zero on the hour.
        assertEquals("7:05", t.getTime());
        assertEquals("0110000", t.getLoops());
        assertTrue(t.isOpen());
        Map<String, Object> dps = dps(t);
        assertEquals(true, dps.get("switch_go"));
        assertEquals("strong", dps.get("suction"));
        assertEquals("high", dps.get("cistern"));

        RobotScreens.item(list(), 0).findViewById(R.id.constraint_layout).performClick(); // edit: less water
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof TimedTaskEditingFragment);
        ((TimedTaskEditingBinding) ((BaseFragment<?>) current(activity)).binding).itemLayout1.performClick();
        chooseDp("low");
        tap(R.id.left_button);
        // Editing updates in place: still one timer with the same id, and the untouched suction
        // value kept.
        assertEquals(1, stored().size());
        assertEquals(t.getTimerId(), stored().get(0).getTimerId());
        assertEquals("low", dps(stored().get(0)).get("cistern"));
        assertEquals("strong", dps(stored().get(0)).get("suction"));

        ((SwitchButton) RobotScreens.item(list(), 0).findViewById(R.id.switch_button_item_dev_timer)).setChecked(false);
        ShadowLooper.idleMainLooper();
        // Switching off reaches the cloud, and the row is still unchecked afterwards.
        assertFalse(stored().get(0).isOpen());
        assertFalse(((SwitchButton) RobotScreens.item(list(), 0).findViewById(R.id.switch_button_item_dev_timer)).isChecked());
        ((SwitchButton) RobotScreens.item(list(), 0).findViewById(R.id.switch_button_item_dev_timer)).setChecked(true);
        ShadowLooper.idleMainLooper();
        assertTrue(stored().get(0).isOpen());

        RobotScreens.item(list(), 0).findViewById(R.id.image_button).performClick(); // delete
        ShadowLooper.idleMainLooper();
        // Delete removes the timer from both the cloud and the list.
        assertEquals(0, stored().size());
        assertEquals(0, list().getAdapter().getItemCount());
    }

    /** Another phone's timer, straight in the cloud: it starts cleaning at the time on the days of loops. */
    private void cloudHas(String time, String loops) {
        // Finds the switch_go dp id in the robot's schema so the action JSON is keyed by id, the
        // way the app stores it.
        String go = null;
        for (SchemaBean s : ThingHomeSdk.getDataInstance().getDeviceBean(robot.getDevId()).getSchemaMap().values()) {
            if ("switch_go".equals(s.getCode())) go = s.getId();
        }
        // Uses the same task name and device type that stored() reads, so the app's list finds
        // these timers too.
        ThingHomeSdk.getTimerInstance().addTimer(new ThingTimerBuilder.Builder().taskName("DRAVONIX").devId(robot.getDevId())
                .deviceType(TimerDeviceTypeEnum.DEVICE).actions("{\"dps\":{\"" + go + "\":true},\"time\":\"" + time + "\"}")
                .loops(loops).aliasName("").status(1).appPush(true).build(), new IResultCallback() {
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }

            public void onSuccess() {
            }
        });
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachPullLoadsTheCloudsTimersAndCloses() {
        openTimers();
        SmartRefreshLayout pull = ((TimedTaskBinding) ((BaseFragment<?>) current(activity)).binding).refreshLayout;
        // Adds 6:01 then 6:02 with no repeat days; each pass expects exactly one more row and the
        // pull header closed.
        for (int n = 1; n <= 2; n++) { // another phone adds a timer: the next pull shows it and closes
            cloudHas("6:0" + n, "0000000");
            pull.autoRefresh();
            // Three seconds of looper time let the pull load and close; RefreshState.None means it
            // is no longer refreshing.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals(RefreshState.None, pull.getState());
            assertEquals(n, list().getAdapter().getItemCount());
        }
        String id = stored().get(0).getTimerId(); // another phone deletes the first: its switch shows the cloud's error
        // Deleting behind the app's back leaves a stale row, so switching it gets the cloud's
        // error, shown in a dialog.
        ThingHomeSdk.getTimerInstance().updateTimerStatus(robot.getDevId(), TimerDeviceTypeEnum.DEVICE, List.of(id), TimerUpdateEnum.DELETE, null);
        ((SwitchButton) RobotScreens.item(list(), 0).findViewById(R.id.switch_button_item_dev_timer)).setChecked(false);
        ShadowLooper.idleMainLooper();
        assertEquals("No such timer " + id, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_utils_message)).getText().toString());
    }

    @Test
    public void tenTimersAreTheLimitLoopsReadAsDaysAndTheTaskSetsItsSwitch() {
        // Ten cloud timers: weekdays at 6:00, weekend at 7:00, then eight with no days from 8:00
        // to 15:00.
        cloudHas("6:00", "0111110");
        cloudHas("7:00", "1000001");
        for (int i = 2; i < 10; i++) cloudHas((6 + i) + ":00", "0000000");
        // the settings screen's timer row opens the cloud list for a robot with no timer data point
        launch(R.id.button_five);
        ((SweeperExpandBinding) ((BaseFragment<?>) current(activity)).binding).photoImage9.performClick();
        // The settings row leads to the same cloud timer list as the card's timer button.
        assertTrue(current(activity) instanceof TimedTaskFragment);
        RecyclerView rv = list();
        assertEquals(10, rv.getAdapter().getItemCount());
        // Row titles join the time and the repeat description with two spaces, a bar and two
        // spaces.
        assertEquals("6:00  |  " + activity.getString(R.string.weekday), title(rv, 0));
        assertEquals("7:00  |  " + activity.getString(R.string.weekend), title(rv, 1));
        assertEquals(activity.getString(R.string.monday) + " " + activity.getString(R.string.tuesday), TimerUtils.describeLoops(activity, "0110000"));
        View add = current(activity).requireView().findViewById(R.id.left_button);
        // At ten the add button is disabled, yet performClick still reaches its listener and shows
        // the limit message.
        assertFalse(add.isEnabled());
        tap(R.id.left_button); // refused at 10
        assertTrue(current(activity) instanceof TimedTaskFragment);
        // Compared with the app's literal text rather than a string resource.
        assertEquals("定时任务上限10个", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_utils_message)).getText().toString());

        RobotScreens.item(rv, 1).findViewById(R.id.image_button).performClick(); // one deleted: room for another
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity).requireView().findViewById(R.id.left_button).isEnabled());
        tap(R.id.left_button);
        TimedTaskEditingBinding b = (TimedTaskEditingBinding) ((BaseFragment<?>) current(activity)).binding;
        tap(R.id.left_button); // nothing chosen: not saved
        assertTrue(current(activity) instanceof TimedTaskEditingFragment);
        // Nine stored: the delete took effect and the empty save added nothing.
        assertEquals(9, stored().size());
        b.itemLayout3.performClick(); // start cleaning, then start charging instead
        RobotScreens.item(dialogList(), 0).performClick();
        confirmDialog();
        // A second task choice replaces the first instead of adding to it.
        b.itemLayout3.performClick();
        RobotScreens.item(dialogList(), 1).performClick();
        confirmDialog();
        assertEquals(activity.getString(R.string.start_charging), b.labelText6.getText().toString());
        tap(R.id.left_button);
        assertTrue(current(activity) instanceof TimedTaskFragment);
        // The new timer comes last in the stored list, at index 9.
        Timer t = stored().get(9);
        assertEquals(activity.getString(R.string.start_charging), t.getRemark());
        // Only the chosen task's switch is in the dps; the earlier start-cleaning choice left no
        // switch_go behind.
        assertEquals(true, dps(t).get("switch_charge"));
        assertFalse(dps(t).containsKey("switch_go"));
    }

    private static String title(RecyclerView rv, int row) {
        return ((TextView) RobotScreens.item(rv, row).findViewById(R.id.title_text_item_dev_timer)).getText().toString();
    }
}

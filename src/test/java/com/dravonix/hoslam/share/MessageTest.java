/*
 * Checks the message center and push settings under Robolectric against state set up through the
 * SDK before the screens open. publish turns a schema code into its data point id and sends the
 * value to the device. Robot.raiseFault and CloudMessage.post create reports, and the tests then
 * check the tab lists, deletion of one or several messages, paging by 30, and the time shown on
 * rows. The push test sets one push type in the cloud first, then flips the switches and reads the
 * three states back from the cloud.
 */
package com.dravonix.hoslam.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravonix.hoslam.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.thingclips.smart.home.sdk.Cloud;
import com.thingclips.smart.home.sdk.CloudMessage;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.bean.message.MessageType;
import com.thingclips.smart.sdk.bean.push.PushType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import robot.Robot;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Sends one data point by its schema code; the code is first mapped to the id the device
     * schema gives it.
     */
    private static void publish(String devId, String code, Object value) {
        Map<String, Object> dps = new HashMap<>();
        // Every schema entry with a matching code adds its id; a code that matches none gives an
        // empty map and sends nothing useful.
        for (com.thingclips.smart.android.device.bean.SchemaBean b : ThingHomeSdk.getDataInstance().getDeviceBean(devId).getSchemaMap().values()) {
            if (b.getCode().equals(code)) dps.put(b.getId(), value);
        }
        ThingHomeSdk.newDeviceInstance(devId).publishDps(com.alibaba.fastjson.JSON.toJSONString(dps), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // A refused publish fails the test at once rather than letting a later assertion
                // fail for an unclear reason.
                throw new AssertionError(error);
            }

            @Override
            public void onSuccess() {
            }
        });
        // The callback and any screen updates it causes run only once the main looper is idled.
        Screens.idle();
    }

    /**
     * Looks up a list inside the current screen's view, typed as a RecyclerView for the caller.
     */
    private static RecyclerView list(Screens s, int id) {
        return s.current().requireView().findViewById(id);
    }

    @Test
    public void faultsAndFinishedTasksInTheirTabsDeleteOneAndSeveral() {
        Screens s = Screens.start("13800000031");
        String devId = s.robot.getDevId();
        // The test expects this start, followed by the charge switch, to produce the single
        // "finished its task" notice checked below.
        publish(devId, "switch_go", true);
        publish(devId, "switch_charge", true);
        // Bits 0, 1 and 2 each raise one fault, giving the three reports the first tab is expected
        // to list.
        for (int bit = 0; bit < 3; bit++) {
            Robot.raiseFault(devId, bit);
            Screens.idle();
        }

        s.openFromHome(R.id.messageCenterFragment);
        RecyclerView reports = list(s, R.id.list_view);
        assertEquals(3, reports.getAdapter().getItemCount());
        TabLayout tabs = s.view(R.id.tab_layout);
        tabs.getTabAt(1).select();
        Screens.idle();
        // Selecting the second tab is expected to move the pager to page 1 as well.
        assertEquals(1, ((ViewPager) s.view(R.id.view_pager_message_center)).getCurrentItem());
        RecyclerView notices = list(s, R.id.list_view_details);
        assertEquals(1, notices.getAdapter().getItemCount());
        assertTrue(Screens.texts(notices).contains("has finished its task"));

        tabs.getTabAt(0).select();
        Screens.idle();
        Screens.click(reports.getChildAt(0).findViewById(R.id.image_button)); // delete one
        assertEquals(2, reports.getAdapter().getItemCount());

        Screens.click(s.view(R.id.add_button)); // select several
        assertEquals(View.VISIBLE, s.view(R.id.btn_select_all).getVisibility());
        // Both remaining rows are checked before the button is pressed.
        for (int i = 0; i < 2; i++) ((CheckBox) reports.getChildAt(i).findViewById(R.id.check_box_item_messages)).setChecked(true);
        // With both rows checked, clicking btn_select_all is expected to empty the list and hide
        // that button again.
        Screens.click(s.view(R.id.btn_select_all));
        assertEquals(0, reports.getAdapter().getItemCount());
        assertEquals(View.GONE, s.view(R.id.btn_select_all).getVisibility());
    }

    @Test
    public void pushSwitchesShowAndChangeTheCloudsState() {
        Screens s = Screens.start("13800000032");
        // Alarm pushes are turned off in the cloud before the screen opens, so the screen is
        // expected to start with the alarm switch off and the other two on.
        ThingHomeSdk.getPushInstance().setPushStatusByType(PushType.PUSH_ALARM, false, null);
        Screens.idle();
        s.openFromHome(R.id.messagePushSettingFragment);
        SwitchButton all = s.view(R.id.switch_collection_message);
        SwitchButton alarms = s.view(R.id.switch_dot_disturb);
        SwitchButton notices = s.view(R.id.switch_expired_message);
        assertTrue(all.isChecked());
        assertFalse(alarms.isChecked());
        assertTrue(notices.isChecked());

        // Alarms are turned on, notices off, and then the master switch off; with the master off
        // the robot message section is expected to be hidden.
        Screens.click(alarms);
        Screens.click(notices);
        Screens.click(all);
        assertEquals(View.GONE, s.view(R.id.robot_message).getVisibility());
        // Slot 0 holds the master push state, slot 1 alarms and slot 2 notices; each slot stays
        // false unless a callback sets it.
        boolean[] cloud = new boolean[3];
        ThingHomeSdk.getPushInstance().getPushStatus(new com.thingclips.smart.home.sdk.callback.IThingResultCallback<com.thingclips.smart.sdk.bean.push.PushStatusBean>() {
            @Override
            public void onSuccess(com.thingclips.smart.sdk.bean.push.PushStatusBean b) {
                // The cloud reports the master state as the string "1" when on.
                cloud[0] = "1".equals(b.getIsPushEnable());
            }

            @Override
            public void onError(String code, String error) {
            }
        });
        ThingHomeSdk.getPushInstance().getPushStatusByType(PushType.PUSH_ALARM, flag(cloud, 1));
        ThingHomeSdk.getPushInstance().getPushStatusByType(PushType.PUSH_NOTIFY, flag(cloud, 2));
        // The three callbacks run here, so the slots are filled before the assertions read them.
        Screens.idle();
        assertFalse(cloud[0]);
        assertTrue(cloud[1]);
        assertFalse(cloud[2]);
    }

    /**
     * Builds a callback that stores the reported state in slot i of the array; an error leaves the
     * slot as it was.
     */
    private static com.thingclips.smart.sdk.api.IThingDataCallback<Boolean> flag(boolean[] into, int i) {
        return new com.thingclips.smart.sdk.api.IThingDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean on) {
                into[i] = on;
            }

            @Override
            public void onError(String code, String error) {
            }
        };
    }

    @Test
    public void messagesComeThirtyAPageAndLaterPagesAreAdded() {
        Screens s = Screens.start("13800000033");
        Cloud.Device robot = Cloud.get().findDevice(s.robot.getDevId());
        // Thirty-one reports are one more than the thirty the first page is expected to hold.
        for (int i = 0; i < 31; i++) CloudMessage.post(robot, MessageType.MSG_REPORT, "Fault", "fault " + i);
        TimeZone zone = TimeZone.getDefault(); // a zone where it is now 13:xx
        // The offset is (37 − h) mod 24 hours, where h is the current UTC hour; local time is then
        // h plus that, which is 37, or 13 mod 24. For example, h = 20 gives an offset of 17, and
        // 20 + 17 = 37, which reads as 13:xx.
        TimeZone.setDefault(new SimpleTimeZone((int) (37 - System.currentTimeMillis() / 3600000 % 24) % 24 * 3600000, "T"));
        // The zone is in place only while the screen opens and formats its times; finally restores
        // it even if opening fails, so later tests see the usual zone.
        try {
            s.openFromHome(R.id.messageCenterFragment);
        } finally {
            TimeZone.setDefault(zone);
        }
        RecyclerView reports = list(s, R.id.list_view);
        assertEquals(30, reports.getAdapter().getItemCount());
        // The first row's time, formatted under that zone, is expected to start with "13:".
        assertTrue(((TextView) reports.getChildAt(0).findViewById(R.id.detail_view)).getText().toString().startsWith("13:"));
        // The second page's single report is expected to be appended to the thirty already shown.
        loadMore(s.view(R.id.refresh_layout_message_center));
        assertEquals(31, reports.getAdapter().getItemCount());
    }

    /** What pulling the list past its end does. */
    private static void loadMore(SmartRefreshLayout layout) {
        // The private listener field of SmartRefreshLayout is read by reflection, and it is called
        // just as a pull past the end would call it.
        try {
            java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            f.setAccessible(true);
            ((OnLoadMoreListener) f.get(layout)).onLoadMore(layout);
        } catch (ReflectiveOperationException e) {
            // A changed or missing field fails the test instead of being skipped in silence.
            throw new AssertionError(e);
        }
        // Runs the page load and the list update it posts.
        Screens.idle();
    }
}

/*
 * Builds SweeperViewModel through ViewModelFactory against a cloud holding one account, one home
 * and one robot. Commands made on the view model must publish exactly one data point through the
 * device handler, and data points reported by the cloud must become status codes and fault texts.
 * setUp registers the product with the schema table, adds the device reporting standby, and stores
 * the device and product ids in preferences; getProductType is shown reading the product id from
 * there.
 */
package com.dravonix.hoslam.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.SPStaticUtils;
import com.dravonix.hoslam.DravonixApp;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.sweeper.SweeperViewModel;
import com.dravonix.hoslam.ty.api.TuyaDevice;
import com.thingclips.smart.android.device.bean.SchemaBean;
import com.thingclips.smart.home.sdk.Cloud;
import com.thingclips.smart.sdk.bean.DeviceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view models as ViewModelFactory builds them, over the cloud stand-in with one robot whose
 * schema is given here: what each device command sends, and how reports become state.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelLayerTest {
    /**
     * Static, so it keeps counting across tests and each setUp creates an account with a different
     * name.
     */
    private static int run;

    private Application app;
    private Cloud.Home home;
    /**
     * onPublish fills this with each data point map the app publishes.
     */
    private final List<Map<String, Object>> sent = new ArrayList<>();
    private String devId;

    /** code, id and property of each data point the robot declares, in dp id order. */
    private static final String[][] SCHEMA = {
            {"switch_go", "1", "{\"type\":\"bool\"}"},
            {"pause", "2", "{\"type\":\"bool\"}"},
            {"switch_charge", "3", "{\"type\":\"bool\"}"},
            {"mode", "4", "{\"type\":\"enum\",\"range\":[\"smart\",\"zone\",\"chargego\"]}"},
            {"status", "5", "{\"type\":\"enum\",\"range\":[\"standby\",\"smart\",\"charging\",\"fault\"]}"},
            {"suction", "9", "{\"type\":\"enum\",\"range\":[\"gentle\",\"normal\",\"strong\"]}"},
            {"cistern", "10", "{\"type\":\"enum\",\"range\":[\"low\",\"middle\",\"high\"]}"},
            {"seek", "11", "{\"type\":\"bool\"}"},
            {"direction_control", "12", "{\"type\":\"enum\",\"range\":[\"forward\",\"backward\",\"turn_left\",\"turn_right\",\"stop\"]}"},
            {"reset_map", "13", "{\"type\":\"bool\"}"},
            {"fault", "14", "{\"type\":\"bitmap\"}"},
            {"command_trans", "15", "{\"type\":\"raw\"}"},
            {"updating_map", "16", "{\"type\":\"enum\",\"range\":[\"authorized\",\"denied\"]}"},
            {"fan_contorl", "17", "{\"type\":\"enum\",\"range\":[\"gentle\",\"normal\",\"strong\"]}"},
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Cloud cloud = Cloud.get();
        Cloud.Account me = cloud.newAccount("1", "model" + (++run) + "@example.com", true, "secret1");
        cloud.setCurrent(me);
        home = cloud.newHome(me.uid, "Home", 0, 0, "");
        List<SchemaBean> schemas = new ArrayList<>();
        for (String[] s : SCHEMA) {
            SchemaBean bean = new SchemaBean();
            bean.setCode(s[0]);
            bean.setId(s[1]);
            bean.setProperty(s[2]);
            schemas.add(bean);
        }
        cloud.registerProduct("gbq61jpxj1iuxdkx", "robot", schemas, null);
        Map<String, Object> dps = new HashMap<>();
        dps.put("5", "standby");
        // onPublish is the only callback that records anything. The device starts with only dp 5,
        // status, set to standby.
        DeviceBean bean = cloud.addDevice(home.id, "gbq61jpxj1iuxdkx", "Robot", dps, new Cloud.DeviceHandler() {
            public void onAdded(String id) {
            }

            public void onPublish(String id, Map<String, Object> published) {
                sent.add(published);
            }

            public int wifiSignal() {
                return -50;
            }

            public void onReset(String id) {
            }
        });
        devId = bean.getDevId();
        SPStaticUtils.put("target_device_id", devId);
        SPStaticUtils.put("target_product_id", "gbq61jpxj1iuxdkx");
    }

    private <T extends androidx.lifecycle.ViewModel> T create(Class<T> type) {
        return ViewModelFactory.getInstance(app).create(type);
    }

    /**
     * Runs the command, then drains the main looper so that posted work reaches the handler. It
     * requires exactly one publish, so a command that publishes nothing or publishes twice fails
     * here.
     */
    private Map<String, Object> send(Runnable command) {
        sent.clear();
        command.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
        return sent.get(0);
    }

    private static Map<String, Object> dp(String id, Object value) {
        return Collections.singletonMap(id, value);
    }

    @Test
    public void eachDeviceCommandSendsTheDataPointItsBuilderNames() {
        // This product id maps to type 5. Each command must publish under the dp id of its schema
        // code; for example, setRemoteDirection(1) sends forward on dp 12.
        SweeperViewModel vm = create(SweeperViewModel.class);
        assertEquals(5, vm.getProductType());
        assertEquals(dp("2", true), send(() -> vm.setPaused(true)));
        assertEquals(dp("3", true), send(() -> vm.setSwitchCharge(true)));
        assertEquals(dp("1", false), send(() -> vm.setSwitchGo(false)));
        assertEquals(dp("4", "smart"), send(() -> vm.setWorkMode("smart")));
        assertEquals(dp("10", "high"), send(() -> vm.setCisternLevel("high")));
        // suction and fan_contorl both stand for suction; the later code of the key array wins
        assertEquals(dp("17", "strong"), send(() -> vm.setSuctionLevel("strong")));
        assertEquals(dp("12", "forward"), send(() -> vm.setRemoteDirection(1)));
        assertEquals(dp("13", true), send(vm::resetMap));
        assertEquals(dp("11", true), send(vm::seekRobot));
        assertEquals(dp("16", "authorized"), send(() -> vm.setUpdatingMap("authorized")));
        assertEquals(dp("15", "aa0001363600"), send(() -> vm.publishAiObject("aa0001363600")));

        // a command the robot has no data point for sends nothing and says so
        sent.clear();
        // Drying has no code in the schema, so nothing is published and the tip event carries the
        // state_error string.
        vm.setDryingEnabled(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent.isEmpty());
        assertEquals(app.getString(R.string.state_error), vm.getTipEvent().getValue());
    }

    @Test
    public void reportsBecomeStateCodesAndFaultMessages() {
        SweeperViewModel vm = create(SweeperViewModel.class);
        // Reports flow only after both the view model and the TuyaDevice singleton have
        // registered. Each dp 5 report is drained from the main looper and mapped: smart to 3,
        // charging to -3, standby to 0, fault to -2.
        vm.registerDeviceListener();
        TuyaDevice.getInstance().registerDeviceListener(devId);
        String[][] codes = {{"smart", "3"}, {"charging", "-3"}, {"standby", "0"}, {"fault", "-2"}};
        for (String[] c : codes) {
            Cloud.get().reportDps(devId, dp("5", c[0]));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[0], Integer.parseInt(c[1]), vm.getRobotStatusCode());
        }

        // fault 0b100 is bit 2: the panel text of dp_fault_2, or unknown_error without one
        DravonixApp.currentI18n = new HashMap<>();
        DravonixApp.currentI18n.put("dp_fault_2", "Side brush stuck");
        Cloud.get().reportDps(devId, dp("14", 4));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Side brush stuck", vm.getFaultEvent().getValue());
        // A value of 8 sets bit 3, and currentI18n has no dp_fault_3 entry, so the fault event
        // falls back to unknown_error.
        Cloud.get().reportDps(devId, dp("14", 8));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.unknown_error), vm.getFaultEvent().getValue());
    }

    @Test
    public void productTypeFollowsTheTargetProduct() {
        SweeperViewModel vm = create(SweeperViewModel.class);
        // getProductType reads target_product_id at call time, so it follows each change without
        // rebuilding the view model. An id not in the table gives -1.
        String[][] types = {{"fnm5sxou6ugcfvx2", "3"}, {"drxnkpayintl07h6", "4"}, {"gcyx5burdv0074v4", "6"},
                {"adlc9t3y1oup7hgb", "10"}, {"c4vbtn9ug7z68me8", "1"}, {"unknown", "-1"}};
        for (String[] t : types) {
            SPStaticUtils.put("target_product_id", t[0]);
            assertEquals(t[0], Integer.parseInt(t[1]), vm.getProductType());
        }
    }
}

// Stand-in robot vacuum (the device is not rebuilt; no registry serves it). A plain robot that lets
// the app's code run: it joins the stand-in cloud when a pairing runs, keeps its data points and
// changes them when told, moves through a task (cleaning -> returning -> charging -> charged) on
// the main looper, sends map and route frames in the app's protocol over P2P or as cloud files,
// answers the command frames of the command data point, and keeps cleaning records, floors and
// voice packs for the sweeper-kit stand-ins.
//
// Settings (system properties, or keys product/name/plan of the properties file named by
// robot.settings): robot.product, the product id (default a type-5 P2P laser robot); robot.name;
// robot.plan, a floor plan file (see FloorPlan.load); robot.wifi, the only Wi-Fi it joins (default
// any); robot.timers, where its timers are kept: local (default, on the robot, its device_timer data
// point) or cloud (the robot has no timer data point; the cloud keeps its timers).
// Hooks: Robot.install() makes the robot known to the cloud stand-in (product and device factory,
// so pairing finds it); Robot.seed(homeId) puts one straight into a home; Robot.raiseFault(devId,
// bit) makes it report a fault.
package robot;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.thingclips.smart.android.device.bean.SchemaBean;
import com.thingclips.smart.android.sweeper.IThingSweeperByteDataListener;
import com.thingclips.smart.android.sweeper.bean.SweeperByteData;
import com.thingclips.smart.android.sweeper.bean.SweeperHistoryBean;
import com.thingclips.smart.home.sdk.Cloud;
import com.thingclips.smart.home.sdk.CloudSeed;
import com.thingclips.smart.optimus.sweeper.api.bean.SweeperFileListInfoBean;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.thingclips.smart.sweepe.p2p.bean.SweeperP2PBean;
import com.thingclips.smart.sweepe.p2p.callback.SweeperP2PDataCallback;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Robot implements Cloud.DeviceHandler {
    public static final String DEFAULT_PRODUCT = "gbq61jpxj1iuxdkx";
    static final long TICK_MS = 2000;

    // ---- settings and joining the cloud ----

    /** Makes the robot known to the cloud: a pairing on its Wi-Fi finds a new robot of the settings. */
    public static synchronized void install() {
        for (Cloud.DeviceFactory f : Cloud.get().deviceFactories()) if (f instanceof Factory) return;
        Cloud.get().addDeviceFactory(new Factory());
    }

    private static final class Factory implements Cloud.DeviceFactory {
        @Override
        public Cloud.Found find(String ssid, String password) {
            Properties settings = settings();
            String wifi = settings.getProperty("wifi");
            if (wifi != null && !wifi.equals(ssid)) return null;
            Robot r = new Robot(settings);
            Cloud.get().registerProduct(r.productId, r.name, r.schema(), r.i18n());
            return new Cloud.Found(r.productId, r.name, r.dpsById(), r);
        }
    }

    /** Seeding entry for runs and tests that start past pairing: a robot of the settings joins the home. */
    public static DeviceBean seed(long homeId) {
        install();
        Robot r = new Robot(settings());
        Cloud.get().registerProduct(r.productId, r.name, r.schema(), r.i18n());
        return CloudSeed.device(homeId, r.productId, r.name, r.dpsById(), r);
    }

    static Properties settings() {
        Properties p = new Properties();
        String file = System.getProperty("robot.settings");
        if (file != null && !file.isEmpty()) {
            try (InputStream in = new FileInputStream(file)) {
                p.load(in);
            } catch (IOException e) {
                throw new IllegalArgumentException("robot settings " + file + ": " + e.getMessage(), e);
            }
        }
        for (String k : new String[]{"product", "name", "plan", "wifi", "timers"}) {
            String v = System.getProperty("robot." + k);
            if (v != null) p.setProperty(k, v);
        }
        return p;
    }

    /** The robot behind a device of the cloud, or null when that device is no robot. */
    public static Robot of(String devId) {
        Cloud.Device d = devId == null ? null : Cloud.get().findDevice(devId);
        if (d == null || !(d.handler instanceof Robot)) return null;
        Robot r = (Robot) d.handler;
        r.devId = devId;
        return r;
    }

    /** Seeding entry for runs and tests: the robot stops and reports fault bit n. */
    public static void raiseFault(String devId, int bit) {
        Robot r = of(devId);
        if (r != null) r.handler().post(() -> r.fault(bit));
    }

    // ---- product ----

    /** Product type as the app's product table gives it (3/4 cloud files, 5/6 P2P, 10 no map). */
    static int productType(String pid) {
        String[][] table = {
                {"1", "c4vbtn9ug7z68me8", "ieb8qpemdiqyanu1", "diqu6fnol7q1j9ph", "tfd2pzsekvvy57iw", "gccqynoqmomrrqn0"},
                {"2", "0ukh5qhqgokzzrnf", "9avzjqdvvpl1ktfh"},
                {"3", "fnm5sxou6ugcfvx2", "5mamcowmeyda6ncy", "hsdljy25u0wt5e0n", "ynfksqelindeakwd", "2qajz4f4eyglaxqg",
                        "xgbwd42w4bbqwgee", "fwh1aamidwvddbbf", "rpvimvkeegiyzibc", "x7m2zhxslixxc47k"},
                {"4", "drxnkpayintl07h6"},
                {"5", "gbq61jpxj1iuxdkx", "wpy29jluznvpsm9q", "taxcgo9xz5aoxaoe", "rnapwtuxjzyqphy7", "p6rnnyjdjpkljvsx"},
                {"6", "gcyx5burdv0074v4", "izlcvatcpseanowr", "kewm77bznlzxkcsc", "ouhp8cs7zl5bkpff", "yrooloellecctn9j",
                        "h3gi8en97s6yndey", "ad0cazwdmf7rgdkv"},
                {"10", "adlc9t3y1oup7hgb", "cfya02zdm1szamq0", "4gpvzx1ypaj8yssy"}};
        for (String[] row : table) if (Arrays.asList(row).subList(1, row.length).contains(pid)) return Integer.parseInt(row[0]);
        return -1;
    }

    private static final String BOOL = "{\"type\":\"bool\"}";
    private static final String RAW = "{\"type\":\"raw\"}";

    private static String enumOf(String... range) {
        return "{\"type\":\"enum\",\"range\":" + JSON.toJSONString(range) + "}";
    }

    private static String value(String unit, int max) {
        return "{\"type\":\"value\",\"unit\":\"" + unit + "\",\"min\":0,\"max\":" + max + ",\"scale\":0,\"step\":1}";
    }

    /** code -> property, in dp id order. */
    private Map<String, String> properties() {
        Map<String, String> s = new LinkedHashMap<>();
        s.put("switch_go", BOOL);
        s.put("pause", BOOL);
        s.put("switch_charge", BOOL);
        s.put("mode", type == 10
                ? enumOf("smart", "chargego", "spiral", "partial_bow", "part", "wall_follow", "random")
                : enumOf("smart", "zone", "pose", "select_room", "remote_control", "mop", "chargego"));
        s.put("status", enumOf("standby", "smart", "zone_clean", "part_clean", "select_room", "mop_clean", "wall_follow",
                "partial_bow", "goto_pos", "pos_arrived", "pos_unarrive", "paused", "goto_charge", "charging",
                "charge_done", "sleep", "fault", "direction_control", "repositing", "self_cleaning", "dust_collection",
                "mop_drying"));
        s.put("clean_time", value("min", 9999));
        s.put("clean_area", value("m²", 9999));
        s.put("electricity_left", value("%", 100));
        s.put("suction", enumOf("gentle", "normal", "strong", "max"));
        s.put("cistern", type == 10 ? enumOf("closed", "low", "middle", "high") : enumOf("low", "middle", "high"));
        s.put("seek", BOOL);
        s.put("direction_control", enumOf("forward", "backward", "turn_left", "turn_right", "stop"));
        s.put("reset_map", BOOL);
        s.put("edge_brush", value("min", 9000));
        s.put("reset_edge_brush", BOOL);
        s.put("roll_brush", value("min", 18000));
        s.put("reset_roll_brush", BOOL);
        s.put("filter", value("min", 9000));
        s.put("reset_filter", BOOL);
        s.put("duster_cloth", value("min", 9000));
        s.put("reset_duster_cloth", BOOL);
        s.put("floor_brush_life", value("min", 9000));
        s.put("floor_brush_reset", BOOL);
        s.put("do_not_disturb", BOOL);
        s.put("disturb_time_set", RAW);
        s.put("volume_set", value("", 100));
        s.put("break_clean", BOOL);
        s.put("fault", "{\"type\":\"bitmap\",\"label\":[\"edge_brush\",\"roll_brush\",\"wheel\",\"bumper\",\"cliff\",\"dustbin\",\"battery\",\"lidar\"],\"maxlen\":8}");
        s.put("clean_area_total", value("m²", 999999));
        s.put("clean_count_total", value("", 999999));
        s.put("clean_time_total", value("min", 999999));
        s.put("child_lock", BOOL);
        if (localTimers) s.put("device_timer", RAW);
        s.put("language", RAW);
        s.put("request", enumOf("get_map", "get_path", "get_both"));
        s.put("command_trans", RAW);
        s.put("y_mop", BOOL);
        s.put("custom_mode_switch", BOOL);
        s.put("mute", BOOL);
        s.put("carpet_clean_sweep", BOOL);
        s.put("cliff_switch", BOOL);
        s.put("obstacle", BOOL);
        s.put("deeplin", BOOL);
        s.put("UVC", BOOL);
        if (type != 10) {
            s.put("work_mode", enumOf("both_work", "only_sweep", "only_mop"));
            s.put("scene_mode", enumOf("notset", "marble", "wooden", "balcony", "deep_mop"));
            s.put("self_cleaning_switch", BOOL);
            s.put("dust_collection_switch", BOOL);
            s.put("drying", BOOL);
            s.put("self_cleaning_process", value("%", 100));
            s.put("updating_map", enumOf("notDetermined", "denied", "askNextTime", "authorized", "resetNotDetermined", "resetAskNextTime"));
        }
        return s;
    }

    List<SchemaBean> schema() {
        List<SchemaBean> list = new ArrayList<>();
        for (Map.Entry<String, String> e : props.entrySet()) {
            SchemaBean b = new SchemaBean();
            b.setId(ids.get(e.getKey()));
            b.setCode(e.getKey());
            b.setName(Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1).replace('_', ' '));
            b.setType("obj");
            b.setMode("rw");
            b.setProperty(e.getValue());
            list.add(b);
        }
        return list;
    }

    /** Panel texts of the fault bits (key dp_fault_<bit>). */
    Map<String, Map<String, Object>> i18n() {
        String[] faults = {"Side brush stuck", "Main brush stuck", "Wheel stuck", "Bumper stuck", "Cliff sensor dirty",
                "Dustbin missing", "Battery fault", "Laser sensor blocked"};
        Map<String, Object> en = new HashMap<>();
        for (int i = 0; i < faults.length; i++) en.put("dp_fault_" + i, faults[i]);
        Map<String, Map<String, Object>> m = new HashMap<>();
        m.put("en", en);
        return m;
    }

    // ---- the robot ----

    final String productId;
    final int type;
    final String name;
    final boolean localTimers;
    volatile String devId;
    private Handler handler;
    /** code -> schema property */
    private final Map<String, String> props;
    /** code -> dp id */
    private final Map<String, String> ids = new LinkedHashMap<>();
    /** code -> current value */
    private final Map<String, Object> dps = new LinkedHashMap<>();

    private final FloorPlan basePlan;
    FloorPlan plan;
    /** The payloads (after cmd) of the restrictions and of the task last set. */
    private byte[] walls = {0};
    private byte[] noGo = {0};
    private byte[] taskFrame;
    private byte[] stoppingPoints = {2, 0};
    private final List<int[]> route = new ArrayList<>();
    private double x;
    private double y;
    private int heading;

    enum Phase {IDLE, CLEANING, SPOT, RETURNING, CHARGING, SELF_CLEANING, PAUSED}

    private Phase phase = Phase.IDLE;
    private Phase pausedPhase;
    private String taskStatus;
    private List<int[]> lanes = new ArrayList<>();
    private int lane;
    private double[] target;
    private boolean ticking;
    private double area;
    private int minutes;
    private String voiceLang;
    private static int made;
    private final int number;

    Robot(Properties settings) {
        number = ++made;
        productId = settings.getProperty("product", DEFAULT_PRODUCT);
        type = productType(productId);
        name = settings.getProperty("name", "Robot vacuum");
        localTimers = !"cloud".equals(settings.getProperty("timers", "local"));
        basePlan = FloorPlan.load(settings.getProperty("plan"));
        plan = basePlan.copy();
        x = plan.dockX;
        y = plan.dockY;
        props = properties();
        int n = 1;
        for (String code : props.keySet()) ids.put(code, String.valueOf(n++));
        dps.put("switch_go", false);
        dps.put("pause", false);
        dps.put("switch_charge", false);
        dps.put("mode", "smart");
        dps.put("status", "charge_done");
        dps.put("clean_time", 0);
        dps.put("clean_area", 0);
        dps.put("electricity_left", 100);
        dps.put("suction", "normal");
        dps.put("cistern", "middle");
        dps.put("edge_brush", 9000);
        dps.put("roll_brush", 18000);
        dps.put("filter", 9000);
        dps.put("duster_cloth", 9000);
        dps.put("floor_brush_life", 9000);
        dps.put("do_not_disturb", false);
        dps.put("volume_set", 60);
        dps.put("fault", 0);
        dps.put("clean_area_total", 0);
        dps.put("clean_count_total", 0);
        dps.put("clean_time_total", 0);
        dps.put("child_lock", false);
        for (String b : new String[]{"break_clean", "y_mop", "custom_mode_switch", "mute", "carpet_clean_sweep",
                "cliff_switch", "obstacle", "deeplin", "UVC", "reset_edge_brush", "reset_roll_brush", "reset_filter",
                "reset_duster_cloth", "floor_brush_reset"}) dps.put(b, false);
        // do not disturb off, its window 22:00-08:00 (open sh sm eh em cleaning charging)
        dps.put("disturb_time_set", Frames.hex(dndFrame(new byte[]{0, 22, 0, 8, 0, 0, 0})));
        // no local timers yet; the first voice pack is in use (status 3); no settings told yet
        if (localTimers) dps.put("device_timer", Frames.hex(Frames.shortFrame(0x31, new byte[]{1, 0})));
        dps.put("language", Frames.hex(Frames.longFrame(0, 0x35, new byte[]{0, 0, 0, 1, 3, 100})));
        dps.put("command_trans", Frames.hex(settingsRun()));
        if (type != 10) {
            dps.put("work_mode", "both_work");
            dps.put("scene_mode", "notset");
            dps.put("self_cleaning_switch", false);
            dps.put("dust_collection_switch", true);
            dps.put("drying", false);
            dps.put("self_cleaning_process", 0);
        }
    }

    Map<String, Object> dpsById() {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : dps.entrySet()) m.put(ids.get(e.getKey()), e.getValue());
        return m;
    }

    boolean isP2P() {
        return type == 5 || type == 6;
    }

    boolean hasMap() {
        return type >= 3 && type <= 6;
    }

    /** The robot works on the main looper (the one of the current run). */
    Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
            ticking = false;
        }
        return handler;
    }

    // ---- reporting ----

    private void report(Object... codeValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < codeValues.length; i += 2) {
            String code = (String) codeValues[i];
            if (!ids.containsKey(code)) continue;
            dps.put(code, codeValues[i + 1]);
            out.put(ids.get(code), codeValues[i + 1]);
        }
        if (!out.isEmpty() && devId != null) Cloud.get().reportDps(devId, out);
    }

    private void status(String s) {
        report("status", s);
    }

    // ---- commands ----

    @Override
    public void onPublish(String devId, Map<String, Object> published) {
        this.devId = devId;
        Map<String, Object> copy = new LinkedHashMap<>(published);
        handler().post(() -> {
            for (Map.Entry<String, Object> e : copy.entrySet()) {
                String code = codeOf(e.getKey());
                if (code == null || !accepts(code, e.getValue())) continue;
                try {
                    command(code, e.getValue());
                } catch (RuntimeException bad) {
                    // a frame the robot cannot read is dropped, as a device drops it
                    android.util.Log.w("Robot", "dropped " + code + "=" + e.getValue() + ": " + bad);
                }
            }
        });
    }

    /** Joined: its record gets its own address on the home network, from its number (documentation ranges). */
    @Override
    public void onAdded(String devId) {
        this.devId = devId;
        DeviceBean bean = Cloud.get().device(devId).bean;
        int host = 10 + number % 240;
        bean.setIp("192.0.2." + host);
        bean.setMac(String.format(Locale.ROOT, "00:00:5e:00:53:%02x", host));
    }

    /** The signal weakens as the robot goes away from its dock, where the router stands. */
    @Override
    public int wifiSignal() {
        return -40 - (int) (Math.hypot(x - plan.dockX, y - plan.dockY) / 4);
    }

    /** Factory reset: the robot forgets its maps, floors, records and settings. */
    @Override
    public void onReset(String devId) {
        handler().post(() -> {
            phase = Phase.IDLE;
            lanes = new ArrayList<>();
            plan = basePlan.copy();
            walls = new byte[]{0};
            noGo = new byte[]{0};
            taskFrame = null;
            stoppingPoints = new byte[]{2, 0};
            route.clear();
            floors.clear();
            currentFloor = null;
            records.clear();
            files.clear();
            p2p.clear();
            x = plan.dockX;
            y = plan.dockY;
            this.devId = null;
        });
    }

    /** A value of the data point's type (and of its range, for an enum); others are refused. */
    private boolean accepts(String code, Object v) {
        com.alibaba.fastjson.JSONObject p = JSON.parseObject(props.get(code));
        switch (p.getString("type")) {
            case "enum":
                return p.getJSONArray("range").contains(v);
            case "bool":
                return v instanceof Boolean;
            case "value":
                return v instanceof Number;
            default:
                return v instanceof String;
        }
    }

    private String codeOf(String id) {
        for (Map.Entry<String, String> e : ids.entrySet()) if (e.getValue().equals(id)) return e.getKey();
        return null;
    }

    private void command(String code, Object v) {
        boolean on = Boolean.TRUE.equals(v);
        switch (code) {
            case "switch_go":
                clearFault();
                report(code, on);
                if (!on) {
                    stopTask("standby");
                } else if (phase == Phase.PAUSED) {
                    resume();
                } else if (phase != Phase.CLEANING && phase != Phase.SPOT) {
                    startRooms(plan.roomsInOrder(), statusOfMode((String) dps.get("mode")), null, 0);
                }
                break;
            case "pause":
                report(code, on);
                if (on && phase != Phase.IDLE && phase != Phase.PAUSED && phase != Phase.CHARGING) {
                    pausedPhase = phase;
                    phase = Phase.PAUSED;
                    status("paused");
                } else if (!on && phase == Phase.PAUSED) {
                    resume();
                }
                break;
            case "switch_charge":
                report(code, on);
                if (on) goHome();
                break;
            case "mode":
                clearFault();
                mode((String) v);
                break;
            case "direction_control":
                report(code, v);
                drive((String) v);
                break;
            case "seek":
                report(code, on);
                if (on) handler().postDelayed(() -> report("seek", false), TICK_MS);
                break;
            case "reset_map":
                report(code, on);
                if (on) resetMap();
                break;
            case "reset_edge_brush":
            case "reset_roll_brush":
            case "reset_filter":
            case "reset_duster_cloth":
            case "floor_brush_reset": {
                String part = code.startsWith("reset_") ? code.substring("reset_".length()) : "floor_brush_life";
                report(code, on, part, on ? maxOf(part) : dps.get(part));
                break;
            }
            case "request":
                if (hasMap()) {
                    if (!"get_path".equals(v)) pushMap();
                    if (!"get_map".equals(v)) pushRoute();
                }
                break;
            case "command_trans":
                frame(Frames.unhex((String) v));
                break;
            case "disturb_time_set": {
                byte[] f = Frames.unhex((String) v);
                if (Frames.cmd(f) == 0x32) {
                    byte[] p = Frames.payload(f);
                    int open = Boolean.TRUE.equals(dps.get("do_not_disturb")) ? 1 : 0;
                    report(code, Frames.hex(dndFrame(new byte[]{(byte) open, p[1], p[2], p[4], p[5], 0, 0})));
                }
                break;
            }
            case "do_not_disturb": {
                report(code, on);
                byte[] p = Frames.payload(Frames.unhex((String) dps.get("disturb_time_set")));
                p[0] = (byte) (on ? 1 : 0);
                report("disturb_time_set", Frames.hex(dndFrame(p)));
                break;
            }
            case "device_timer":
                timers(Frames.unhex((String) v));
                break;
            case "language":
                voice(Frames.unhex((String) v));
                break;
            case "self_cleaning_switch":
                report(code, on);
                if (on && docked()) {
                    phase = Phase.SELF_CLEANING;
                    report("self_cleaning_process", 0, "status", "self_cleaning");
                    tick();
                } else if (!on && phase == Phase.SELF_CLEANING) {
                    phase = Phase.CHARGING;
                    status("charging");
                    tick();
                }
                break;
            case "drying":
                report(code, on);
                if (on && docked() && phase != Phase.SELF_CLEANING) status("mop_drying");
                else if (!on && "mop_drying".equals(dps.get("status"))) status(phase == Phase.CHARGING ? "charging" : "charge_done");
                break;
            default:
                // settings the robot only keeps: suction, water, work mode, scene, volume, switches
                report(code, v);
        }
    }

    private int maxOf(String part) {
        return "roll_brush".equals(part) ? 18000 : 9000;
    }

    private String statusOfMode(String mode) {
        if (mode == null) return "smart";
        switch (mode) {
            case "mop":
                return "mop_clean";
            case "wall_follow":
                return "wall_follow";
            case "partial_bow":
                return "partial_bow";
            case "part":
            case "spiral":
                return "part_clean";
            default:
                return "smart";
        }
    }

    private void mode(String m) {
        report("mode", m);
        switch (m) {
            case "chargego":
            case "goto_charge":
                goHome();
                break;
            case "remote_control":
                stopTask("direction_control");
                break;
            case "zone":
            case "pose":
            case "select_room":
                // the area follows in a command frame
                break;
            default:
                startRooms(plan.roomsInOrder(), statusOfMode(m), null, 0);
        }
    }

    private void drive(String dir) {
        if (!"direction_control".equals(dps.get("status"))) stopTask("direction_control");
        switch (dir) {
            case "turn_left":
                heading = (heading + 90) % 360;
                break;
            case "turn_right":
                heading = (heading + 270) % 360;
                break;
            case "forward":
            case "foward":
            case "backward": {
                int step = "backward".equals(dir) ? -6 : 6;
                double nx = x + step * Math.cos(Math.toRadians(heading));
                double ny = y - step * Math.sin(Math.toRadians(heading));
                if (FloorPlan.isFloor(plan.roomAt((int) nx, (int) ny))) {
                    x = nx;
                    y = ny;
                    point(false);
                    pushRoute();
                }
                break;
            }
            default:
                break;
        }
    }

    private void clearFault() {
        if (!Integer.valueOf(0).equals(dps.get("fault"))) report("fault", 0);
    }

    private void fault(int bit) {
        stopTask("fault");
        // the status first: the app shows a fault only while the status is a fault status
        report("fault", 1 << bit);
    }

    // ---- tasks ----

    private boolean docked() {
        return Math.abs(x - plan.dockX) < 1 && Math.abs(y - plan.dockY) < 1;
    }

    private void stopTask(String status) {
        phase = Phase.IDLE;
        lanes = new ArrayList<>();
        status(status);
    }

    private void resume() {
        phase = pausedPhase == null ? Phase.CLEANING : pausedPhase;
        status(phase == Phase.RETURNING ? "goto_charge" : taskStatus);
        tick();
    }

    /**
     * Starts cleaning the rooms, limited to the cells inside zone (cell bounds) when given, with
     * the passes told (0: each room's own cleaning times).
     */
    private void startRooms(List<Integer> roomIds, String status, double[] zone, int passes) {
        List<double[]> forbidden = noGoBoxes();
        lanes = plan.lanes(roomIds, i -> {
            double cx = i % plan.w + 0.5, cy = i / plan.w + 0.5;
            if (zone != null && (cx < zone[0] || cx > zone[2] || cy < zone[1] || cy > zone[3])) return false;
            for (double[] b : forbidden) if (cx >= b[0] && cx <= b[2] && cy >= b[1] && cy <= b[3]) return false;
            return true;
        }, passes);
        lane = 0;
        area = 0;
        minutes = 0;
        route.clear();
        point(false);
        taskStatus = status;
        phase = Phase.CLEANING;
        report("status", status, "clean_area", 0, "clean_time", 0);
        pushMap();
        pushRoute();
        tick();
    }

    private void startSpot(double cx, double cy) {
        if (!FloorPlan.isFloor(plan.roomAt((int) cx, (int) cy))) {
            // no floor there: the robot cannot get to the spot
            stopTask("pos_unarrive");
            return;
        }
        target = new double[]{cx, cy};
        lanes = new ArrayList<>();
        route.clear();
        point(false);
        area = 0;
        minutes = 0;
        taskStatus = "goto_pos";
        phase = Phase.SPOT;
        report("status", "goto_pos", "clean_area", 0, "clean_time", 0);
        tick();
    }

    private void goHome() {
        if (docked()) {
            phase = Phase.CHARGING;
            status(battery() >= 100 ? "charge_done" : "charging");
            tick();
            return;
        }
        target = new double[]{plan.dockX, plan.dockY};
        phase = Phase.RETURNING;
        status("goto_charge");
        tick();
    }

    private int battery() {
        return (Integer) dps.get("electricity_left");
    }

    private void tick() {
        Handler h = handler();
        if (ticking) return;
        ticking = true;
        h.postDelayed(this::step, TICK_MS);
    }

    private void step() {
        ticking = false;
        switch (phase) {
            case CLEANING:
                if (lane < lanes.size() && battery() > 15) {
                    int[] l = lanes.get(lane++);
                    boolean jump = Math.hypot(l[0] - x, l[1] - y) > 8;
                    x = l[0];
                    y = l[1];
                    point(jump);
                    x = l[2];
                    y = l[3];
                    heading = l[2] >= l[0] ? 0 : 180;
                    point(false);
                    work(Math.abs(l[2] - l[0]) + 1);
                } else {
                    finishTask();
                    goHome();
                    return;
                }
                break;
            case SPOT:
                if (move(target, 20)) {
                    phase = Phase.IDLE;
                    status("pos_arrived");
                    pushRoute();
                    finishTask();
                    return;
                }
                work(0);
                break;
            case RETURNING:
                if (move(target, 20)) {
                    phase = Phase.CHARGING;
                    // the base empties the dustbin first when auto-emptying is on
                    status(Boolean.TRUE.equals(dps.get("dust_collection_switch")) ? "dust_collection" : "charging");
                }
                pushRoute();
                break;
            case CHARGING:
                if ("dust_collection".equals(dps.get("status"))) status("charging");
                int b = Math.min(100, battery() + 5);
                report("electricity_left", b);
                if (b >= 100) {
                    phase = Phase.IDLE;
                    if (!"mop_drying".equals(dps.get("status"))) status("charge_done");
                    return;
                }
                break;
            case SELF_CLEANING:
                int p = (Integer) dps.get("self_cleaning_process") + 25;
                report("self_cleaning_process", Math.min(100, p));
                if (p >= 100) {
                    report("self_cleaning_switch", false);
                    phase = Phase.CHARGING;
                    status("charging");
                }
                break;
            default:
                return;
        }
        tick();
    }

    /** Moves up to step cells towards the target (travel, drawn pen-up); true once there. */
    private boolean move(double[] to, double step) {
        double d = Math.hypot(to[0] - x, to[1] - y);
        if (d <= step) {
            x = to[0];
            y = to[1];
        } else {
            x += (to[0] - x) * step / d;
            y += (to[1] - y) * step / d;
        }
        point(true);
        return d <= step;
    }

    /** One step of work: the lane's area, a minute, battery and brushes wear. */
    private void work(int cells) {
        area += cells * 6 * 0.0025;
        minutes++;
        Object[] wear = {"edge_brush", "roll_brush", "filter", "duster_cloth", "floor_brush_life"};
        List<Object> out = new ArrayList<>(Arrays.asList("clean_area", (int) area, "clean_time", minutes,
                "electricity_left", Math.max(0, battery() - (minutes % 2))));
        for (Object part : wear) out.addAll(Arrays.asList(part, Math.max(0, (Integer) dps.get(part) - 1)));
        report(out.toArray());
        pushRoute();
    }

    private void finishTask() {
        report("clean_area_total", (Integer) dps.get("clean_area_total") + (int) area,
                "clean_count_total", (Integer) dps.get("clean_count_total") + 1,
                "clean_time_total", (Integer) dps.get("clean_time_total") + minutes);
        addRecord();
        if (taskFrame != null) {
            // the area task is done: the settings no longer show it
            taskFrame = null;
            reportSettings();
        }
    }

    private void point(boolean hidden) {
        int px = plan.toCmdX(x) & ~1, py = plan.toCmdY(y) & ~1;
        route.add(new int[]{hidden ? px | 1 : px, py});
    }

    private void resetMap() {
        int id = plan.mapId;
        plan = basePlan.copy();
        plan.mapId = id + 1;
        walls = new byte[]{0};
        noGo = new byte[]{0};
        taskFrame = null;
        route.clear();
        point(false);
        pushMap();
        pushRoute();
    }

    private List<double[]> noGoBoxes() {
        List<double[]> boxes = new ArrayList<>();
        int n = Frames.u8(noGo, 0), off = 1;
        for (int i = 0; i < n; i++) {
            int mode = Frames.u8(noGo, off), vn = Frames.u8(noGo, off + 1);
            off += 2;
            double[] b = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
            for (int v = 0; v < vn; v++, off += 4) grow(b, plan.cellX(Frames.s16(noGo, off)), plan.cellY(Frames.s16(noGo, off + 2)));
            if (mode != 2) boxes.add(b);
        }
        return boxes;
    }

    private static void grow(double[] b, double cx, double cy) {
        b[0] = Math.min(b[0], cx);
        b[1] = Math.min(b[1], cy);
        b[2] = Math.max(b[2], cx);
        b[3] = Math.max(b[3], cy);
    }

    // ---- command frames (command_trans) ----

    private void frame(byte[] f) {
        if (f.length < 5) return;
        int cmd = Frames.cmd(f);
        byte[] p = Frames.payload(f);
        boolean isLong = Frames.u8(f, 0) == 0xAB;
        if (isLong) {
            longFrame(cmd, p);
            return;
        }
        switch (cmd) {
            case 0x12: // virtual walls
                walls = p;
                reportSettings();
                break;
            case 0x1A: // no-go zones
                noGo = p;
                reportSettings();
                break;
            case 0x14: { // room clean: times n ids
                List<Integer> ids = new ArrayList<>();
                for (int i = 0; i < Frames.u8(p, 1); i++) ids.add(Frames.u8(p, 2 + i));
                taskFrame = Frames.shortFrame(0x15, p);
                List<Integer> ordered = plan.roomsInOrder();
                ordered.retainAll(ids);
                startRooms(ordered, "select_room", null, Frames.u8(p, 0));
                reportSettings();
                break;
            }
            case 0x16: // spot: x y
                taskFrame = Frames.shortFrame(0x17, p);
                startSpot(plan.cellX(Frames.s16(p, 0)), plan.cellY(Frames.s16(p, 2)));
                reportSettings();
                break;
            case 0x28: { // zone clean: times n {vn (x y)*}
                double[] zone = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
                int off = 2;
                for (int i = 0; i < Frames.u8(p, 1); i++) {
                    int vn = Frames.u8(p, off++);
                    for (int v = 0; v < vn; v++, off += 4) grow(zone, plan.cellX(Frames.s16(p, off)), plan.cellY(Frames.s16(p, off + 2)));
                }
                taskFrame = Frames.shortFrame(0x29, p);
                List<Integer> all = new ArrayList<>();
                for (FloorPlan.Room r : plan.rooms) all.add(r.id);
                startRooms(all, "zone_clean", zone, Frames.u8(p, 0));
                reportSettings();
                break;
            }
            case 0x1C: // split: id sx sy ex ey
                mapReply(0x1D, plan.split(Frames.u8(p, 0), Frames.s16(p, 1), Frames.s16(p, 3), Frames.s16(p, 5), Frames.s16(p, 7)));
                break;
            case 0x1E: // merge: ids
                mapReply(0x1F, p.length >= 2 && plan.merge(Frames.u8(p, 0), Frames.u8(p, 1)));
                break;
            case 0x20: { // reset rooms
                int id = plan.mapId;
                plan = basePlan.copy();
                plan.mapId = id + 1;
                mapReply(0x21, true);
                break;
            }
            case 0x22: { // room settings: n {id suction water ymop times}
                for (int i = 0, off = 1; i < Frames.u8(p, 0); i++, off += 5) {
                    FloorPlan.Room r = plan.room(Frames.u8(p, off));
                    if (r == null) continue;
                    r.suction = Frames.u8(p, off + 1);
                    r.water = Frames.u8(p, off + 2);
                    r.yMop = Frames.u8(p, off + 3);
                    r.cleanTimes = Math.max(1, Frames.u8(p, off + 4));
                }
                mapReply(0x23, true);
                break;
            }
            case 0x24: { // room names: n {id len name[19]}
                for (int i = 0, off = 1; i < Frames.u8(p, 0); i++, off += 21) {
                    FloorPlan.Room r = plan.room(Frames.u8(p, off));
                    int len = Math.min(19, Frames.u8(p, off + 1));
                    if (r != null && off + 2 + len <= p.length)
                        r.name = new String(p, off + 2, len, java.nio.charset.StandardCharsets.UTF_8);
                }
                mapReply(0x25, true);
                break;
            }
            case 0x26: { // room order: n ids
                for (int i = 0; i < Frames.u8(p, 0); i++) {
                    FloorPlan.Room r = plan.room(Frames.u8(p, 1 + i));
                    if (r != null) r.order = i + 1;
                }
                mapReply(0x27, true);
                break;
            }
            case 0x89: // stopping points: 02 n {id x y}
                stoppingPoints = p;
                reportSettings();
                break;
            default:
                // 0x36 asks for recognised objects: this robot has no camera and sends none
                break;
        }
    }

    /**
     * What the robot has been told, as one run of frames in the command data point: stopping
     * points first (the point screen reads a run that starts with them), then virtual walls,
     * no-go zones and the area task last set. Every screen that reads settings walks the run.
     */
    private void reportSettings() {
        report("command_trans", Frames.hex(settingsRun()));
    }

    private byte[] settingsRun() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<byte[]> frames = new ArrayList<>(Arrays.asList(Frames.shortFrame(0x8A, stoppingPoints),
                Frames.shortFrame(0x13, walls), Frames.shortFrame(0x1B, noGo)));
        if (taskFrame != null) frames.add(taskFrame);
        for (byte[] f : frames) out.write(f, 0, f.length);
        return out.toByteArray();
    }

    private void mapReply(int cmd, boolean ok) {
        report("command_trans", Frames.hex(Frames.shortFrame(cmd, new byte[]{(byte) (ok ? 1 : 0)})));
        if (ok) pushMap();
        reportSettings();
    }

    // ---- floors (long frames) ----

    static final class Floor {
        int id;
        String name;
        int sortOrder;
        FloorPlan plan;
        byte[] walls;
        byte[] noGo;
    }

    final List<Floor> floors = new ArrayList<>();
    private Floor currentFloor;
    private int nextFloor = 1;

    private void longFrame(int cmd, byte[] p) {
        int value = 1;
        switch (cmd) {
            case 0x2A: // save the current map as a floor
                saveFloor();
                break;
            case 0x86: { // add a floor: keep the current map, start mapping a new one
                saveFloor();
                int id = plan.mapId;
                plan = basePlan.copy();
                plan.mapId = id + 1;
                walls = new byte[]{0};
                noGo = new byte[]{0};
                taskFrame = null;
                currentFloor = null;
                x = plan.dockX;
                y = plan.dockY;
                route.clear();
                pushMap();
                break;
            }
            case 0x2C: { // delete floor id(4)
                Floor f = floor(Frames.i32(p, 0), null);
                value = f == null ? 0 : 1;
                floors.remove(f);
                if (f == currentFloor) currentFloor = null;
                break;
            }
            case 0x2E: { // switch floor: value(4) textLen(4) text
                int len = Frames.i32(p, 4);
                String text = new String(p, 8, Math.max(0, Math.min(len, p.length - 8)), java.nio.charset.StandardCharsets.UTF_8);
                Floor f = floor(-1, text);
                if (f == null) f = floorBySort(Frames.i32(p, 0));
                if (f == null) {
                    value = 0;
                } else {
                    currentFloor = f;
                    plan = f.plan.copy();
                    walls = f.walls;
                    noGo = f.noGo;
                    taskFrame = null;
                    x = plan.dockX;
                    y = plan.dockY;
                    route.clear();
                    pushMap();
                }
                break;
            }
            default:
                return;
        }
        report("command_trans", Frames.hex(Frames.longFrame(0, cmd + 1, new byte[]{(byte) value})));
        reportSettings();
    }

    private void saveFloor() {
        Floor f = currentFloor;
        if (f == null) {
            f = new Floor();
            f.id = nextFloor++;
            f.sortOrder = floors.size() + 1;
            f.name = "Floor " + f.id;
            floors.add(f);
            currentFloor = f;
        }
        f.plan = plan.copy();
        f.walls = walls;
        f.noGo = noGo;
    }

    Floor floor(int id, String file) {
        for (Floor f : floors) {
            if (f.id == id || file != null && (file.equals(floorFile(f)) || file.endsWith("floor_" + f.id + ".png"))) return f;
        }
        return null;
    }

    private Floor floorBySort(int sortOrder) {
        for (Floor f : floors) if (f.sortOrder == sortOrder) return f;
        return null;
    }

    private static String floorFile(Floor f) {
        return "floor/" + f.id;
    }

    // ---- timers, do-not-disturb, voice ----

    private static byte[] dndFrame(byte[] p) {
        return Frames.shortFrame(0x33, p);
    }

    /** 0x30 08 n {timer}: kept and reported as 0x31 open n {timer}. */
    private void timers(byte[] f) {
        if (Frames.cmd(f) != 0x30) return;
        byte[] p = Frames.payload(f);
        byte[] reply = p.clone();
        reply[0] = 1;
        report("device_timer", Frames.hex(Frames.shortFrame(0x31, reply)));
    }

    /** 0x34 langId(4) ...: the pack downloads (status 1 with progress), then is in use (status 3). */
    private void voice(byte[] f) {
        if (Frames.cmd(f) != 0x34) return;
        byte[] lang = Arrays.copyOfRange(Frames.payload(f), 0, 4);
        String me = Frames.hex(lang);
        voiceLang = me;
        for (int i = 0; i <= 4; i++) {
            int progress = i * 25;
            handler().postDelayed(() -> {
                if (!me.equals(voiceLang)) return;
                byte[] p = Arrays.copyOf(lang, 6);
                p[4] = (byte) (progress < 100 ? 1 : 3);
                p[5] = (byte) progress;
                report("language", Frames.hex(Frames.longFrame(0, 0x35, p)));
            }, TICK_MS * i / 2);
        }
    }

    List<SweeperFileListInfoBean> voicePacks() {
        String[][] packs = {{"English", "en"}, {"Deutsch", "de"}, {"Français", "fr"}, {"中文", "zh"}};
        List<SweeperFileListInfoBean> list = new ArrayList<>();
        for (int i = 0; i < packs.length; i++) {
            String base = "voice/" + packs[i][1];
            list.add(new SweeperFileListInfoBean(i + 1, packs[i][0], packs[i][0] + " voice", base + "/sample.mp3",
                    base + "/pack.bin", base + "/icon.png", Collections.singletonList(packs[i][1]),
                    "{\"extendId\":" + (i + 1) + "}"));
        }
        return list;
    }

    // ---- map channels: P2P frames, cloud files ----

    private final List<SweeperP2PDataCallback> p2p = new CopyOnWriteArrayList<>();
    static final List<IThingSweeperByteDataListener> byteChannel = new CopyOnWriteArrayList<>();
    /** Cloud files of this robot: path -> bytes. */
    private final Map<String, byte[]> files = new HashMap<>();

    String bucket() {
        return "robot-" + devId;
    }

    void observe(SweeperP2PDataCallback cb) {
        p2p.add(cb);
        handler().post(() -> {
            pushMap();
            pushRoute();
        });
    }

    void stopObserving() {
        p2p.clear();
    }

    byte[] routeFrame() {
        ByteArrayOutputStream pts = new ByteArrayOutputStream();
        for (int[] pt : route) {
            Frames.put16(pts, pt[0]);
            Frames.put16(pts, pt[1]);
        }
        byte[] raw = pts.toByteArray();
        byte[] lz4 = net.jpountz.lz4.LZ4Factory.fastestInstance().fastCompressor().compress(raw);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        Frames.put16(out, plan.mapId);
        out.write(0);
        out.write(0);
        Frames.put32(out, route.size());
        Frames.put16(out, heading);
        Frames.put16(out, raw.length == 0 ? 0 : lz4.length);
        if (raw.length > 0) out.write(lz4, 0, lz4.length);
        return out.toByteArray();
    }

    private byte[] restrictions() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] w = Frames.shortFrame(0x13, walls), n = Frames.shortFrame(0x1B, noGo);
        out.write(w, 0, w.length);
        out.write(n, 0, n.length);
        return out.toByteArray();
    }

    private void pushMap() {
        if (!hasMap() || devId == null) return;
        byte[] map = plan.mapFrame();
        files.put("map/current", map);
        if (isP2P()) for (SweeperP2PDataCallback cb : p2p) cb.receiveData(0, new SweeperP2PBean(Frames.hex(map)));
        else for (IThingSweeperByteDataListener l : byteChannel) l.onSweeperByteData(new SweeperByteData(0, map));
    }

    private void pushRoute() {
        if (!hasMap() || devId == null) return;
        byte[] r = routeFrame();
        files.put("route/current", r);
        if (isP2P()) for (SweeperP2PDataCallback cb : p2p) cb.receiveData(1, new SweeperP2PBean(Frames.hex(r)));
        else for (IThingSweeperByteDataListener l : byteChannel) l.onSweeperByteData(new SweeperByteData(1, r));
    }

    String mapPath() {
        if (!files.containsKey("map/current")) files.put("map/current", plan.mapFrame());
        return "map/current";
    }

    String routePath() {
        if (!files.containsKey("route/current")) files.put("route/current", routeFrame());
        return "route/current";
    }

    /** A cloud file of this robot: current map/route, a record, a floor; null when absent. */
    byte[] file(String path) {
        if (path != null && path.startsWith("floor/")) {
            for (Floor f : floors) {
                if (floorFile(f).equals(path)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] m = f.plan.mapFrame();
                    out.write(m, 0, m.length);
                    byte[] w = Frames.shortFrame(0x13, f.walls), n = Frames.shortFrame(0x1B, f.noGo);
                    out.write(w, 0, w.length);
                    out.write(n, 0, n.length);
                    return out.toByteArray();
                }
            }
        }
        return files.get(path);
    }

    // ---- cleaning records and floors as stored files ----

    final List<SweeperHistoryBean> records = new ArrayList<>();
    private int nextRecord = 1;

    private void addRecord() {
        int id = nextRecord++;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] m = plan.mapFrame(), r = routeFrame(), s = restrictions();
        out.write(m, 0, m.length);
        out.write(r, 0, r.length);
        out.write(s, 0, s.length);
        String path = "record/" + id;
        files.put(path, out.toByteArray());
        Date end = new Date();
        String extend = id + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(end) + "_"
                + new SimpleDateFormat("HHmmss", Locale.US).format(end) + "_" + minutes + "_" + (int) area + "_"
                + taskStatus + "_" + plan.mapId + "_0";
        records.add(0, new SweeperHistoryBean(id, end.getTime() / 1000, bucket(), path, extend, ""));
    }

    boolean deleteRecords(List<String> ids) {
        boolean any = records.removeIf(rec -> ids.contains(String.valueOf(rec.getId())));
        for (String id : ids) files.remove("record/" + id);
        return any;
    }

    List<SweeperHistoryBean> floorHistory() {
        List<SweeperHistoryBean> list = new ArrayList<>();
        for (Floor f : floors)
            list.add(new SweeperHistoryBean(f.id, System.currentTimeMillis() / 1000, bucket(),
                    "floor_" + f.id + ".png," + floorFile(f), "sortOrder:" + f.sortOrder, f.name));
        return list;
    }

    boolean renameFloor(long id, String newName) {
        for (Floor f : floors) {
            if (f.id == id) {
                f.name = newName;
                return true;
            }
        }
        return false;
    }
}

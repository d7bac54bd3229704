// Stand-in for the cloud service behind the SDK (no registry serves the SDK, and the service is
// not rebuilt). One in-memory store shared by every stand-in class of the SDK: accounts, homes,
// devices and what hangs off them. Work is done at once on the caller's thread; callbacks are
// delivered on the main thread, as the app expects.
package com.thingclips.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.thingclips.smart.android.device.bean.SchemaBean;
import com.thingclips.smart.home.sdk.api.IThingHomeChangeListener;
import com.thingclips.smart.home.sdk.api.IThingHomeStatusListener;
import com.thingclips.smart.home.sdk.callback.IThingDeviceUpgradeStatusCallback;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.sdk.api.IDevListener;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingDataCallback;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.thingclips.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class Cloud {
    static final String TAG = "Cloud";

    private static final Cloud INSTANCE = new Cloud();

    public static Cloud get() {
        return INSTANCE;
    }

    // ---- delivery ----

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public static void post(Runnable r) {
        main().post(r);
    }

    public static void postDelayed(Runnable r, long delayMs) {
        main().postDelayed(r, delayMs);
    }

    /** A refusal of the cloud: an error code and a message for the caller's onError. */
    public static final class Failure extends RuntimeException {
        public final String code;

        public Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Runs op now; hands its result to ok, or its failure to err, on the main thread. */
    public static <T> void run(Supplier<T> op, Consumer<T> ok, BiConsumer<String, String> err) {
        T value;
        try {
            value = op.get();
        } catch (Failure f) {
            Log.i(TAG, "refused: " + f.code + " " + f.getMessage());
            post(() -> err.accept(f.code, f.getMessage()));
            return;
        }
        post(() -> ok.accept(value));
    }

    public static void run(Runnable op, IResultCallback cb) {
        run(() -> {
            op.run();
            return null;
        }, v -> {
            if (cb != null) cb.onSuccess();
        }, (c, m) -> {
            if (cb != null) cb.onError(c, m);
        });
    }

    public static <T> void run(Supplier<T> op, IThingDataCallback<T> cb) {
        run(op, v -> {
            if (cb != null) cb.onSuccess(v);
        }, (c, m) -> {
            if (cb != null) cb.onError(c, m);
        });
    }

    public static <T> void run(Supplier<T> op, IThingResultCallback<T> cb) {
        run(op, v -> {
            if (cb != null) cb.onSuccess(v);
        }, (c, m) -> {
            if (cb != null) cb.onError(c, m);
        });
    }

    // ---- accounts ----

    public static final class Account {
        public final long uid;
        public String countryCode;
        /** The phone number or e-mail address the account was registered with. */
        public String username;
        public boolean email;
        public String password;
        public String nickName;
        public String timezoneId;
        public String headPic;

        Account(long uid) {
            this.uid = uid;
        }
    }

    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private long nextUid = 100001;
    private Account current;

    public synchronized Account newAccount(String countryCode, String username, boolean email, String password) {
        Account a = new Account(nextUid++);
        a.countryCode = countryCode;
        a.username = username;
        a.email = email;
        a.password = password;
        a.nickName = username;
        a.timezoneId = java.util.TimeZone.getDefault().getID();
        accounts.put(a.uid, a);
        return a;
    }

    /** The account with this phone number or e-mail address, or null. */
    public synchronized Account findAccount(String username) {
        for (Account a : accounts.values()) if (a.username.equalsIgnoreCase(username)) return a;
        return null;
    }

    public synchronized Account account(long uid) {
        return accounts.get(uid);
    }

    public synchronized void dropAccount(long uid) {
        accounts.remove(uid);
    }

    public synchronized Account current() {
        return current;
    }

    public synchronized void setCurrent(Account a) {
        current = a;
    }

    /** The signed-in account; fails as the service does when nobody is signed in. */
    public synchronized Account me() {
        if (current == null) {
            ThingHomeSdk.needLogin();
            throw new Failure("USER_SESSION_LOSS", "Please sign in");
        }
        return current;
    }

    // ---- products ----

    /** A product as the cloud knows it: its schema and its panel translations (language -> key -> text). */
    public static final class Product {
        public final ProductBean bean;
        public final Map<String, Map<String, Object>> i18n;
        public long i18nTime;

        Product(ProductBean bean, Map<String, Map<String, Object>> i18n) {
            this.bean = bean;
            this.i18n = i18n;
        }
    }

    private final Map<String, Product> products = new HashMap<>();

    /** Makes a product known to the cloud; device stand-ins call this before their devices join. */
    public synchronized void registerProduct(String productId, String name, List<SchemaBean> schemas,
                                             Map<String, Map<String, Object>> i18n) {
        Product p = new Product(new ProductBean(productId, name, schemas), i18n == null ? new HashMap<>() : i18n);
        p.i18nTime = System.currentTimeMillis();
        products.put(productId, p);
    }

    public synchronized Product product(String productId) {
        Product p = products.get(productId);
        if (p == null) throw new Failure("PRODUCT_NOT_EXIST", "Unknown product " + productId);
        return p;
    }

    /** The latest firmware released for a product. */
    public static final class Release {
        public final String version;
        public final String desc;

        Release(String version, String desc) {
            this.version = version;
            this.desc = desc;
        }
    }

    private final Map<String, Release> releases = new HashMap<>();

    /** Publishes new firmware for a product; its devices on another version can then upgrade. */
    public synchronized void releaseFirmware(String productId, String version, String desc) {
        product(productId);
        releases.put(productId, new Release(version, desc));
        for (Device d : devices.values()) {
            if (productId.equals(d.bean.getProductId()) && !version.equals(d.bean.getVerSw())) {
                d.bean.setUpgradeStatus(0, CloudOta.READY);
            }
        }
    }

    public synchronized Release release(String productId) {
        return releases.get(productId);
    }

    // ---- devices ----

    /** How a device stand-in receives the commands published to its device. */
    public interface DeviceHandler {
        /** The device has joined the cloud under this id; it reports with reportDps(devId, ...). */
        void onAdded(String devId);

        void onPublish(String devId, Map<String, Object> dps);

        /** The device's Wi-Fi signal in dBm. */
        int wifiSignal();

        /** The device was reset to its factory state and left the cloud. */
        void onReset(String devId);
    }

    /** What a device stand-in answers when a pairing runs on its Wi-Fi. */
    public static final class Found {
        public final String productId;
        public final String name;
        public final Map<String, Object> dps;
        public final DeviceHandler handler;

        public Found(String productId, String name, Map<String, Object> dps, DeviceHandler handler) {
            this.productId = productId;
            this.name = name;
            this.dps = dps;
            this.handler = handler;
        }
    }

    /** A device stand-in that can be paired: asked with the Wi-Fi name and password the user gave. */
    public interface DeviceFactory {
        /** Returns the device that joins this network, or null. */
        Found find(String ssid, String password);
    }

    public static final class Device {
        public final DeviceBean bean;
        public long homeId;
        public DeviceHandler handler;
        /** Accounts this device is shared with. */
        public final List<Long> sharedUids = new ArrayList<>();
        boolean upgrading;
        /** Past dp values, oldest first. */
        public final List<DpRecord> log = new ArrayList<>();

        Device(DeviceBean bean) {
            this.bean = bean;
        }
    }

    public static final class DpRecord {
        public final String dpId;
        public final Object value;
        public final long time;

        DpRecord(String dpId, Object value, long time) {
            this.dpId = dpId;
            this.value = value;
            this.time = time;
        }
    }

    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<DeviceFactory> factories = new CopyOnWriteArrayList<>();
    private long nextDevice = 1;

    public void addDeviceFactory(DeviceFactory factory) {
        factories.add(factory);
    }

    public List<DeviceFactory> deviceFactories() {
        return factories;
    }

    /** Adds a device of a known product to a home and tells the home's listeners. */
    public synchronized DeviceBean addDevice(long homeId, String productId, String name, Map<String, Object> dps,
                                             DeviceHandler handler) {
        Product p = product(productId);
        home(homeId);
        DeviceBean bean = new DeviceBean();
        bean.setDevId(String.format("vdev%06d%s", nextDevice++, Long.toHexString(System.nanoTime() & 0xffff)));
        bean.setName(name);
        bean.setProductId(productId);
        bean.setProductBean(p.bean);
        if (dps != null) bean.setDps(dps);
        bean.setIsOnline(true);
        bean.setOwnerId(homeOwner(homeId));
        bean.setActiveTime(System.currentTimeMillis() / 1000);
        bean.setTimezoneId(java.util.TimeZone.getDefault().getID());
        bean.setUuid(bean.getDevId());
        bean.setHomeDisplayOrder((int) nextDevice);
        Device d = new Device(bean);
        d.homeId = homeId;
        d.handler = handler;
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Object> e : bean.getDps().entrySet()) d.log.add(new DpRecord(e.getKey(), e.getValue(), now));
        devices.put(bean.getDevId(), d);
        home(homeId).devIds.add(bean.getDevId());
        Log.i(TAG, "device " + bean.getDevId() + " (" + productId + ") joined home " + homeId);
        if (handler != null) handler.onAdded(bean.getDevId());
        for (IThingHomeStatusListener l : homeStatusListeners(homeId)) {
            post(() -> l.onDeviceAdded(bean.getDevId()));
        }
        return bean;
    }

    public synchronized Device device(String devId) {
        Device d = devices.get(devId);
        if (d == null) throw new Failure("DEVICE_NOT_EXIST", "Unknown device " + devId);
        return d;
    }

    public synchronized Device findDevice(String devId) {
        return devId == null ? null : devices.get(devId);
    }

    /** The device, when it belongs to a home of the signed-in account (not merely shared with it). */
    public synchronized Device ownDevice(String devId) {
        Device d = device(devId);
        if (memberOf(home(d.homeId), me().uid) == null) throw new Failure("NO_PERMISSION", "The device is not in your home");
        return d;
    }

    private final Map<String, List<IDevListener>> devListeners = new HashMap<>();

    public synchronized void addDevListener(String devId, IDevListener l) {
        devListeners.computeIfAbsent(devId, k -> new CopyOnWriteArrayList<>()).add(l);
    }

    public synchronized void removeDevListener(String devId, IDevListener l) {
        List<IDevListener> list = devListeners.get(devId);
        if (list != null) {
            list.remove(l);
        }
    }

    synchronized List<IDevListener> devListeners(String devId) {
        List<IDevListener> l = devListeners.get(devId);
        return l == null ? new ArrayList<>() : new ArrayList<>(l);
    }

    /** Devices of other homes shared with this account. */
    public synchronized List<DeviceBean> sharedWith(long uid) {
        List<DeviceBean> list = new ArrayList<>();
        for (Device d : devices.values()) if (d.sharedUids.contains(uid)) list.add(d.bean);
        return list;
    }

    /** The app's command: goes to the device's handler; the device answers through reportDps. */
    public void publishDps(String devId, Map<String, Object> dps) {
        Device d = device(devId);
        if (!d.bean.getIsOnline()) throw new Failure("DEVICE_OFFLINE", "The device is offline");
        if (d.handler != null) d.handler.onPublish(devId, dps);
    }

    /** A device's report: stored on the device, logged, handed to its listeners and watched for messages. */
    public void reportDps(String devId, Map<String, Object> dps) {
        Device d = device(devId);
        long now = System.currentTimeMillis();
        Map<String, Object> before;
        synchronized (this) {
            before = new HashMap<>(d.bean.getDps());
            d.bean.getDps().putAll(dps);
            for (Map.Entry<String, Object> e : dps.entrySet()) d.log.add(new DpRecord(e.getKey(), e.getValue(), now));
        }
        String json = JSON.toJSONString(dps);
        for (IDevListener l : devListeners(devId)) post(() -> l.onDpUpdate(devId, json));
        CloudMessage.watch(d, before, dps);
    }

    public void setOnline(String devId, boolean online) {
        Device d = device(devId);
        d.bean.setIsOnline(online);
        for (IDevListener l : devListeners(devId)) post(() -> l.onStatusChanged(devId, online));
    }

    /** Tells the device's listeners its info (name, icon, version) changed. */
    public void devInfoChanged(String devId) {
        for (IDevListener l : devListeners(devId)) post(() -> l.onDevInfoUpdate(devId));
    }

    /** Drops a device from the cloud and tells its listeners and its home's listeners. */
    public void removeDevice(String devId) {
        Device d = device(devId);
        synchronized (this) {
            devices.remove(devId);
            Home h = homes.get(d.homeId);
            if (h != null) h.devIds.remove(devId);
        }
        for (IDevListener l : devListeners(devId)) post(() -> l.onRemoved(devId));
        for (IThingHomeStatusListener l : homeStatusListeners(d.homeId)) post(() -> l.onDeviceRemoved(devId));
    }

    public synchronized List<Device> devicesOfHome(long homeId) {
        List<Device> list = new ArrayList<>();
        Home h = homes.get(homeId);
        if (h != null) for (String id : h.devIds) list.add(devices.get(id));
        return list;
    }

    // ---- homes ----

    public static final class Home {
        public final long id;
        public String name;
        public String geoName;
        public double lon;
        public double lat;
        public long ownerUid;
        public final List<String> devIds = new ArrayList<>();
        public final List<Member> members = new ArrayList<>();
        public String inviteCode;

        Home(long id) {
            this.id = id;
        }
    }

    /** A member of a home; role 0 member, 1 admin, 2 owner. */
    public static final class Member {
        public final long memberId;
        public final long uid;
        public String name;
        public int role;

        Member(long memberId, long uid, String name, int role) {
            this.memberId = memberId;
            this.uid = uid;
            this.name = name;
            this.role = role;
        }
    }

    private long nextMember = 5001;

    public synchronized Member addMember(Home h, long uid, String name, int role) {
        for (Member m : h.members) if (m.uid == uid) throw new Failure("MEMBER_EXISTS", "Already a member of this home");
        Member m = new Member(nextMember++, uid, name, role);
        h.members.add(m);
        return m;
    }

    /** The member record of this account in the home, or null. */
    public synchronized Member memberOf(Home h, long uid) {
        for (Member m : h.members) if (m.uid == uid) return m;
        return null;
    }

    /** The home, when the signed-in account belongs to it. */
    public synchronized Home myHome(long homeId) {
        Home h = home(homeId);
        if (memberOf(h, me().uid) == null) throw new Failure("NO_PERMISSION", "Not a member of this home");
        return h;
    }

    private final Map<Long, Home> homes = new LinkedHashMap<>();
    private final List<IThingHomeChangeListener> homeChangeListeners = new CopyOnWriteArrayList<>();
    private long nextHome = 1001;

    public synchronized Home home(long homeId) {
        Home h = homes.get(homeId);
        if (h == null) throw new Failure("HOME_NOT_EXIST", "Unknown home " + homeId);
        return h;
    }

    public synchronized Home findHome(long homeId) {
        return homes.get(homeId);
    }

    public synchronized Home newHome(long ownerUid, String name, double lon, double lat, String geoName) {
        Home h = new Home(nextHome++);
        h.name = name;
        h.lon = lon;
        h.lat = lat;
        h.geoName = geoName;
        h.ownerUid = ownerUid;
        Account a = accounts.get(ownerUid);
        addMember(h, ownerUid, a == null ? "" : a.nickName, 2);
        homes.put(h.id, h);
        return h;
    }

    public synchronized void dropHome(long homeId) {
        Home h = homes.remove(homeId);
        if (h == null) return;
        for (String id : new ArrayList<>(h.devIds)) {
            Device d = devices.get(id);
            if (d != null) removeDevice(id);
        }
    }

    public synchronized List<Home> allHomes() {
        return new ArrayList<>(homes.values());
    }

    synchronized long homeOwner(long homeId) {
        return home(homeId).ownerUid;
    }

    private final Map<Long, List<IThingHomeStatusListener>> homeStatusListeners = new HashMap<>();
    private final Map<Long, List<IThingDeviceUpgradeStatusCallback>> upgradeListeners = new HashMap<>();

    public synchronized void addHomeStatusListener(long homeId, IThingHomeStatusListener l) {
        homeStatusListeners.computeIfAbsent(homeId, k -> new CopyOnWriteArrayList<>()).add(l);
    }

    public synchronized void removeHomeStatusListener(long homeId, IThingHomeStatusListener l) {
        List<IThingHomeStatusListener> list = homeStatusListeners.get(homeId);
        if (list != null) list.remove(l);
    }

    synchronized List<IThingHomeStatusListener> homeStatusListeners(long homeId) {
        List<IThingHomeStatusListener> l = homeStatusListeners.get(homeId);
        return l == null ? new ArrayList<>() : new ArrayList<>(l);
    }

    public synchronized void addUpgradeListener(long homeId, IThingDeviceUpgradeStatusCallback l) {
        upgradeListeners.computeIfAbsent(homeId, k -> new CopyOnWriteArrayList<>()).add(l);
    }

    public synchronized void removeUpgradeListener(long homeId, IThingDeviceUpgradeStatusCallback l) {
        List<IThingDeviceUpgradeStatusCallback> list = upgradeListeners.get(homeId);
        if (list != null) list.remove(l);
    }

    public void upgradeStatus(String devId, IThingDeviceUpgradeStatusCallback.UpgradeStatusEnum status) {
        List<IThingDeviceUpgradeStatusCallback> list;
        synchronized (this) {
            list = new ArrayList<>(upgradeListeners.getOrDefault(device(devId).homeId, new ArrayList<>()));
        }
        for (IThingDeviceUpgradeStatusCallback l : list) post(() -> l.onStatusUpgrade(devId, status));
    }

    public void addHomeChangeListener(IThingHomeChangeListener l) {
        homeChangeListeners.add(l);
    }

    public void removeHomeChangeListener(IThingHomeChangeListener l) {
        homeChangeListeners.remove(l);
    }

    public List<IThingHomeChangeListener> homeChangeListeners() {
        return homeChangeListeners;
    }
}

/*
 * Application class that owns app-wide static state and startup. onCreate resets the translation
 * and integer caches, sets up XLog output to logcat, console and dated files, initialises the
 * crash handler and home SDKs, then registers activity callbacks. Translations flow from fetchI18n
 * through two chained SDK callbacks into panelI18n and are read back with an English fallback. The
 * callbacks drop all cached translations when the system locale changes, and release the home,
 * listed device listeners and the SDK once the last activity is finally destroyed.
 */
package com.dravonix.hoslam;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravonix.hoslam.devactivator.crash.CrashHandler;
import com.dravonix.hoslam.ty.TuyaMultilingualPanel;
import com.dravonix.hoslam.ty.api.TuyaDevice;
import com.dravonix.hoslam.ty.api.TuyaHome;
import com.dravonix.hoslam.util.XLogger;
import com.blankj.utilcode.util.SPStaticUtils;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.ClassicFlattener;
import com.elvishew.xlog.formatter.border.DefaultBorderFormatter;
import com.elvishew.xlog.formatter.message.json.DefaultJsonFormatter;
import com.elvishew.xlog.formatter.message.xml.DefaultXmlFormatter;
import com.elvishew.xlog.interceptor.BlacklistTagsFilterInterceptor;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.ConsolePrinter;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.elvishew.xlog.printer.file.writer.SimpleWriter;
import com.thingclips.smart.android.common.utils.ThingCommonUtil;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.optimus.sdk.ThingOptimusSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DravonixApp extends Application {

    /**
     * Set in onCreate; getInstance throws IllegalStateException before that.
     */
    private static DravonixApp instance;

    public static Map<String, Integer> intCache = new HashMap<>();

    /**
     * Device IDs whose listeners are unregistered, and the list emptied, when the last activity is
     * destroyed.
     */
    public static List<String> devicesToRelease = new ArrayList<>();

    public static Map<String, String> stringCache = new HashMap<>();

    public static boolean initialized = false;

    //是否在前台运行
    public static boolean isResumed;

    /**
     * Locale.getDefault().toString() form such as "en_US"; null until the first activity resume.
     */
    private static String currentLanguage;

    static String getLanguage() {
        return currentLanguage;
    }

    static void setLanguage(String currentLanguage) {
        DravonixApp.currentLanguage = currentLanguage;
    }

    public static DravonixApp getInstance() {
        if (instance != null) {
            return instance;
        }
        throw new IllegalStateException("Application is not created.");
    }

    /**
     * Product ID to language key to translation entries; null after a language change until
     * fetchI18n or onCreate recreates it.
     */
    public static Map<String, Map<String, Map<String, Object>>> panelI18n;

    public static Map<String, Object> currentI18n;

    /**
     * Returns the entries for the language from ThingCommonUtil.getLang, else the "en" entries,
     * else an empty map; an unloaded product also gives an empty map. Example: language "fr" with
     * keys "en" and "zh" returns the "en" entries.
     */
    public static Map<String, Object> loadPanelI18n(Context context, String productId) {
        Map<String, Object> i18n = new HashMap<>();
        if (panelI18n != null && panelI18n.containsKey(productId)) {
            String lang = ThingCommonUtil.getLang(context);
            Map<String, Map<String, Object>> map = panelI18n.get(productId);
            if (map != null) {

                for (String key : map.keySet()) {
                    if (key.equals(lang)) {
                        i18n = map.get(key);
                    }
                }
                // i18n is null when the matched key maps to null and empty when nothing matched,
                // so both cases try the English fallback.
                if (i18n == null || i18n.isEmpty()) {
                    if (map.containsKey("en")) {
                        i18n = map.get("en");
                    }
                }
            }
        }
        return i18n;
    }

    public static void loadCurrentI18n(Context context, String productId) {
        currentI18n = loadPanelI18n(context, productId);
    }

    /**
     * Synchronized on the class so concurrent fetchI18n calls cannot both create the map. A
     * request starts only when the product has no entry, and the entry appears only after both SDK
     * callbacks succeed, so calls made in between each start another request.
     */
    public static synchronized void fetchI18n(String productId, String lang) {
        if (panelI18n == null) {
            panelI18n = new HashMap<>();
        }
        if (!panelI18n.containsKey(productId)) {
            TuyaMultilingualPanel.getPanelInfo(productId, lang, new DravonixApp$2(productId, lang));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // The maps are replaced before anything else runs so later code finds them non-null;
        // stringCache and devicesToRelease keep their initial instances.
        panelI18n = new HashMap<>();

        currentI18n = new HashMap<>();

        intCache = new HashMap<>();

        initialized = true;

        // Integer.MIN_VALUE as the level lets every log level through; entries tagged memtrack,
        // NsdService or BonjourGovernor are dropped by the blacklist interceptor.
        LogConfiguration config = new LogConfiguration.Builder()
                .logLevel(Integer.MIN_VALUE)
                .tag("Vendor App")
                .jsonFormatter(new DefaultJsonFormatter())
                .xmlFormatter(new DefaultXmlFormatter())
                .borderFormatter(new DefaultBorderFormatter())
                .addInterceptor(new BlacklistTagsFilterInterceptor("memtrack", "NsdService", "BonjourGovernor"))
                .build();
        // Logs go to logcat, the console and a per-date file under the app's external
        // Documents/Log folder, or under the internal files folder while external storage is missing.
        File documents = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        // Log files are named by date, never rolled over to backups, and deleted once last
        // modified more than 604,800,000 ms (7 days) ago.
        XLog.init(config, new AndroidPrinter(true),
                new ConsolePrinter(),
                new FilePrinter.Builder((documents != null ? documents : getFilesDir()).getAbsolutePath() + File.separator + "Log")
                        .fileNameGenerator(new DateFileNameGenerator())
                        .backupStrategy(new NeverBackupStrategy())
                        .cleanStrategy(new FileLastModifiedCleanStrategy(7 * 24 * 60 * 60 * 1000L))
                        .flattener(new ClassicFlattener())
                        .writer(new SimpleWriter())
                        .build());

        CrashHandler.getInstance().init(instance, 7 * 24 * 60 * 60 * 1000L);

        ThingHomeSdk.init(this);

        ThingHomeSdk.setDebugMode(false);

        ThingOptimusSdk.init(this);

        // activityCallbacks is set by its field initialiser when the instance is constructed, so
        // it is already non-null here.
        registerActivityLifecycleCallbacks(activityCallbacks);
    }

    //Activity回调
    private final ActivityLifecycleCallbacks activityCallbacks = new ActivityLifecycleCallbacks() {
        private int liveActivities = 0;

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            XLogger.logInfo("onActivityCreated ");
            liveActivities++;
            // Every creation, including one after a configuration change, sets "p2p_is_running" to
            // false and deletes "home_id" in SPStaticUtils' default preferences store.
            SPStaticUtils.put("p2p_is_running", false);
            SPStaticUtils.remove("home_id");
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            XLogger.logInfo("onActivityStarted ");
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            XLogger.logInfo("onActivityResumed ");
            isResumed = true;
            // The first resume only records the locale; later ones compare against it, so a switch
            // from "en_US" to "zh_CN" while the app was in the background is caught on return.
            if (getLanguage() == null) {
                String currentLang = Locale.getDefault().toString();
                setLanguage(currentLang);
            } else {
                String currentLang = Locale.getDefault().toString();
                if (!getLanguage().equals(currentLang)) {
                    XLogger.logInfo("System Language Changed: " + currentLang);
                    // Drops every product's translations so the next fetchI18n recreates the map
                    // and requests again; currentI18n keeps its old entries until reloaded.
                    panelI18n = null;
                    setLanguage(currentLang);
                }
            }
            XLogger.logInfo("System Language: " + getLanguage());
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            XLogger.logInfo("onActivityPaused ");
            isResumed = false;
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            XLogger.logInfo("onActivityStopped ");
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            XLogger.logInfo("onActivitySaveInstanceState ");
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            XLogger.logInfo("onActivityDestroyed ");
            liveActivities--;
            // Runs only when the last activity is destroyed and not being recreated: it releases
            // the home and all listed device listeners and tears down the SDK.
            if (liveActivities > 0 || activity.isChangingConfigurations()) {
                return;
            }
            TuyaHome.getInstance().releaseHomeInstance();
            if (devicesToRelease != null && devicesToRelease.size() > 0) {
                devicesToRelease.forEach(s -> releaseDevice(s));
                // Clearing keeps a later teardown from unregistering the same IDs again.
                devicesToRelease.clear();
            }
            ThingHomeSdk.onDestroy();
        }
    };

    private static void releaseDevice(String devId) {
        TuyaDevice.getInstance().unregisterDeviceListener(devId);
    }

}

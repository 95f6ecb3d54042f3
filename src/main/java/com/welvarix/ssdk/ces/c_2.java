/*
 * Builds a process-wide singleton that reports device and app facts to a meta store through
 * a_2.meta under numeric keys, and answers queries for more such values by code. The first call to
 * a(Context, ...) either stops on a K_2 result, leaving no instance, or creates the instance,
 * reports fixed facts once and a stored install id, then starts background work. The value setters
 * report only when a value changes. Extras set through a(Map) are shared by all calls and feed the
 * class check and the JSON query.
 */
package com.welvarix.ssdk.ces;

import app.util.TextHelpers;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Handler;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welvarix.ssdk.A_2;
import com.welvarix.ssdk.B_2;
import com.welvarix.ssdk.C_2;
import com.welvarix.ssdk.D_2;
import com.welvarix.ssdk.F_2;
import com.welvarix.ssdk.H_2;
import com.welvarix.ssdk.K_2;
import com.welvarix.ssdk.L_2;
import com.welvarix.ssdk.M_2;
import com.welvarix.ssdk.S_2;
import com.welvarix.ssdk.q_2;
import com.welvarix.ssdk.r_2;
import com.welvarix.ssdk.s_2;
import com.welvarix.ssdk.t_2;
import com.welvarix.ssdk.v_2;
import com.welvarix.ssdk.x_2;
import com.welvarix.ssdk.y_2;
import com.welvarix.ssdk.z;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The static fields h, j, k, l and i hold state for the whole process, while each instance keeps
 * the app key and the last reported ids.
 */
public class c_2 {

    /**
     * The context given to or found by a(Context, ...), used by every query that needs a system
     * service.
     */
    public Context a;

    /**
     * Channel, reported under key 114.
     */
    private int c;
    /**
     * Source passed at creation; no method here reads it.
     */
    private int d;

    /**
     * Last reported user, device and account values, compared against by b(String), d(String) and
     * c(String) to skip repeats.
     */
    private String e = null, f = null, g = null;
    /**
     * App key passed at creation, reported under key 102 and returned by d().
     */
    private String b;

    /**
     * Volatile, so the double-checked creation below never lets another thread see a partly built
     * instance.
     */
    private static volatile c_2 h;
    /**
     * Extras map; stays null until a(Map) is given a non-null map.
     */
    private static Map<String, Object> j;

    /**
     * The non-null K_2 result that stopped creation, kept so that h() can return it.
     */
    private static K_2.a_2 l;
    // 1 before initialization, 0 after success, 4 without a context
    private static int k = 1;
    // set once the environment meta has been reported
    private static boolean i;

    // get instance!
    public static c_2 a(Context context, String appKey, int climbMode, int channel, int source) {
        // Double-checked lock: only the first successful caller builds the instance, and later
        // callers get it without locking.
        if (h == null) {
            synchronized (c_2.class) {
                if (h == null) {
                    if (context == null) {
                        Application app;
                        try {
                            // With no context given, the current Application is looked up by
                            // reflection, and any failure leaves the context null.
                            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                        } catch (Throwable ignore) {
                            app = null;
                        }
                        context = app == null ? null : app.getApplicationContext();
                    }
                    if (context == null) {
                        k = 4;
                        return null;
                    }
                    F_2.a = climbMode;
                    // A non-null result from K_2.a stops creation: k takes the status in that
                    // result and null is returned, so h stays null and a later call tries again.
                    K_2.a_2 result = K_2.a(context, "nms");
                    if (result != null) {
                        k = result.a;
                        l = result;
                        return null;
                    }
                    // The fields are set before a(context) runs, so the fixed meta it sends
                    // includes the channel.
                    h = new c_2(context, appKey);
                    h.c = channel;
                    h.d = source;
                    h.a(context);
                    c_2 created = h;
                    // The install id is read from storage, and on the first run it is generated as
                    // a random UUID and saved, so it stays the same on later launches.
                    String iid = L_2.a(context, "iid", "");
                    if (TextUtils.isEmpty(iid)) {
                        iid = UUID.randomUUID().toString();
                        L_2.b(context, "iid", iid);
                    }
                    if (created == null) {
                        throw null;
                    }
                    if (!TextUtils.isEmpty(iid)) {
                        a_2.meta(104, null, iid);
                    }
                    v_2.b(context);
                    // Status is set to 0 before the background task is queued.
                    k = 0;
                    com.welvarix.ssdk.c_2.a(new Runnable() {
                        @Override
                        public void run() {
                            v_2.a(v_2.b());
                        }
                    });
                }
            }
        }

        // Null in the failure cases above.
        return h;
    }

    /**
     * Returns the app key, or null before an instance exists.
     */
    public static String d() {
        return h != null ? h.b : null;
    }

    /**
     * checkClasses
     */
    public void b() {
        // Splits the check_clz extra on "//", tries to load each named class, and reports those
        // found as a list string under key 159; for example "a.B//c.D" with only a.B present
        // reports "[a.B]", and nothing is reported when none load.
        if (j != null) {
            Object model = j.get("check_clz");
            if (model instanceof String) {
                String clzs = (String) model;
                String[] clzZsList = null;
                if (!TextUtils.isEmpty(clzs)) {
                    clzZsList = clzs.split("//");
                }

                List<String> modList = new ArrayList<>();
                if (clzZsList != null && clzZsList.length > 0) {
                    for (String clz : clzZsList) {
                        try {
                            Class.forName(clz);
                            modList.add(clz);
                        } catch (ClassNotFoundException ignore) {
                        }
                    }
                }
                String modImp = null;
                if (!modList.isEmpty()) {
                    modImp = modList.toString();
                }
                if (!TextUtils.isEmpty(modImp)) {
                    a_2.meta(159, null, modImp);
                }
            }
        }
    }

    /**
     * Reports a changed value under meta key 111.
     */
    public synchronized void c(String accountId) {
        // Empty values and the last reported value are skipped; otherwise the value is reported,
        // cached and S_2.c runs.
        if (!TextUtils.isEmpty(accountId) && !accountId.equals(this.g)) {
            a_2.meta(111, null, accountId);
            this.g = accountId;
            S_2.c();
        }
    }

    /**
     * Reports a changed value under meta key 112.
     */
    public synchronized void d(String deviceId) {
        // Same rule as c(String), for the value under key 112.
        if (!TextUtils.isEmpty(deviceId) && !deviceId.equals(this.f)) {
            a_2.meta(112, null, deviceId);
            this.f = deviceId;
            S_2.c();
        }
    }

    /**
     * Runs x_2.b with the context in the background.
     */
    public void c() {
        // Queued to run off the calling thread.
        com.welvarix.ssdk.c_2.a(new Runnable() {

            @Override
            public void run() {
                x_2.b(c_2.this.a);
            }
        });
    }

    /**
     * Reports a changed value under meta key 103.
     */
    public synchronized void b(String userId) {
        // S_2.c runs before the new value is cached here, which is the reverse of the order in
        // c(String) and d(String).
        if (!TextUtils.isEmpty(userId) && !userId.equals(this.e)) {
            a_2.meta(103, null, userId);
            S_2.c();
            this.e = userId;
        }
    }

    // append fixed device meta to meta center.
    private void a(Context context) {
        if (context == null) {
            return;
        }
        // The static flag makes this run once per process, and it is set only at the end, so an
        // exception part way leaves it false and a later call sends everything again.
        if (i) {
            return;
        }
        try {
            a_2.meta(101, null, "1");

            a_2.meta(102, null, b);

            a_2.meta(114, null, c);

            // The result of x_2.c is turned into a string by appending "".
            a_2.meta(105, null, x_2.c(context) + "");

            // package name
            String pkg = null;
            try {
                pkg = context.getPackageName();
            } catch (Throwable ignore) {
            }
            // Each lookup that fails or gives null is reported as an empty string, so every key
            // 106 to 110 is sent.
            pkg = pkg == null ? "" : pkg.trim();
            a_2.meta(106, null, pkg);

            // files directory
            String filePath = null;
            try {
                filePath = context.getFilesDir().getAbsolutePath();
            } catch (Throwable ignore) {
            }
            filePath = filePath == null ? "" : filePath.trim();
            a_2.meta(107, null, filePath);

            // installed apk
            String apkPath = null;
            try {
                apkPath = context.getApplicationInfo().sourceDir;
            } catch (Throwable ignore) {
            }
            apkPath = apkPath == null ? "" : apkPath.trim();
            a_2.meta(108, null, apkPath);

            // external storage
            String extPath = null;
            try {
                extPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            } catch (Throwable ignore) {
            }
            extPath = extPath == null ? "" : extPath.trim();
            a_2.meta(109, null, extPath);

            // data directory
            String romPath = null;
            try {
                romPath = Environment.getDataDirectory().getPath();
            } catch (Throwable ignore) {
            }
            romPath = romPath == null ? "" : romPath.trim();
            a_2.meta(110, null, romPath);

            i = true;
        } catch (Throwable ignore) {
        }
    }

    /**
     * init
     */
    public void a(String mode, String usrId, String devId, String accId) {
        // The user and device values are cached but the account is not, so a later c(String) with
        // the same account reports it again.
        e = usrId;
        f = devId;
        a_2.meta(113, null, mode);
        a_2.meta(112, null, devId);
        a_2.meta(103, null, usrId);
        a_2.meta(111, null, accId);

        // Errors from H_2, S_2 or the first post are swallowed, and the four meta values above
        // have already been sent.
        try {
            H_2.b();
            S_2.a(a, b);
            a("CZL-L1st");
        } catch (Throwable ignore) {
        }
    }

    /**
     * Posts d_2 for the given tag, delayed for the first one, and starts the background work.
     */
    public void a(String location) {
        try {
            long delay = 0;
            // Only the "CZL-L1st" tag gets a delay, of 10 * 1000 = 10000 ms; any other tag is
            // posted at once.
            if ("CZL-L1st".equals(location)) {
                delay = 10 * 1000;
            }
            Handler handler = M_2.a().c();
            // With no handler, d_2 is not posted, but the background task and v_2.a still run.
            if (handler != null) {
                handler.postDelayed(new d_2(a, location), delay);
            }
            com.welvarix.ssdk.c_2.a(new c_2$b(this));
            v_2.a();
        } catch (Throwable ignore) {
        }
    }

    /**
     * Returns the value for the given query code.
     */
    public Object a(int code, Object msg) {
        // Empty string, returned by several codes as the default answer.
        Object rst = "";
        switch (code) {

            case 120:
                return y_2.b();

            case 121:
                // Language of the first locale in the default list.
                return LocaleList.getDefault().get(0).getLanguage();

            case 122:
                try {
                    TimeZone tz = TimeZone.getDefault();
                    // Short name for standard time, because the daylight flag is false; a null
                    // name falls back to "".
                    String tzNm = tz.getDisplayName(false, TimeZone.SHORT);
                    if (tzNm != null) {
                        return tzNm.trim();
                    }
                } catch (Throwable ignore) {
                }
                return rst;

            case 144:
                return C_2.a(a).b();

            case 140:
                return C_2.a(a).c();

            case 129:
                return A_2.b(a);

            case 145:
                // "wifi" and "phone" are the system service names for Wi-Fi and telephony.
                WifiManager wifiManager = (WifiManager) a.getApplicationContext().getSystemService("wifi");
                String wifiOn;
                if (wifiManager != null && wifiManager.isWifiEnabled()) {
                    wifiOn = "1";
                } else {
                    wifiOn = "0";
                }
                TelephonyManager telephonyManager = (TelephonyManager) a.getSystemService("phone");
                // Two characters, Wi-Fi then SIM: for example Wi-Fi on with a ready SIM gives
                // "11", and Wi-Fi off with no telephony service gives "00".
                return telephonyManager != null
                        ? TextHelpers.builderOf(wifiOn).append(telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY ? "0" : "1").toString()
                        : TextHelpers.concat(wifiOn, "0");

            case 128:
                return "";

            case 146:
                try {
                    return r_2.b();
                } catch (Throwable ignore) {
                }
                return null;

            case 130:
                return null;

            case 131:
                String extBiz = S_2.a();
                return extBiz;

            case 126:
                return z.a(a);

            case 123:
                String ip = B_2.a(a);
                return ip;

            case 124:
                String wnm = "[]";
                return wnm;

            case 125:
                return rst;

            case 147:
                // whether the launcher activity is enabled
                boolean enabled = false;
                try {
                    PackageManager pckManager = a.getPackageManager();
                    Intent it = new Intent(Intent.ACTION_MAIN, null);
                    it.addCategory(Intent.CATEGORY_LAUNCHER);
                    it.setPackage(a.getPackageName());
                    List<ResolveInfo> resolveInfos = pckManager.queryIntentActivities(it, 0);
                    if (resolveInfos != null && !resolveInfos.isEmpty()) {
                        ResolveInfo mainActInfo = resolveInfos.get(0);
                        if (mainActInfo != null) {
                            ComponentName compName = new ComponentName(mainActInfo.activityInfo.packageName, mainActInfo.activityInfo.name);
                            int status = pckManager.getComponentEnabledSetting(compName);
                            enabled = (status == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT || status == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
                        }
                    }
                } catch (Throwable ignore) {
                    enabled = true;
                }
                return Boolean.valueOf(enabled);

            case 132:
                String goal = (String) msg;
                // Code 132 passes msg as a tag to a(String), so it must be a String.
                a(goal);
                return null;

            case 133:
                String json = null;
                try {
                    JSONObject object = new JSONObject();
                    // Null values become "". If the extras map is null, the exception is caught
                    // and "{}" is returned.
                    for (Map.Entry<String, Object> entry : j.entrySet()) {
                        if (entry.getValue() == null) {
                            object.put(entry.getKey(), "");
                            continue;
                        }
                        object.put(entry.getKey(), entry.getValue());
                    }
                    json = object.toString();
                } catch (Throwable ignore) {
                }
                return json == null ? "{}" : json.trim();

            case 201:
                String s201 = null;
                try {
                    s201 = Settings.Secure.getString(a.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Throwable ignore) {
                }
                // Secure Android id, trimmed, or "" when it cannot be read.
                return s201 != null ? s201.trim() : rst;

            case 202:
                return rst;

            case 134:
                return D_2.a(a).b();

            case 135:
                return r_2.f();

            case 141:
                int br = -1;
                try {
                    if (a != null) {
                        // -1 when there is no context or the setting cannot be read.
                        br = Settings.System.getInt(a.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
                    }
                } catch (Throwable ignore) {
                }
                return String.valueOf(br);

            case 142:
                String apk = null;
                try {
                    apk = a.getPackageResourcePath();
                } catch (Throwable ignore) {
                }
                return apk != null ? apk.trim() : rst;

            case 143:
                String mcc = B_2.b(a);
                return mcc;

            case 148:
                return q_2.a(a);

            case 149:
                return s_2.a(a);

            case 150:
                return t_2.a();

            case 151:
                return s_2.c();

            case 161:
                return r_2.g();

            case 236:
                // system property lookup
                String key = (String) msg;
                String prop = null;
                try {
                    // Calls SystemProperties.get(key) by reflection, with msg as the key; any
                    // failure returns null.
                    Class<?> spcls = Class.forName("android.os.SystemProperties");
                    Method getM = spcls.getDeclaredMethod("get", new Class[]{String.class});
                    Object invoke = getM.invoke(null, new Object[]{key});
                    prop = (String) invoke;
                } catch (Throwable ignore) {
                }
                return prop;
        }
        // Codes not listed above return null.
        return null;
    }

    /**
     * set extra.
     */
    public void a(Map<String, Object> ext) {
        // A null map is ignored and the previous extras stay; the field is static, so the map
        // applies across the whole process.
        if (ext != null) {
            j = ext;
        }
    }

    /**
     * run in background.
     */
    public void a() {
        // Queues the same background task as a(String), without posting d_2.
        com.welvarix.ssdk.c_2.a(new c_2$b(this));
    }

    /**
     * constructor.
     */
    private c_2(Context context, String key) {
        // Only the factory can call this, so each instance comes from a(Context, ...).
        this.a = context;
        this.b = key;
    }

    /**
     * The last cached user id, or null before an instance exists.
     */
    public static String e() {
        if (h != null) {
            return h.e;
        } else {
            return null;
        }
    }

    /**
     * Creation status: the values in the field comment, or the status taken from a K_2 result.
     */
    public static int f() {
        return k;
    }

    public static c_2 g() {
        return h;
    }

    /**
     * Null unless a K_2 result stopped creation.
     */
    public static K_2.a_2 h() {
        return l;
    }
}

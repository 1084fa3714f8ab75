/*
 * Gathers device, app, screen, locale and identifier details into fields on a shared instance,
 * then serializes them into an e.a.c.c_2 builder. fetch must run first because it stores the
 * application context that serialize and getNetworkInfo use. It also creates the UuidProvider that
 * supplies the UUID and advertising ID. Once fetch has filled in the fields, it posts the change
 * to the FETCHED state onto the main looper. Network info and IP address are read live at
 * serialize time instead of being stored.
 */
package io.jalvato.deviceinfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import e.a.c.a.c_2;
import e.a.c.b_2;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Tracks whether a fetch has happened through the b_2 state, which starts at NONE.
 */
public class DeviceInfo extends b_2<DeviceInfo.State> {
	public UuidProvider uuidProvider;
    public String timezone;
    public String locale;
    public String appVersion;
    public String appVersionCode;
    public String packageName;
    public int screenWidth;
    public int screenHeight;
    public int screenDensity;
    public Context context;
    public String deviceType;
    public String facebookAttributionId;
    public boolean systemAutoTime;
    public boolean isWifiTrackerable;

    public static final String ATTRIBUTION_ID_COLUMN_NAME = "aid";

    public enum State {
		NONE,
		FETCHED;
	}

    public static DeviceInfo instance;

    /**
     * Created lazily on first use, and every later call returns the same instance.
     */
    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    public DeviceInfo() {
	    setState(DeviceInfo.State.NONE);
	}

    public void fetch(final Context c) {
    	// Stored before anything else because getNetworkInfo, getOrientation and hasPermission all
    	// rely on this field. The application context is kept so that no Activity is held.
    	this.context = c.getApplicationContext();
        fetchFacebookAttributionId(c);
        fetchAutoTimeConfig(c);
        fetchScreenSize(c);

    	// Each fetch replaces the provider, so identifiers are re-read on every call.
    	uuidProvider = new UuidProvider(c);
    	uuidProvider.update(c);
        // Language and country joined by a dash, for example "en-US". If the country is empty the
        // result ends in a dash, such as "en-".
        locale = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        timezone = TimeZone.getDefault().getID();

        // True only when Wi-Fi scanning is possible and the e.a.b_2.e flag is set.
        isWifiTrackerable = WifiListProvider.getInstance(c).isWifiScanable() && e.a.b_2.e;

        try {
            PackageInfo packageInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            appVersion = packageInfo.versionName;
            appVersionCode = String.valueOf(packageInfo.versionCode);
            packageName = packageInfo.packageName;
        } catch (Exception e) {
            appVersion = "(N/A)";
            appVersionCode = "(N/A)";
            packageName = c.getPackageName();
        }

        try {
            // The FETCHED state is set later on the main thread, after this method has returned,
            // not at the point of this call.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    setState(State.FETCHED);
                }
            });
        } catch (Exception e) {
            c_2.b("exception : " + e);
        }
    }

    @SuppressLint("MissingPermission")
    public e.a.c.c_2 getNetworkInfo() {
        e.a.c.c_2 builder = new e.a.c.c_2();

        boolean wifiEnabled = false;
        boolean bluetoothEnabled = false;
        boolean cellularEnabled = false;
        String carrier = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            try {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        wifiEnabled = true;
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_BLUETOOTH) {
                        bluetoothEnabled = true;
                    } else {
                        // Any active network that is neither Wi-Fi nor Bluetooth, including
                        // ethernet, counts as cellular.
                        cellularEnabled = true;
                    }
                }
                // The adapter is checked only when Bluetooth is not already the active network.
                // getDefaultAdapter returns null on devices without Bluetooth, and the inner catch
                // handles the exception that follows.
                if (!bluetoothEnabled && hasPermission(Manifest.permission.BLUETOOTH)) {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    bluetoothEnabled = adapter.isEnabled();
                }
                if (hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    carrier = telephonyManager.getNetworkOperatorName();
                }
            } catch (Exception e) {
                c_2.a("Failed to fetch network info", e);
            }
        } catch (Exception e) {
            return builder;
        }

        builder.a.put("wifi", wifiEnabled);
        builder.a.put("bluetooth", bluetoothEnabled);
        builder.a.put("cellular", cellularEnabled);
        // carrier stays null without the phone-state permission.
        builder.a.put("carrier", carrier);
        return builder;
    }

    /**
     * Combines stored fields with values read at call time (orientation, IP, network). Fields left
     * unset by a missing fetch go in as null or zero.
     */
    public e.a.c.c_2 serialize() {
        e.a.c.c_2 builder = new e.a.c.c_2();
        builder.a.put("deviceModel", Build.MODEL);
        builder.a.put("manufacturer", Build.MANUFACTURER);
        builder.a.put("osName", "Android");
        builder.a.put("osVersion", Build.VERSION.RELEASE);
        builder.a.put("locale", locale);
        builder.a.put("timezone", timezone);
        builder.a.put("orientation", getOrientation());
        builder.a.put("deviceIP", getIPAddress());
        builder.a.put("deviceUUID", getUUID());
        builder.a.put("gaid", getGAID());
        builder.a.put("limitAdTracking", getLimitedAdTracking());
        builder.a.put("facebookAttributionID", facebookAttributionId);
        builder.a.put("systemAutoTime", systemAutoTime);

        HashMap<String, Integer> screen = new HashMap();
        screen.put("width", screenWidth);
        screen.put("height",screenHeight);
        screen.put("density", screenDensity);
        builder.a.put("screen", new JSONObject(screen));

        e.a.c.c_2 networkInfo = getNetworkInfo();
        builder.a.put("network", networkInfo.a());
        builder.a("deviceType", deviceType);
        return builder;
    }

    private String getOrientation() {
        Resources resources = this.context.getResources();
        String result = "portrait";
        if(resources != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // A square screen, where width equals height, counts as portrait.
            if (metrics.widthPixels > metrics.heightPixels) {
                result = "landscape";
            }
        }
        return result;
    }

    /**
     * Converts pixel size to inches with the per-axis dpi and compares the diagonal. For example,
     * 1080×1920 at 400 dpi gives 2.7 and 4.8 inches, a diagonal of about 5.5, so "mobile". Above 7
     * inches is "tablet", and 2 inches or less is "wearable".
     */
    private String getDevideType(DisplayMetrics metrics, int x, int y) {
        double wi = (double) (x) / (double) (metrics.xdpi);
        double hi = (double) (y) / (double) (metrics.ydpi);
        double screenDiagonal = Math.sqrt(Math.pow(wi, 2) + Math.pow(hi, 2));
        String deviceType;
        if (screenDiagonal > 7) {
            deviceType = "tablet";
        } else if (screenDiagonal > 2) {
            deviceType = "mobile";
        } else {
            deviceType = "wearable";
        }
        return deviceType;
    }

    /**
     * Returns the first non-loopback address whose text has no colon, which means an IPv4 address.
     * It returns "" when there is none or on any exception, and the result depends on the order of
     * interfaces.
     */
    public String getIPAddress() {
        String ipAddress = "";
        try {
            Enumeration intfs = NetworkInterface.getNetworkInterfaces();
            for (Iterator intfIterater = Collections.list(intfs).iterator(); intfIterater.hasNext(); ) {
                NetworkInterface intf = (NetworkInterface) intfIterater.next();
                Enumeration addrs = intf.getInetAddresses();
                for (Iterator addrIterater = Collections.list(addrs).iterator(); addrIterater.hasNext(); ) {
                    InetAddress addr = (InetAddress) addrIterater.next();
                    if (!addr.isLoopbackAddress()) {
                        String hostAddr = addr.getHostAddress();
                        boolean isIPv4 = hostAddr.indexOf(':') < 0;
                        if (isIPv4) {
                            ipAddress = hostAddr;
                            return ipAddress;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return ipAddress;
    }

    public String getUUID() {
        // Null before fetch has created the provider.
        if(uuidProvider == null)
        	return null;
        return uuidProvider.uuid;
    }

    public String getGAID() {
        if(uuidProvider == null)
            return null;
        String result = null;
        AdvertisingIdInfo idInfo = uuidProvider.adIdInfo;
        // Null until the provider has an advertising ID record.
        if (idInfo != null) {
            result = idInfo.id;
        }
        return result;
    }

    public boolean getLimitedAdTracking() {
        if(uuidProvider == null)
            return false;
        boolean limitAdTracking = false;
        AdvertisingIdInfo advertisingIdInfo = uuidProvider.adIdInfo;
        // Defaults to false when there is no provider or no ID record.
        if (advertisingIdInfo != null && advertisingIdInfo.isLAT) {
            limitAdTracking = true;
        }
        return limitAdTracking;
    }

    private boolean hasPermission(String permission) {
        // Granted if either the runtime check on API 23 and later or the package-manager check
        // reports PERMISSION_GRANTED.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
                || (context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
    }

    public final static Uri ATTRIBUTION_ID_CONTENT_URI = Uri
            .parse("content://com.facebook.katana.provider.AttributionIdProvider");

    public void fetchFacebookAttributionId(Context context) {
        try {
            String[] projection = {ATTRIBUTION_ID_COLUMN_NAME};
            ContentResolver contentResolver = context.getContentResolver();

            // The query returns a null cursor when no provider answers at that URI, and the field
            // then stays unset.
            Cursor c =
                    contentResolver.query(ATTRIBUTION_ID_CONTENT_URI, projection, null, null, null);
            if (c == null) {
                return;
            }
            try {
                if (!c.moveToFirst()) {
                    return;
                }
                int columnIndex = c.getColumnIndex(ATTRIBUTION_ID_COLUMN_NAME);
                // If the "aid" column is missing, getColumnIndex gives -1 and getString throws.
                // The Throwable catch turns that into a log line.
                facebookAttributionId = c.getString(columnIndex);
                if (facebookAttributionId == null) {
                    facebookAttributionId = "";
                }
            } finally {
                c.close();
            }
        } catch (Throwable t) {
            c_2.b("Unable to retrieve Facebook Attribution ID.");
        }
    }

    public void fetchScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        this.screenDensity = metrics.densityDpi;
        Point realSize = new Point();
        // getRealSize includes system bars, so the height can be larger than the app's usable
        // area.
        display.getRealSize(realSize);
        this.screenWidth = realSize.x;
        this.screenHeight = realSize.y;
        this.deviceType = getDevideType(metrics, this.screenWidth, this.screenHeight);
    }

    private void fetchAutoTimeConfig(Context context) {
        try{
            // Only a stored value of 1 means automatic time. A missing setting counts as off.
            this.systemAutoTime = Settings.System.getInt(context.getContentResolver(), Settings.System.AUTO_TIME) == 1;
        }catch (Settings.SettingNotFoundException e){
            this.systemAutoTime = false;
        }
    }
}

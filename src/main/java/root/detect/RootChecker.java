package root.detect;

import android.content.Context;
import android.os.Build;

import app.common.AppHelpers;
import enums.OrdinalHelper;
import logging.AppLogger;
import packages.PackageChecker;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

/**
 * Utilities to help with root detection.
 */
public abstract class RootChecker {
    /**
     * Null until the first checkRoot call, then seven results where slot i holds check kind i + 2.
     */
    public static Boolean[] cache;

    /**
     * Runs the root checks once, caches their results and reports them.
     *
     * @param context An application context.
     * @return A report of performed checks.
     */
    public static String checkRoot(final Context context) {
        // Checks run only on the first call; later calls report the cached results without
        // rechecking.
        if (cache == null){
            cache = new Boolean[7];

            for(int i = 0; i < 7; i++){
                // The loop covers check kinds 2 to 8.
                final int ord = (i >= 0 && i < 7) ? i + 2 : 0;

                if (ord == 0){
                    return null;
                }

                boolean result;
                // An ordinal whose map entry is 0 reaches the default case and records false.
                switch (StatusIndexMap.switchIndex[OrdinalHelper.ordinal(ord)]) {
                    case 1:
                        result = checkRootMethod1();
                        break;

                    case 2:
                        result = checkRootMethod2();
                        break;

                    case 3:
                        result = checkRootMethod3();
                        break;

                    case 4:
                        result = checkRootAppPackages(context);
                        break;

                    case 5:
                        // su, busybox and magisk are all searched in the same SU_PATHS list.
                        result = AppHelpers.anyFileExists("su", RootTarget.SU_PATHS.entries);
                        break;

                    case 6:
                        result = AppHelpers.anyFileExists("busybox", RootTarget.SU_PATHS.entries);
                        break;

                    case 7:
                        result = AppHelpers.anyFileExists("magisk", RootTarget.SU_PATHS.entries);
                        break;

                    default:
                        result = false;
                }

                cache[i] = result;
            }
        }
        return IoHelper.toReport(cache);
    }

    /**
     * Checks whether the build tags contain test-keys.
     *
     * @return true if the build tags contain test-keys
     */
    private static boolean checkRootMethod1() {
        String buildTags = Build.TAGS;
        // A null tag string counts as no test-keys.
        return buildTags != null && buildTags.contains("test-keys");
    }

    /**
     * Checks for the presence of the su binary at the configured path.
     *
     * @return true if the su binary is found
     */
    private static boolean checkRootMethod2() {
        try {
            // Any failure, including a key readProperty cannot find, is logged and counts as not
            // found.
            File f = new File(readProperty("suFileName"));
            return f.exists();
        } catch (Exception e) {
            AppLogger.log(RootChecker.class, e);
        }

        return false;
    }

    /**
     * Checks for the presence of the Superuser APK at the configured path.
     *
     * @return true if the Superuser APK is present
     */
    private static boolean checkRootMethod3() {
        try {
            File f = new File(readProperty("superUserApk"));
            return f.exists();
        } catch (Exception e) {
            AppLogger.log(RootChecker.class, e);
        }
        return false;
    }

    /**
     * Checks to see if there are predefined root management/root apps installed
     * on the system.
     *
     * @param context An application context
     * @return true if a known root app is present
     */
    private static boolean checkRootAppPackages(final Context context) {
        ArrayList<String> packages = new ArrayList<>(
                Arrays.asList(RootTarget.KNOWN_ROOT_APPS_PACKAGES.entries));
        return PackageChecker.isAnyInstalled(context, packages);
    }

    public static String readProperty(final String key) throws IOException {
        final Properties properties = new Properties();
        // Fixed content, so readProperty("suFileName") gives "/system/xbin/su"; an unknown key
        // gives null.
        final String content = "suFileName=/system/xbin/su\nsuperUserApk=/system/app/Superuser.apk\nemptyIp=0.0.0.0";

        InputStream source = new ByteArrayInputStream(content.getBytes("UTF-8"));

        try {
            // A load failure is only logged, leaving every key null; the stream is closed either
            // way.
            properties.load(source);
        } catch (Exception e) {
            AppLogger.log(RootChecker.class, e);
        } finally {
            source.close();
        }
        return properties.getProperty(key);
    }
}

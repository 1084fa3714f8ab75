/*
 * Answers Android API level checks and reads this app's version code and name from the
 * PackageManager. Both version getters return null when the package lookup throws
 * NameNotFoundException.
 */
package co.evlera.account.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object VersionUtils {
    /**
     * This and the next three report true on every device without consulting SDK_INT.
     */
    val isOverAPI21: Boolean
        get() = true
    val isOverAPI22: Boolean
        get() = true
    val isOverAPI23: Boolean
        get() = true
    val isOverAPI24: Boolean
        get() = true
    val isOverAPI26: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    val isOverAPI28: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    val isOverAPI29: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    val isOverAPI30: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    val isOverAPI31: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    val isLowerAPI28: Boolean
        get() = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
    fun getAppVersionCode(context: Context): String? {
        val versionCode: String
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // Reads the integer versionCode field and converts it to a decimal string.
            versionCode = pInfo.versionCode.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        return versionCode
    }

    fun getAppVersionName(context: Context): String? {
        val versionName: String
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // Only the version-name lookup logs its failure before returning null.
            Logx.logRelease(e.toString())
            return null
        }
        return versionName
    }
}

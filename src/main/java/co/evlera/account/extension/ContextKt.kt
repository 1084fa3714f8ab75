/*
 * Context extensions: a preferences DataStore, dp-to-pixel conversion, toasts chosen by API level,
 * and the app's label.
 */
@file:JvmName("ContextKt")

package co.evlera.account.extension

import android.content.Context
import android.content.pm.PackageManager
import android.util.TypedValue
import android.widget.Toast

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

import co.evlera.account.ui.widget.BeNXToast
import co.evlera.account.util.Logx
import co.evlera.account.util.VersionUtils

/**
 * The delegate gives one DataStore per process for this file name, so no other DataStore should be
 * created for the same file.
 */
public val Context.dataStore: DataStore<Preferences> by preferencesDataStore("wev_account")

public fun Context.dpToPx(dp: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    this.resources.displayMetrics
)

/**
 * The result is truncated: 10 dp at density 2.625 gives 26.25, which returns 26.
 */
public fun Context.dpToPx(dp: Int): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp.toFloat(),
    this.resources.displayMetrics
).toInt()

public fun Context.showToast(stringRes: Int, duration: Int = Toast.LENGTH_LONG): Unit = showToast(getString(stringRes), duration)

public fun Context.showToast(message: String?, duration: Int = Toast.LENGTH_LONG) {
    // A null, empty or whitespace message shows nothing.
    if (message.isNullOrBlank()) return

    try {
        // From API 31 the toast goes through BeNXToast; any exception while showing it is logged,
        // not thrown.
        if (VersionUtils.isOverAPI31) {
            BeNXToast.showToast(this, message, duration)
        } else {
            Toast.makeText(this, message, duration).show()
        }
    } catch (e: Exception) {
        Logx.e(e)
    }
}

public val Context.appName: String get() = try {
    // Returns "Unknown" if the package lookup fails.
    packageManager.getPackageInfo(packageName, 0).applicationInfo.loadLabel(packageManager).toString()
} catch (e: PackageManager.NameNotFoundException) {
    "Unknown"
}

/*
 * Stateless Android helpers for copying text to the clipboard, parsing and formatting dates,
 * converting timestamps that carry a zone offset, choosing an external image directory, opening an
 * app's store page, and checking whether packages have a launch intent. Every date method builds a
 * new SimpleDateFormat per call, so no formatter is shared between threads. convertDate is the hub
 * for timestamp conversion: formatDate with a DateField and formatDateToSeoul both route through
 * it, and it turns any failure into an empty string. Many later members are plain aliases that
 * forward to an earlier method with the same arguments.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.content.getSystemService
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object AppHelper {

    /**
     * The clip label is the app's own label resource. If the application has no label resource,
     * getString throws, and the catch skips the copy without any signal to the caller. A null
     * clipboard service also leaves the clip unset.
     */
    fun copyToClipboard(context: Context, text: String) {
        try {
            val label = context.getString(context.applicationInfo.labelRes)
            val clipboard = context.getSystemService<ClipboardManager>()
            val clip = ClipData.newPlainText(label, text)
            clipboard?.setPrimaryClip(clip)
        } catch (e: Exception) {
        }
    }

    /**
     * Unlike convertDate, this throws a ParseException when the text does not match the format.
     * SimpleDateFormat is lenient by default and stops reading after the pattern, so trailing
     * characters are ignored.
     */
    fun parseDate(dateString: String, format: String, locale: Locale, timeZone: TimeZone): Date {
        val formatter = SimpleDateFormat(format, locale)
        formatter.timeZone = timeZone
        return formatter.parse(dateString)
    }

    /**
     * Calendar.getInstance().timeZone is the device's default zone, so this parses in the device's
     * locale and zone.
     */
    fun parseDateDefault(dateString: String, format: String): Date {
        return parseDate(dateString, format, Locale.getDefault(), Calendar.getInstance().timeZone)
    }

    fun formatDate(epochMilli: Long, format: String, locale: Locale, timeZone: TimeZone): String {
        val formatter = SimpleDateFormat(format, locale)
        formatter.timeZone = timeZone
        // A Long is accepted here because DateFormat.format(Object) treats a Number as epoch
        // milliseconds.
        return formatter.format(epochMilli)
    }

    fun formatDateDefault(epochMilli: Long, format: String): String {
        return formatDate(epochMilli, format, Locale.getDefault(), Calendar.getInstance().timeZone)
    }

    // Parses an ISO-8601 timestamp, optionally shifts it, and formats it with dstFormat; "" on failure.
    /** [dateString] (ISO with offset) in [format], moved by [amount] of [field] when both are set. */
    fun formatDate(dateString: String, format: String, field: DateField? = null, amount: Int = 0): String =
        convertDate(dateString, format, addField = field, addAmount = amount)

    /**
     * The parse pattern includes a zone field, so the offset in the text fixes the instant, and
     * locale and timeZone mainly shape the output. A shift happens only when addField is set and
     * addAmount is non-zero. With addAmount = 0 and a field set, nothing is added. With addAmount
     * = -3, Calendar.add moves the time back three units of addField.field. Any exception,
     * including a mismatched input, yields "".
     */
    fun convertDate(
        dateString: String,
        dstFormat: String,
        locale: Locale = Locale.getDefault(),
        timeZone: TimeZone = Calendar.getInstance().timeZone,
        addField: DateField? = null,
        addAmount: Int = 0
    ): String {
        return try {
            val outputDate = if (addAmount != 0 && addField != null) {
                // The shift branch parses with the default locale and applies Calendar.add in the
                // device zone, not in timeZone. Day-based shifts therefore follow the device's
                // calendar rules.
                val calendar = Calendar.getInstance()
                calendar.time = parseDateDefault(dateString, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                calendar.add(addField.field, addAmount)
                calendar.time
            } else {
                parseDate(dateString, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", locale, timeZone)
            }
            // Only this step uses the caller's locale and timeZone, which is what makes
            // formatDateToSeoul differ from the defaults.
            val date = formatDate(outputDate.time, dstFormat, locale, timeZone)
            date
        } catch (e: Exception) {
            ""
        }
    }

    // Prefers Pictures, then DCIM; creates the Pictures directory if neither exists.
    fun getImageDirectory(albumName: String?): File? {
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val path2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val dir1: File
        val dir2: File
        // A null or blank album returns the Pictures or DCIM roots themselves rather than a
        // subfolder.
        if (albumName.isNullOrBlank()) {
            dir1 = File(path.path)
            dir2 = File(path2.path)
        } else {
            dir1 = File(path, albumName)
            dir2 = File(path2, albumName)
        }
        // mkdirs also creates missing parents. If creation fails, the result is null, so callers
        // must handle a missing directory.
        return when {
            dir1.exists() -> dir1
            dir2.exists() -> dir2
            dir1.mkdirs() -> dir1
            else -> null
        }
    }

    /**
     * arrayListOf builds a new list on each call, so callers may change it without affecting later
     * calls.
     */
    fun getAppList(): ArrayList<ExternalApp> {
        return arrayListOf(
            ExternalApp.EVLERA
        )
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context. Only
     * ActivityNotFoundException is turned into false; other launch errors propagate.
     */
    fun openPlayStore(context: Context, packageName: String): Boolean {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /**
     * A null package returns false before any launch. Otherwise the market scheme is tried first
     * and falls back to the web page when no handler exists. If neither a store app nor a browser
     * can handle the intent, the result is false.
     */
    fun openMarketApp(context: Context, packageName: String?, forcePlayStore: Boolean): Boolean {
        packageName ?: return false
        if (forcePlayStore) {
            return openPlayStore(context, packageName)
        }

        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$packageName")
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            openPlayStore(context, packageName)
        }
    }

    /**
     * Returns at the first package with a launch intent. An empty list, or one where no package is
     * launchable, gives false.
     */
    fun isAnyAppInstalled(context: Context, packageList: ArrayList<ExternalApp>): Boolean {
        if (packageList.isNotEmpty()) {
            packageList.forEach { app ->
                val launchIntent = context.packageManager.getLaunchIntentForPackage(app.packageName)
                if (launchIntent != null) return true
            }
        }
        return false
    }

    /**
     * The output always uses the Korean locale and the Asia/Seoul zone, whatever the device
     * settings, and no shift is applied.
     */
    fun formatDateToSeoul(dateString: String, dstFormat: String): String {
        return convertDate(
            dateString = dateString,
            dstFormat = dstFormat,
            locale = Locale.KOREA,
            timeZone = TimeZone.getTimeZone("Asia/Seoul")
        )
    }

    val countryCodes: Array<String> = arrayOf(
        "AE",
        "AF",
        "AG",
        "AI",
        "AL",
        "AN",
        "AO",
        "AW",
        "BB",
        "BF",
        "BH",
        "BI",
        "BJ",
        "BM",
        "BO",
        "BS",
        "BT",
        "BW",
        "BZ",
        "CD",
        "CF",
        "CG",
        "CI",
        "CK",
        "CL",
        "CM",
        "CO",
        "CR",
        "CV",
        "DJ",
        "DM",
        "DO",
        "EC",
        "EG",
        "ER",
        "ET",
        "FJ",
        "FK",
        "GA",
        "GD",
        "GH",
        "GI",
        "GM",
        "GN",
        "GQ",
        "GT",
        "GW",
        "GY",
        "HK",
        "HN",
        "HT",
        "IE",
        "IQ",
        "IR",
        "JM",
        "JO",
        "KE",
        "KH",
        "KI",
        "KM",
        "KN",
        "KP",
        "KW",
        "KY",
        "LA",
        "LB",
        "LC",
        "LK",
        "LR",
        "LS",
        "LY",
        "ML",
        "MM",
        "MO",
        "MR",
        "MS",
        "MT",
        "MU",
        "MW",
        "MZ",
        "NA",
        "NE",
        "NG",
        "NI",
        "NP",
        "NR",
        "NU",
        "OM",
        "PA",
        "PE",
        "PF",
        "PY",
        "QA",
        "RW",
        "SA",
        "SB",
        "SC",
        "SD",
        "SL",
        "SN",
        "SO",
        "SR",
        "SS",
        "ST",
        "SV",
        "SY",
        "TC",
        "TD",
        "TG",
        "TL",
        "TO",
        "TT",
        "TV",
        "TZ",
        "UG",
        "UY",
        "VC",
        "VE",
        "VG",
        "VN",
        "VU",
        "WS",
        "XA",
        "XB",
        "XC",
        "XE",
        "XL",
        "XM",
        "XN",
        "XS",
        "YE",
        "ZM",
        "ZW"
    )

    /**
     * The helper itself, for callers that reach it as an instance.
     */
    val instance: AppHelper get() = this

    /**
     * Renaming the JVM getter to appList avoids a clash with the getAppList() method, which would
     * otherwise share its signature. Each read builds a new list.
     */
    val appList: ArrayList<ExternalApp>
        @JvmName("appList") get() = getAppList()

    /**
     * The value comes from the EVLERA entry of ExternalApp, the only entry getAppList returns.
     */
    fun getEvleraPackage(): String = ExternalApp.EVLERA.packageName

    fun getEvleraPackageName(): String = getEvleraPackage()

    /**
     * Whether the package is installed with a launch intent, as isAnyAppInstalled counts it.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean =
        context.packageManager.getLaunchIntentForPackage(packageName) != null

    fun isPackageInstalled(context: Context, packageName: String): Boolean = isAppInstalled(context, packageName)

    /**
     * Identical to openMarketApp, including the false result for a null package.
     */
    fun openStore(context: Context, packageName: String?, forcePlayStore: Boolean): Boolean =
        openMarketApp(context, packageName, forcePlayStore)

    /**
     * Both this and getStorageDirectory resolve through getImageDirectory, so they may return the
     * Pictures or the DCIM folder.
     */
    fun getPicturesDirectory(albumName: String?): File? = getImageDirectory(albumName)

    fun getStorageDirectory(albumName: String?): File? = getImageDirectory(albumName)

    /**
     * Parses in the device's locale and zone and throws on bad input, unlike convertDate.
     */
    fun parse(dateString: String, format: String): Date = parseDateDefault(dateString, format)
}

/*
 * Gathers device and screen helpers: a display name for the device, screen size in pixels,
 * dp-to-pixel conversion, orientation and thousands grouping. The Activity-based size getters read
 * window metrics on API 30 and later and fall back to deprecated display metrics below that. The
 * Context-based pair stores the first nonzero result in object-level fields shared by every
 * caller. Nothing shown resets those fields, so later calls keep returning the first value even
 * after a rotation or configuration change.
 */
package co.evlera.account.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowInsets
import android.view.WindowManager
import androidx.annotation.NonNull
import java.text.DecimalFormat
import java.util.Locale

object Tools {
    // Prefixes the model with the manufacturer unless the model already contains it
    val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // Example: manufacturer "Acme" with model "Acme X1" gives "Acme X1", and model "X1"
            // gives "Acme X1" too. The comparison ignores case.
            return if (model.lowercase(Locale.getDefault()).contains(manufacturer.lowercase(Locale.getDefault()))) {
                model
            } else manufacturer + " " + model
        }

    @Suppress("DEPRECATION")
    fun getScreenHeight(@NonNull activity: Activity): Int = if (VersionUtils.isOverAPI30) {
        // This height is the full window bounds, including system bars, whereas the width below
        // has the bar insets removed.
        activity.windowManager.currentWindowMetrics.bounds.height()
    } else {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.heightPixels
    }

    @Suppress("DEPRECATION")
    fun getScreenWidth(@NonNull activity: Activity): Int = if (VersionUtils.isOverAPI30) {
        activity.windowManager.currentWindowMetrics.run {
            val systemInsets = windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            // The insets are taken while ignoring visibility, so the bar sizes are subtracted even
            // when the bars are hidden.
            bounds.width() - systemInsets.left - systemInsets.right
        }
    } else {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.widthPixels
    }

    /**
     * Zero means not yet measured. If a measurement itself yields zero, the value is re-queried on
     * every call.
     */
    private var screenHeightCache = 0
    private var screenWidthCache = 0

    @Suppress("DEPRECATION")
    fun getScreenHeight(context: Context): Int {
        if (screenHeightCache == 0) {
            screenHeightCache = try {
                context.resources.displayMetrics.heightPixels
            } catch (e: Exception) {
                // Fallback when reading resources throws: the value is taken from the
                // WindowManager's default display instead.
                val metrics = DisplayMetrics()
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.getMetrics(metrics)
                metrics.heightPixels
            }
        }
        return screenHeightCache
    }

    @Suppress("DEPRECATION")
    fun getScreenWidth(context: Context): Int {
        if (screenWidthCache == 0) {
            screenWidthCache = try {
                context.resources.displayMetrics.widthPixels
            } catch (e: Exception) {
                val metrics = DisplayMetrics()
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.getMetrics(metrics)
                metrics.widthPixels
            }
        }
        return screenWidthCache
    }

    val deviceWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    fun getPXWithDP(context: Context, dp: Int): Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            context.resources.displayMetrics
    )

    val screenMode: Int
        get() = Resources.getSystem().configuration.orientation

    fun setCommaForThousand(number: Long): String {
        // Example: 1234567 becomes "1,234,567"; the grouping symbol follows the default locale.
        val formatter = DecimalFormat("#,###")
        return formatter.format(number)
    }
}

/*
 * Caches screen measurements in a process-wide singleton with no synchronization. displayMetrics
 * is filled in place from the default display through WindowManager, and the width and height
 * getters load it on demand, so no call order is required. The status bar height is looked up once
 * from the platform dimension resource and then reused.
 */
package app.util

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

object DisplayUtils {

    /**
     * This single mutable instance is overwritten in place. Once the width is non-zero, it is not
     * re-read after a rotation unless loadMetrics is called again.
     */
    val displayMetrics = DisplayMetrics()
    val screenSize = Point()
    var statusBarHeight: Int = 0
    var sizeReady = false

    @Suppress("DEPRECATION")
    fun updateDisplayMetrics(context: Context) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        display.getMetrics(displayMetrics)
    }

    fun dpToPx(context: Context, dp: Float): Int {

        // toInt truncates toward zero. At density 1.5, 3 dp gives 4.5, which returns 4.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
            .toInt()
    }

    fun getStatusBarHeight(context: Context): Int {
        // A missing resource stores 0, so the lookup runs again on every call until a positive
        // height is found.
        if (statusBarHeight <= 0) {
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            statusBarHeight = if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
        }
        return statusBarHeight
    }

    fun getScreenWidth(context: Context): Int {
        if (displayMetrics.widthPixels <= 0) updateDisplayMetrics(context)
        return displayMetrics.widthPixels
    }

    /**
     * The lock and the holder of the measured screen; the same object under the names callers use.
     */
    val instance: DisplayUtils get() = this

    val current: DisplayUtils get() = this

    val displaySize: Point get() = screenSize

    fun dp(context: Context, dp: Float): Int = dpToPx(context, dp)

    fun loadMetrics(context: Context) = updateDisplayMetrics(context)

    fun getScreenHeight(context: Context): Int {
        // Read only while the height is zero, as getScreenWidth does for the width.
        if (displayMetrics.heightPixels <= 0) updateDisplayMetrics(context)
        return displayMetrics.heightPixels
    }
}

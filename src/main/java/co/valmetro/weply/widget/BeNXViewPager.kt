/*
 * Gives a ViewPager whose swiping can be turned off: when pagingEnabled is false, both touch
 * methods return false, so the pager neither intercepts nor handles touches. When enabled, the
 * superclass handles them, and an IllegalArgumentException it throws is logged and treated as not
 * handled.
 */
package co.valmetro.weply.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.shop.common.log.Logger

public open class BeNXViewPager @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ViewPager(
        context,
        attrs
) {
    /**
     * Read on every touch event, so it can be switched at any time.
     */
    public var pagingEnabled: Boolean = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (pagingEnabled) {
            // A caught IllegalArgumentException ends as false, the same result as disabled paging.
            return try {
                super.onInterceptTouchEvent(event)
            } catch (exception: IllegalArgumentException) {
                Logger.log(exception.toString())
                false
            }
        }

        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (pagingEnabled) {
            return try {
                super.onTouchEvent(event)
            } catch (exception: IllegalArgumentException) {
                Logger.log(exception.toString())
                false
            }
        }

        return false
    }
}

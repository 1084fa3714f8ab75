package zoom

import android.content.Context
import android.graphics.RectF
import androidx.appcompat.widget.AppCompatImageView

/**
 * A gallery page's image. The pager (ImageViewPager) reads where the image is drawn, [bitmapRect],
 * and the view's own bounds, [viewRect], both in window coordinates, to let an image wider than
 * the screen keep a drag.
 */
class ZoomImageView(context: Context) : AppCompatImageView(context) {

    val bitmapRect: RectF?
        get() = drawable?.let { RectF(0f, 0f, it.intrinsicWidth.toFloat(), it.intrinsicHeight.toFloat()) }

    val viewRect: RectF
        get() = RectF(0f, 0f, width.toFloat(), height.toFloat())

    /** Moves both rectangles from view to window coordinates, the image through its matrix. */
    fun updateRect(bitmapRect: RectF?, viewRect: RectF) {
        val location = IntArray(2)
        getLocationInWindow(location)
        bitmapRect?.let {
            imageMatrix.mapRect(it)
            it.offset(location[0].toFloat(), location[1].toFloat())
        }
        viewRect.offset(location[0].toFloat(), location[1].toFloat())
    }
}

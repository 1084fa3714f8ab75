/*
 * Keeps horizontal drags on a zoomed image with the image instead of turning the page. For a
 * ZoomImageView, canScroll returns true while more than one pixel of the bitmap lies past the
 * view's edge on the side being dragged toward.
 */
package co.valmetro.weply.screen.shop.detail.images.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager as BasePager
import zoom.ZoomImageView

class ImageViewPager(context: Context, attrs: AttributeSet?) : BasePager(context, attrs) {

    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        return when (v) {
            is ZoomImageView -> {
                val imageView = v
                val bitmapRect = imageView.bitmapRect
                val imageViewRect = imageView.viewRect
                imageView.updateRect(bitmapRect, imageViewRect)
                val globalVisibleRect = Rect()
                imageView.getGlobalVisibleRect(globalVisibleRect)
                val shouldScroll =
                        bitmapRect != null
                                && if (bitmapRect.right >= globalVisibleRect.right.toFloat() && dx < 0) {
                            val scrollableX = Math.abs(bitmapRect.right - globalVisibleRect.right.toFloat())
                            scrollableX > 1.0f
                        } else {
                            val scrollableX = Math.abs(bitmapRect.left - imageViewRect.left)
                            scrollableX > 1.0f
                        }
                if (shouldScroll || super.canScroll(v, checkV, dx, x, y)) true
                else false
            }
            else -> super.canScroll(v, checkV, dx, x, y)
        }
    }
}

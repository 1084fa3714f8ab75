/*
 * Wraps another Drawable and, on each draw, moves it up by half the padded canvas height, down by
 * half the icon height, then down by half the spare room in a band as tall as the larger of the
 * icon and one text line. Alpha, opacity, colour filter and size all go to the wrapped drawable.
 */
package ui.spinner

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import co.valmetro.evlera.widget.BeNXTextView
import kotlin.math.max

/**
 * Moves the icon to the vertical center of the view's first text line.
 */
class BaselineIconDrawable(
    val view: BeNXTextView,
    val drawable: Drawable,
) : Drawable() {

    init {
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    override fun draw(canvas: Canvas) {
        val viewHeight = canvas.height - view.paddingTop - view.paddingBottom
        val verticalOffset = viewHeight / 2
        val iconVerticalOffset = (drawable.intrinsicHeight / 2)

        val metrics = view.paint.fontMetrics
        val height = (metrics.bottom - metrics.top).toInt()
        // minimumHeight is this Drawable's own, which by default follows getIntrinsicHeight below.
        val baseLine = max(minimumHeight, height)

        canvas.save()
        canvas.translate(0f, ((-verticalOffset + iconVerticalOffset) + (baseLine - drawable.intrinsicHeight) / 2).toFloat())

        drawable.state = view.drawableState
        drawable.draw(canvas)

        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun getOpacity(): Int {
        return drawable.opacity
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    override fun getIntrinsicWidth(): Int {
        return drawable.intrinsicWidth
    }

    override fun getIntrinsicHeight(): Int {
        return drawable.intrinsicHeight
    }
}

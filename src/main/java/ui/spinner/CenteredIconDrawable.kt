/*
 * Wraps another Drawable and, on each draw, moves it up by half the padded canvas height less half
 * the icon height, using the host text view's current drawable state. Bounds are set once to the
 * icon's intrinsic size, and alpha, opacity, colour filter and size go to the wrapped drawable.
 */
package ui.spinner

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import co.valmetro.evlera.widget.BeNXTextView

/** Moves the icon from the vertical center to the top of the view's content. */
class CenteredIconDrawable(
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
        // Odd heights round up: 25 gives 13, so with content height 80 the shift is -40 + 13 =
        // -27.
        val iconHalfHeight = (drawable.intrinsicHeight / 2).let { if (drawable.intrinsicHeight.rem(2) > 0) it + 1 else it }

        canvas.save()
        canvas.translate(0f, ((-verticalOffset + iconHalfHeight).toFloat()))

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

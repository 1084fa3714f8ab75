/*
 * Wraps another Drawable for a checkbox view and, on each draw, moves it up by half the padded
 * canvas height less half its own height. Bounds stay at the intrinsic size set at construction,
 * and alpha, opacity, colour filter and size all delegate to the wrapped icon.
 */
package ui.spinner

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import co.valmetro.evlera.widget.BeNXCheckBoxView

/** Moves the icon from the vertical center to the top of the view's content. */
class CheckBoxIconDrawable(
    val view: BeNXCheckBoxView,
    val drawable: Drawable,
) : Drawable() {

    init {
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    override fun draw(canvas: Canvas) {
        val viewHeight = canvas.height - view.paddingTop - view.paddingBottom
        val verticalOffset = viewHeight / 2
        val iconHalfHeight = (drawable.intrinsicHeight / 2).let { if (drawable.intrinsicHeight.rem(2) > 0) it + 1 else it }

        canvas.save()
        canvas.translate(0f, ((-verticalOffset + iconHalfHeight).toFloat()))

        // Copied on every draw because this wrapper forwards no state changes, so checked or
        // pressed looks come only from here.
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

/*
 * Wraps another Drawable and, on each draw, shifts it right so that icon, drawable padding and
 * measured text, taken as one block, sit centred across the padded canvas width. Alpha, opacity,
 * colour filter and size are forwarded to the wrapped icon.
 */
package ui.spinner

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import co.valmetro.evlera.widget.BeNXTextView

/** Shifts the icon so that icon and text together are centered horizontally. */
class TextCenteredDrawable(
    val view: BeNXTextView,
    val drawable: Drawable,
) : Drawable() {

    init {
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    override fun draw(canvas: Canvas) {
        val halfWidth = canvas.width - view.paddingStart - view.paddingEnd
        val textWidth = view.paint.measureText(view.text.toString())
        val iconWidth = drawable.intrinsicWidth
        val space = view.compoundDrawablePadding
        val width = iconWidth + textWidth + space

        canvas.save()
        // Example: content 260, icon 24, text 120, padding 8 give (260 - 152) / 2 = 54; a block
        // wider than the content gives a negative, leftward shift.
        canvas.translate((halfWidth - width) / 2, 0f)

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

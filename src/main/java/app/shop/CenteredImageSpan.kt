package app.shop

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image in a line of text, centred on the line's height and moved down by [offset] pixels.
 * [alignment] is handed to ImageSpan.
 */
class CenteredImageSpan(drawable: Drawable, alignment: Int, val offset: Int) : ImageSpan(drawable, alignment) {
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val image = drawable
        canvas.save()
        canvas.translate(x, (top + bottom - image.bounds.height()) / 2f + offset)
        image.draw(canvas)
        canvas.restore()
    }
}

package app.shop

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws the shop's name beside the artist's as a rounded label: [textColor] on [backgroundColor],
 * corners of [cornerRadius], [margin] before it, [padding] on each side and [height] tall,
 * centred on the line.
 */
class ArtistNameSpan(
    val backgroundColor: Int,
    val textColor: Int,
    val cornerRadius: Float,
    val margin: Float,
    val padding: Int,
    val height: Int,
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (margin + padding * 2 + paint.measureText(text, start, end)).toInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val width = paint.measureText(text, start, end) + padding * 2
        val centre = (top + bottom) / 2f
        val rect = RectF(x + margin, centre - height / 2f, x + margin + width, centre + height / 2f)
        val color = paint.color
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, rect.left + padding, y.toFloat(), paint)
        paint.color = color
    }
}

/*
 * Gives a text view whose left and right compound drawables can be drawn shifted: centred on the
 * first text line, pinned to the top, or, on the left only, moved right to centre with the text
 * horizontally. Three boolean flags choose the shift, and the Drawable overload of
 * setCompoundDrawablesWithIntrinsicBounds reads them to wrap each side drawable in one inner
 * wrapper class. Each flag setter changes its flag first, then re-sets the current drawables
 * unwrapped so that the override wraps them again. Each wrapper reads the outer view's padding,
 * paint, text and state at draw time and translates the canvas before drawing the inner drawable.
 */
package co.valmetro.weply.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import co.valmetro.weply.R

/**
 * 드로어블 커스텀 처리를 위해서 상속받아 생성
 */

public open class BeNXTextView : androidx.appcompat.widget.AppCompatTextView {
    /**
     * Each constructor calls initAttributes after super returns; with no AttributeSet,
     * initAttributes does nothing and all flags stay off.
     */
    public constructor(context: Context)
            : super(context, null, android.R.attr.textViewStyle) {

        initAttributes(context, null)
    }

    public constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs, android.R.attr.textViewStyle) {

        initAttributes(context, attrs)
    }

    public constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {

        initAttributes(context, attrs)
    }

    /**
     * When on, the override wraps left and right drawables in FirstLineFixedDrawable; this flag
     * takes precedence over topFixed and wrapLeft.
     */
    private var firstLineFixed: Boolean = false

    /**
     * When on and firstLineFixed is off, left and right drawables are wrapped in TopFixedDrawable.
     */
    private var topFixed: Boolean = false

    /**
     * Peels exactly one wrapper layer, which is enough because the override only ever adds one;
     * null and plain drawables come back unchanged.
     */
    private fun unwrapped(drawable: Drawable?): Drawable? = when (drawable) {
        is FirstLineFixedDrawable -> drawable.wrapped
        is TopFixedDrawable -> drawable.wrapped
        is WrapLeftDrawable -> drawable.wrapped
        else -> drawable
    }

    public fun setDrawableCompatLeftAndRightFixedFirstLine(fixed: Boolean): Unit {
        if (firstLineFixed == fixed) {
            return
        }

        // The flag must change before re-setting, because the override reads it to decide how to
        // wrap. Enabling hands the current drawables back, unwrapped, to be wrapped. Disabling hands back the
        // inner drawable, so it is stored plain or under another active flag.
        firstLineFixed = fixed

        // The array is ordered left, top, right, bottom; top and bottom are never wrapped, so they
        // pass through as they are.
        val drawables = compoundDrawables

        val left: Drawable?
        val top: Drawable?
        val right: Drawable?
        val bottom: Drawable?

        if (fixed) {
            left = unwrapped(drawables[0])
            top = drawables[1]
            right = unwrapped(drawables[2])
            bottom = drawables[3]
        } else {
            left = drawables[0].let { if (it is FirstLineFixedDrawable) it.wrapped else it }
            right = drawables[2].let { if (it is FirstLineFixedDrawable) it.wrapped else it }
            top = drawables[1]
            bottom = drawables[3]
        }

        setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
    }

    public fun setDrawableCompatLeftAndRightTop(fixed: Boolean): Unit {
        if (topFixed == fixed) {
            return
        }

        // As in the first-line setter the flag changes first, but both ways the drawables go back
        // unwrapped, for the override to wrap them under whichever flag is now active.
        topFixed = fixed

        val drawables = compoundDrawables
        // While firstLineFixed is on, this re-set produces first-line wrappers again, so toggling
        // topFixed only becomes visible once firstLineFixed is off.
        setCompoundDrawablesWithIntrinsicBounds(unwrapped(drawables[0]), drawables[1], unwrapped(drawables[2]), drawables[3])
    }

    /**
     * Lowest in precedence: it applies only when both other flags are off, and only to the left
     * drawable.
     */
    private var wrapLeft: Boolean = false

    public fun setDrawableCompatLeftWrap(wrap: Boolean): Unit {
        if (wrapLeft == wrap) {
            return
        }

        // The same as the top setter, for WrapLeftDrawable, which the override puts on the left
        // side only.
        wrapLeft = wrap

        val drawables = compoundDrawables
        setCompoundDrawablesWithIntrinsicBounds(unwrapped(drawables[0]), drawables[1], unwrapped(drawables[2]), drawables[3])
    }

    /**
     * Sets the XML-declared drawables first, then applies the three flags, so every flag setter
     * finds drawables already in place to re-wrap.
     */
    public fun initAttributes(context: Context, attrs: AttributeSet?): Unit {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.app)

            if (typedArray != null) {
                // A resource id of 0 means that side has no drawable.
                val leftDrawable = typedArray.getResourceId(4, 0)
                val topDrawable = typedArray.getResourceId(7, 0)
                val rightDrawable = typedArray.getResourceId(6, 0)
                val bottomDrawable = typedArray.getResourceId(1, 0)

                // Skipping the call when all four are 0 keeps any drawables the super constructor
                // already set, which a call with four zeros would clear.
                if (
                        leftDrawable != 0 ||
                        topDrawable != 0 ||
                        rightDrawable != 0 ||
                        bottomDrawable != 0
                ) {
                    setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
                }
            }

            // Flags are applied in precedence order; whichever of them ends up true, the override
            // keeps firstLineFixed over topFixed over wrapLeft.
            setDrawableCompatLeftAndRightFixedFirstLine(typedArray.getBoolean(2, false))

            setDrawableCompatLeftAndRightTop(typedArray.getBoolean(3, false))

            setDrawableCompatLeftWrap(typedArray.getBoolean(5, false))

            // Recycled only after every attribute has been read.
            typedArray.recycle()
        }
    }

    /**
     * Resolves ids through AppCompatResources, with 0 becoming null, then hands the drawables to
     * the Drawable overload so they are wrapped as well.
     */
    override fun setCompoundDrawablesWithIntrinsicBounds(left: Int, top: Int, right: Int, bottom: Int): Unit {
        val context = context

        val leftDrawable = if (left != 0) AppCompatResources.getDrawable(context, left) else null
        val topDrawable = if (top != 0) AppCompatResources.getDrawable(context, top) else null
        val rightDrawable = if (right != 0) AppCompatResources.getDrawable(context, right) else null
        val bottomDrawable = if (bottom != 0) AppCompatResources.getDrawable(context, bottom) else null

        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
    }

    /**
     * Single point where wrapping happens; every path that sets compound drawables through either
     * overload passes here. Null sides stay null, and top and bottom are never wrapped.
     */
    override fun setCompoundDrawablesWithIntrinsicBounds(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?): Unit {
        val fixedLeft = if (left != null) when {
            firstLineFixed -> FirstLineFixedDrawable(left)
            topFixed -> TopFixedDrawable(left)
            wrapLeft -> WrapLeftDrawable(left)
            else -> left
        } else null

        val fixedRight = if (right != null) when {
            firstLineFixed -> FirstLineFixedDrawable(right)
            topFixed -> TopFixedDrawable(right)
            else -> right
        } else null

        super.setCompoundDrawablesWithIntrinsicBounds(fixedLeft, top, fixedRight, bottom)
    }

    /**
     * Holds the last value passed to setMaxLines; it stays 0 until setMaxLines is called on this
     * class.
     */
    var currentMaxLines: Int = 0

    /**
     * Records the value before the superclass applies it.
     */
    override fun setMaxLines(maxlines: Int): Unit {
        currentMaxLines = maxlines
        super.setMaxLines(maxlines)
    }

    override fun setTypeface(typeface: Typeface?): Unit {
        super.setTypeface(typeface)
    }

    /**
     * Inner class because draw reads the outer view's padding, paint and drawableState.
     */
    private inner class FirstLineFixedDrawable(val wrapped: Drawable) : Drawable() {
        init {
            // Bounds of both the wrapper and the inner drawable are fixed at their intrinsic size;
            // draw moves the content by translating the canvas, not by changing bounds.
            wrapped.setBounds(0, 0, wrapped.intrinsicWidth, wrapped.intrinsicHeight)
            setBounds(0, 0, wrapped.intrinsicWidth, wrapped.intrinsicHeight)
        }

        override fun draw(canvas: Canvas): Unit {
            // 뷰의 가운데 (view height - padding) / 2
            val centerY = (canvas.height - paddingTop - paddingBottom) / 2

            // drawable의 가운데 drawable image height / 2
            val centerDrawableY = wrapped.intrinsicHeight / 2

            // 폰트 한줄의 높이
            val paint = paint
            // Line height is the font's full extent, bottom minus top, truncated to an int.
            val textStartLineHeight = (paint.fontMetrics.bottom - paint.fontMetrics.top).toInt()

            // 첫 줄의 가운데로 위치시킴 -(뷰의 가운데) + drawable의 가운데 + (첫줄 height - drawable height) / 2
            val moveY = -centerY + centerDrawableY + (textStartLineHeight - wrapped.intrinsicHeight) / 2

            // Example: canvas height 100 with paddings 10 and 10 gives centerY 40; a 24 px
            // drawable gives 12; a 30 px line adds (30 - 24) / 2 = 3, so moveY = -40 + 12 + 3 =
            // -25, drawing 25 px higher. Save and restore confine the translation to this
            // drawable.
            canvas.save()

            // moveY 만큼 이동
            canvas.translate(0f, moveY.toFloat())

            // Copies the view's current state onto the inner drawable before each draw, so
            // stateful drawables follow the view's state.
            wrapped.setState(drawableState)
            wrapped.draw(canvas)

            canvas.restore()
        }

        /**
         * Alpha, colour filter, opacity and intrinsic size all pass to the inner drawable, so
         * tinting or sizing the wrapper acts on it.
         */
        override fun setAlpha(alpha: Int): Unit {
            wrapped.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?): Unit {
            wrapped.colorFilter = colorFilter
        }

        override fun getOpacity(): Int =
                wrapped.opacity

        override fun getIntrinsicHeight(): Int =
                wrapped.intrinsicHeight

        override fun getIntrinsicWidth(): Int =
                wrapped.intrinsicWidth
    }

    /**
     * Like FirstLineFixedDrawable, but without the first-line term, and its half height rounds up:
     * a 25 px drawable gives 12 + 1 = 13.
     */
    private inner class TopFixedDrawable(val wrapped: Drawable) : Drawable() {
        init {
            wrapped.setBounds(0, 0, wrapped.intrinsicWidth, wrapped.intrinsicHeight)
            setBounds(0, 0, wrapped.intrinsicWidth, wrapped.intrinsicHeight)
        }

        override fun draw(canvas: Canvas): Unit {
            // 뷰의 가운데 (view height - padding) / 2
            val centerY = (canvas.height - paddingTop - paddingBottom) / 2

            // drawable의 가운데 drawable image height / 2
            val centerDrawableY = wrapped.intrinsicHeight / 2 + if (wrapped.intrinsicHeight % 2 > 0) 1 else 0

            // 상단에서 centerY 만큼 이동
            val moveY = -centerY + centerDrawableY

            // Example: canvas height 100, paddings 10 and 10, drawable 25 px: moveY = -40 + 13 =
            // -27.
            canvas.save()

            // moveY 만큼 이동
            canvas.translate(0f, moveY.toFloat())

            wrapped.setState(drawableState)
            wrapped.draw(canvas)

            canvas.restore()
        }

        override fun setAlpha(alpha: Int): Unit {
            wrapped.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?): Unit {
            wrapped.colorFilter = colorFilter
        }

        override fun getOpacity(): Int =
                wrapped.opacity

        override fun getIntrinsicHeight(): Int =
                wrapped.intrinsicHeight

        override fun getIntrinsicWidth(): Int =
                wrapped.intrinsicWidth
    }

    /**
     * Only the left side is ever wrapped in this; the text is measured on one line from
     * text.toString(), so wrapped text is measured as if it were unbroken.
     */
    private inner class WrapLeftDrawable(val wrapped: Drawable) : Drawable() {
        init {
            wrapped.setBounds(0, 0, wrapped.intrinsicWidth, wrapped.intrinsicHeight)
            setBounds(0, 0, wrapped.intrinsicWidth, wrapped.intrinsicHeight)
        }

        override fun draw(canvas: Canvas): Unit {
            // 뷰의 가운데 (view width - padding) / 2
            val centerX = (canvas.width - paddingStart - paddingEnd) / 2f

            // 내용 가운데 (drawable width + text width + drawable padding) / 2
            val contentWidth = wrapped.intrinsicWidth + paint.measureText(text.toString()) + compoundDrawablePadding

            // 좌측에서 centerX 만큼 이동
            val moveX = centerX - contentWidth / 2

            // Example: width 300 with start and end paddings of 20 gives centerX 130; drawable 24
            // + text 100 + padding 8 = 132, so moveX = 130 - 66 = 64 px to the right.
            canvas.save()

            // moveX 만큼 이동
            canvas.translate(moveX, 0F)

            wrapped.setState(drawableState)
            wrapped.draw(canvas)

            canvas.restore()
        }

        override fun setAlpha(alpha: Int): Unit {
            wrapped.alpha = alpha
        }

        override fun setColorFilter(cf: ColorFilter?): Unit {
            wrapped.colorFilter = cf
        }

        override fun getOpacity(): Int =
                wrapped.opacity

        override fun getIntrinsicHeight(): Int =
                wrapped.intrinsicHeight

        override fun getIntrinsicWidth(): Int =
                wrapped.intrinsicWidth
    }
}

/*
 * A text view that can wrap its side compound drawables in one of three wrapper drawables chosen
 * by three boolean modes, and can draw a small mark just past the end of its last text line. The
 * Drawable overload of setCompoundDrawablesWithIntrinsicBounds is the only place wrapping happens:
 * first-line mode wins over top mode, top wins over left-wrap, and left-wrap touches only the left
 * side. Each mode setter updates its flag, unwraps where needed and re-applies the current
 * drawables so the override wraps them again. The mark widens the measured width and is painted
 * before the text.
 */
package co.valmetro.evlera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util.DisplayUtils
import co.valmetro.weply.R
import ui.spinner.BaselineIconDrawable
import ui.spinner.CenteredIconDrawable
import ui.spinner.Styleable
import ui.spinner.TextCenteredDrawable
import kh.ViewFinder

open class BeNXTextView: AppCompatTextView {

    /**
     * These three flags are read by the Drawable setter on every call, so a change takes effect
     * only once the drawables are re-applied.
     */
    private var fixedDrawableForLeftAndRightFirstLine = false
    private var fixedDrawableForLeftAndRightTop = false
    private var fixedDrawableForLeftWrap = false

    private var markDrawable: Drawable? = null // 마크 드로어블
    private var markWidth: Int = 0 // 마크 크기
    private var markMargin: Int = 0 // 마크 마진

    private var markVisible: Boolean = false // 마크 표시 여부

    /**
     * Every constructor runs init, so the mark values are in place whether the view is inflated or
     * built in code.
     */
    constructor(context: Context): super(context, null) { this.init(context, null) }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) { this.init(context, attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) { this.init(context, attrs) }

    fun init(context: Context, attrs: AttributeSet?) {
        this.markDrawable = ViewFinder.getDrawable(context, R.drawable.shape_oval_solid_brandmintsolid_s5)
        // The mark is a square 5dp on each side, placed 2dp after the text.
        this.markWidth = DisplayUtils.dpToPx(context, 5f)
        this.markMargin = DisplayUtils.dpToPx(context, 2f)

        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, Styleable.attrs)
            // Each setter returns early when its value is false, since that equals the initial
            // flag. First-line is set before the other two modes, so when it is on, those setters
            // only record their flags.
            this.setDrawableCompatLeftAndRightFixedFirstLine(styledAttributes.getBoolean(3, false))
            this.setDrawableCompatLeftAndRightTop(styledAttributes.getBoolean(4, false))
            this.setDrawableCompatLeftWrap(styledAttributes.getBoolean(5, false))
            // No invalidate is needed here because the view has not been drawn yet.
            this.markVisible = styledAttributes.getBoolean(2, false)
            styledAttributes.recycle()
        }
    }

    fun setMarkVisible(visible: Boolean) {
        this.markVisible = visible
        invalidate()
    }

    fun setDrawableCompatLeftAndRightFixedFirstLine(fixed: Boolean) {
        // Returning on an unchanged value keeps the drawables from being wrapped twice.
        if (fixedDrawableForLeftAndRightFirstLine == fixed) return
        fixedDrawableForLeftAndRightFirstLine = fixed

        val drawables = compoundDrawables

        // 좌우 첫라인 주변 center
        if (fixed) {
            // Another mode's wrapper is taken off, so the first-line wrapper holds the plain drawable.
            setCompoundDrawablesWithIntrinsicBounds(
                drawables[0].let { if (it is CenteredIconDrawable) it.drawable else if (it is TextCenteredDrawable) it.drawable else it },
                drawables[1],
                drawables[2].let { if (it is CenteredIconDrawable) it.drawable else it },
                drawables[3]
            )
        }
        else {
            // reset condition
            val left = drawables[0].let { if (it is BaselineIconDrawable) it.drawable else it }
            val right = drawables[2].let { if (it is BaselineIconDrawable) it.drawable else it }
            setCompoundDrawablesWithIntrinsicBounds(left, drawables[1], right, drawables[3])
        }
    }

    fun setDrawableCompatLeftAndRightTop(fixed: Boolean) {
        // The flag is stored even when first-line mode blocks the re-apply, so the override
        // honours it once first-line mode is turned off.
        if (fixedDrawableForLeftAndRightTop == fixed) return
        fixedDrawableForLeftAndRightTop = fixed
        // The first-line wrapper takes priority, so the sides keep their current wrapping.
        if (fixedDrawableForLeftAndRightFirstLine) return

        val drawables = compoundDrawables

        // 좌우 상단 center
        if (fixed) {
            // With the flag now true and first-line mode off, the override wraps left and right in
            // CenteredIconDrawable.
            setCompoundDrawablesWithIntrinsicBounds(
                drawables[0],
                drawables[1],
                drawables[2],
                drawables[3]
            )
        }
        else {
            // reset condition
            val left = drawables[0].let { if (it is CenteredIconDrawable) it.drawable else it }
            // With top mode off, the override may still wrap the left side in TextCenteredDrawable
            // if left-wrap is on.
            val right = drawables[2].let { if (it is CenteredIconDrawable) it.drawable else it }
            setCompoundDrawablesWithIntrinsicBounds(left, drawables[1], right, drawables[3])
        }
    }

    fun setDrawableCompatLeftWrap(fixed: Boolean) {
        if (fixedDrawableForLeftWrap == fixed) return
        fixedDrawableForLeftWrap = fixed
        // The first-line wrapper takes priority, so the sides keep their current wrapping.
        if (fixedDrawableForLeftAndRightFirstLine) return

        val drawables = compoundDrawables

        // 좌측 wrap
        if (fixed) {
            // Only the left side is affected; the override wraps it in TextCenteredDrawable unless
            // top mode is also on.
            setCompoundDrawablesWithIntrinsicBounds(
                drawables[0],
                drawables[1],
                drawables[2],
                drawables[3]
            )
        }
        else {
            // reset condition
            val left = drawables[0].let { if (it is TextCenteredDrawable) it.drawable else it }
            setCompoundDrawablesWithIntrinsicBounds(left, drawables[1], drawables[2], drawables[3])
        }
    }

    /**
     * The mark goes after the last line's right edge: with lineRight 100, a margin of 4px and
     * compoundPaddingLeft 10, xPos is 114, and a 10px mark spans 114 to 124, aligned with that
     * line's top plus paddingTop. It is drawn before super.onDraw, so the text paints over any
     * overlap.
     */
    final override fun onDraw(canvas: Canvas?) {
        // mark draw
        if (canvas != null && this.markVisible) {
            val xPos = layout.getLineRight(layout.lineCount - 1).toInt() + this.markMargin + compoundPaddingLeft
            val yPos = layout.getLineTop(layout.lineCount - 1) + paddingTop
            this.markDrawable?.setBounds(xPos, yPos, xPos + this.markWidth, yPos + this.markWidth)
            this.markDrawable?.draw(canvas)
        }

        super.onDraw(canvas)
    }

    /**
     * The mark's margin and width are added after the normal measure, so a width of 200 with a 4px
     * margin and a 10px mark becomes 214; the height is unchanged.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (this.markVisible) {
            setMeasuredDimension(measuredWidth + this.markMargin + this.markWidth, measuredHeight)
        }
    }

    override fun setMaxLines(maxlines: Int) {
        super.setMaxLines(maxlines)
    }

    final override fun setCompoundDrawablesWithIntrinsicBounds(left: Int, top: Int, right: Int, bottom: Int) {
        setCompoundDrawablesWithIntrinsicBounds(
            if (left != 0) ViewFinder.getDrawable(context, left) else null,
            if (top != 0) ViewFinder.getDrawable(context, top) else null,
            if (right != 0) ViewFinder.getDrawable(context, right) else null,
            if (bottom != 0) ViewFinder.getDrawable(context, bottom) else null
        )
    }

    /**
     * Only the first true mode in each when is applied. With first-line and left-wrap both on,
     * left becomes BaselineIconDrawable. Right has no left-wrap branch, so with only left-wrap on
     * it stays plain.
     */
    final override fun setCompoundDrawablesWithIntrinsicBounds(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawablesWithIntrinsicBounds(
            when {
                left == null -> null
                fixedDrawableForLeftAndRightFirstLine -> BaselineIconDrawable(this, left)
                fixedDrawableForLeftAndRightTop -> CenteredIconDrawable(this, left)
                fixedDrawableForLeftWrap -> TextCenteredDrawable(this, left)
                else -> left
            },
            top,
            when {
                right == null -> null
                fixedDrawableForLeftAndRightFirstLine -> BaselineIconDrawable(this, right)
                fixedDrawableForLeftAndRightTop -> CenteredIconDrawable(this, right)
                else -> right
            },
            bottom
        )
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
    }

}

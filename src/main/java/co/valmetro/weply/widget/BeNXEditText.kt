/*
 * Edit text that takes compound drawables from XML attributes and loads drawables by resource id
 * through AppCompatResources. Every constructor runs applyStyleAttributes, which reads four side
 * ids from the app styleable and applies them through the int overload of
 * setCompoundDrawablesWithIntrinsicBounds. Two extra setters swap the left or the right drawable
 * alone and keep the others.
 */
package co.valmetro.weply.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText

import co.valmetro.weply.R

open class BeNXEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        applyStyleAttributes(context, null)
    }

    /**
     * Falls back to the AppCompat edit text style as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, androidx.appcompat.R.attr.editTextStyle) {
        applyStyleAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyStyleAttributes(context, attrs)
    }

    /**
     * An id of 0 clears that side; other ids resolve through AppCompatResources, which can also
     * load vector drawables on older platform versions.
     */
    override fun setCompoundDrawablesWithIntrinsicBounds(left: Int, top: Int, right: Int, bottom: Int) {
        val lDraw = if (left != 0) AppCompatResources.getDrawable(context, left) else null
        val tDraw = if (top != 0) AppCompatResources.getDrawable(context, top) else null
        val rDraw = if (right != 0) AppCompatResources.getDrawable(context, right) else null
        val bDraw = if (bottom != 0) AppCompatResources.getDrawable(context, bottom) else null

        setCompoundDrawablesWithIntrinsicBounds(lDraw, tDraw, rDraw, bDraw)
    }

    /**
     * Replaces only the left drawable and keeps top, right and bottom from compoundDrawables,
     * which is ordered left, top, right, bottom; an id of 0 removes the left one.
     */
    fun setCompoundDrawablesWithIntrinsicLeft(left: Int) {
        val drawables = compoundDrawables
        val lDraw = if (left != 0) AppCompatResources.getDrawable(context, left) else null

        setCompoundDrawablesWithIntrinsicBounds(lDraw, drawables[1], drawables[2], drawables[3])
    }

    /**
     * Replaces only the right drawable (index 2) and keeps the others; an id of 0 removes it.
     */
    fun setCompoundDrawablesWithIntrinsicRight(right: Int) {
        val drawables = compoundDrawables
        val rDraw = if (right != 0) AppCompatResources.getDrawable(context, right) else null

        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], rDraw, drawables[3])
    }

    override fun setTypeface(tf: Typeface?) {

        super.setTypeface(tf)
    }

    private fun applyStyleAttributes(context: Context, set: AttributeSet?) {
        set?.let {
            context.obtainStyledAttributes(it, R.styleable.app).also { a ->
                a?.let {
                    val setDrawableLeft = a.getResourceId(4, 0)
                    val setDrawableTop = a.getResourceId(7, 0)
                    val setDrawableRight = a.getResourceId(6, 0)
                    val setDrawableBottom = a.getResourceId(1, 0)
                    // Applies only when at least one side was given, so a view without these
                    // attributes keeps its drawables.
                    if (setDrawableLeft != 0 || setDrawableTop != 0 || setDrawableRight != 0 || setDrawableBottom != 0) {
                        setCompoundDrawablesWithIntrinsicBounds(setDrawableLeft, setDrawableTop, setDrawableRight, setDrawableBottom)
                    }
                }
            }.recycle()
        }
    }
}

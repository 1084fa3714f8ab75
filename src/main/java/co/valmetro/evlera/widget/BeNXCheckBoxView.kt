/*
 * A checkbox that can wrap its left and right compound drawables in CheckBoxIconDrawable, under
 * one boolean flag set from a styled attribute at inflation or through
 * setDrawableCompatLeftAndRightTop. The Drawable overload of
 * setCompoundDrawablesWithIntrinsicBounds reads that flag on each call, and the resource-id
 * overload resolves ids through ViewFinder and passes them to it, so both paths wrap in the same
 * way. Turning the flag on re-applies the current drawables so they get wrapped; turning it off
 * unwraps them first.
 */
package co.valmetro.evlera.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import ui.spinner.CheckBoxIconDrawable
import ui.spinner.Styleable
import androidx.appcompat.widget.AppCompatCheckBox as BaseCheckBox
import kh.ViewFinder

class BeNXCheckBoxView: BaseCheckBox {

    private var fixedDrawableForLeftAndRightTop = false

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, Styleable.attrs)
            // The attribute at index 4 defaults to false, which equals the initial flag, so
            // without it the setter returns at once and nothing is re-applied.
            setDrawableCompatLeftAndRightTop(styledAttributes.getBoolean(4, false))
            styledAttributes.recycle()
        }
    }

    fun setDrawableCompatLeftAndRightTop(fixed: Boolean) {
        // Returning on an unchanged value keeps a second call with true from wrapping an already
        // wrapped CheckBoxIconDrawable again.
        if (fixedDrawableForLeftAndRightTop == fixed) return
        fixedDrawableForLeftAndRightTop = fixed

        val drawables = compoundDrawables

        // 좌우 상단 center
        if (fixed) {
            // The array is passed back unchanged; since the flag is already true, the overridden
            // setter wraps left and right on the way through.
            setCompoundDrawablesWithIntrinsicBounds(
                drawables[0],
                drawables[1],
                drawables[2],
                drawables[3])
        }
        else {
            // reset condition
            val left = drawables[0].let { if (it is CheckBoxIconDrawable) it.drawable else it }
            // The flag is already false here, so the override passes these unwrapped drawables
            // through as they are.
            val right = drawables[2].let { if (it is CheckBoxIconDrawable) it.drawable else it }
            setCompoundDrawablesWithIntrinsicBounds(left, drawables[1], right, drawables[3])
        }
    }

    /**
     * A zero id clears that side; any other id is resolved through ViewFinder and sent on to the
     * Drawable overload below.
     */
    override fun setCompoundDrawablesWithIntrinsicBounds(left: Int, top: Int, right: Int, bottom: Int) {
        setCompoundDrawablesWithIntrinsicBounds(
            if (left != 0) ViewFinder.getDrawable(context, left) else null,
            if (top != 0) ViewFinder.getDrawable(context, top) else null,
            if (right != 0) ViewFinder.getDrawable(context, right) else null,
            if (bottom != 0) ViewFinder.getDrawable(context, bottom) else null
        )
    }

    /**
     * Top and bottom are never wrapped, and a null side stays null whatever the flag.
     */
    override fun setCompoundDrawablesWithIntrinsicBounds(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawablesWithIntrinsicBounds(
            left?.let { if (fixedDrawableForLeftAndRightTop) CheckBoxIconDrawable(this, it) else it },
            top,
            right?.let { if (fixedDrawableForLeftAndRightTop) CheckBoxIconDrawable(this, it) else it },
            bottom
        )
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
    }

}

/*
 * An edit text whose compound drawables are set by resource id, each resolved through ViewFinder,
 * with 0 meaning no drawable on that side. The left and right helpers read the current four
 * drawables and replace only their own side.
 */
package co.valmetro.evlera.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import kh.ViewFinder

open class BeNXEditText: AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    fun setCompoundDrawablesWithIntrinsicLeft(resId: Int) {
        // compoundDrawables is ordered left, top, right, bottom, so indexes 1 to 3 keep the other
        // sides as they are.
        val drawables = compoundDrawables
        setCompoundDrawablesWithIntrinsicBounds(
            if (resId != 0) ViewFinder.getDrawable(context, resId) else null,
            drawables[1],
            drawables[2],
            drawables[3]
        )
    }

    fun setCompoundDrawablesWithIntrinsicRight(resId: Int) {
        // Here indexes 0, 1 and 3 are kept and only the right side (index 2) is replaced.
        val drawables = compoundDrawables
        setCompoundDrawablesWithIntrinsicBounds(
            drawables[0],
            drawables[1],
            if (resId != 0) ViewFinder.getDrawable(context, resId) else null,
            drawables[3]
        )
    }

    /**
     * Being final, subclasses cannot change how ids are turned into drawables here.
     */
    final override fun setCompoundDrawablesWithIntrinsicBounds(left: Int, top: Int, right: Int, bottom: Int) {
        setCompoundDrawablesWithIntrinsicBounds(
            if (left != 0) ViewFinder.getDrawable(context, left) else null,
            if (top != 0) ViewFinder.getDrawable(context, top) else null,
            if (right != 0) ViewFinder.getDrawable(context, right) else null,
            if (bottom != 0) ViewFinder.getDrawable(context, bottom) else null
        )
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
    }

}

/*
 * A radio button whose resource-id drawable setter resolves each non-zero id through ViewFinder
 * and passes the drawables to the Drawable overload, with a zero id clearing that side.
 */
package co.valmetro.evlera.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import kh.ViewFinder

class BeNXRadioButton: AppCompatRadioButton {

    /**
     * Creating it from code passes null attributes, so the one-argument path reads no styled
     * values.
     */
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    override fun setCompoundDrawablesWithIntrinsicBounds(left: Int, top: Int, right: Int, bottom: Int) {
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

/*
 * Lets a checked text view take start, top, end and bottom drawables from layout attributes and
 * loads each one through ViewFinder.getDrawable. Only the two- and three-argument constructors
 * read the attributes. Any caller of the resource-id setter goes through the same loading path.
 */
package co.evlera.account.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import co.evlera.account.R
import drawables.ViewFinder
import androidx.appcompat.widget.AppCompatCheckedTextView

open class GeneralCheckedTextView : AppCompatCheckedTextView {

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyledAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        applyStyledAttributes(context, attrs)
    }

    /**
     * Resource ids default to 0, which here means no drawable. The setter is called only when at
     * least one side has an id, so a view with none keeps its existing drawables.
     */
    private fun applyStyledAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.EvleraAccount
        )

        if (typedArray != null) {
            val left: Int = typedArray.getResourceId(
                R.styleable.EvleraAccount_drawableStartCompat,
                0
            )
            val top: Int = typedArray.getResourceId(
                R.styleable.EvleraAccount_drawableTopCompat,
                0
            )
            val right: Int = typedArray.getResourceId(
                R.styleable.EvleraAccount_drawableEndCompat,
                0
            )
            val bottom: Int = typedArray.getResourceId(
                R.styleable.EvleraAccount_drawableBottomCompat,
                0
            )
            if (left != 0 || right != 0 || top != 0 || bottom != 0) {
                setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
            }
        }
        typedArray.recycle()
    }

    /**
     * Maps each non-zero id to a drawable and each 0 to null, then passes them to the Drawable
     * overload in left, top, right, bottom order. The start and end attributes therefore land in
     * the left and right slots.
     */
    override fun setCompoundDrawablesWithIntrinsicBounds(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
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

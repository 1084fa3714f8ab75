/*
 * An outlined small button: a BeNXTextView set up entirely in its init block with a background
 * drawable, a text color list, 14dp text, 14dp horizontal padding, a 40dp minimum height, centered
 * gravity and, from API 23, a ripple foreground. Because init runs after the superclass
 * constructor, these override matching XML values.
 */
package co.valmetro.weply.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.content.res.AppCompatResources
import b.v.N
import co.valmetro.weply.R

class BeNXSmallStrokeButton : BeNXTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    init {
        setBackgroundResource(R.drawable.selector_rect_0f71fa_e4e6ea_r4)
        setTextColor(N.b(this, R.color.selector_cdd0d5_0f71fa))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        val paddingHorizontal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, context.resources.displayMetrics).toInt()
        setPaddingRelative(paddingHorizontal,0, paddingHorizontal,0)
        // 40dp in pixels is, e.g., 120px at density 3.0; content taller than that still grows the
        // button.
        minHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, context.resources.displayMetrics).toInt()
        gravity = Gravity.CENTER
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.selectableItemBackground, typedValue, true)
            // This step is skipped when the theme attribute has no drawable resource behind it.
            if (typedValue.resourceId != 0) {
                foreground = AppCompatResources.getDrawable(context, typedValue.resourceId)
            }
        }
    }
}

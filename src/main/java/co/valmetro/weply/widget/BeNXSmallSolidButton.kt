/*
 * A compact filled button: a BeNXTextView whose init block fixes its background, text color, text
 * size, padding, minimum height, centering and ripple foreground. The superclass constructor runs
 * first, so these values replace any XML values for the same properties.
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

class BeNXSmallSolidButton : BeNXTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    init {
        setBackgroundResource(R.drawable.selector_fillrect_1265ff_e4e6ea_r4)
        setTextColor(N.b(this, R.color.selector_ffffff_adb1b8))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        // This gives 14dp of start and end padding and none vertically, e.g. 28px per side at
        // density 2.0, mirrored in right-to-left layouts.
        val paddingHorizontal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, context.resources.displayMetrics).toInt()
        setPaddingRelative(paddingHorizontal,0, paddingHorizontal,0)
        minHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, context.resources.displayMetrics).toInt()
        gravity = Gravity.CENTER
        // Foreground on a TextView needs API 23, and a resourceId of 0 is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.selectableItemBackground, typedValue, true)
            if (typedValue.resourceId != 0) {
                foreground = AppCompatResources.getDrawable(context, typedValue.resourceId)
            }
        }
    }
}

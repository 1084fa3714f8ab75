/*
 * Styles a text view in code as a compact filled button: white 14dp text, 14dp side padding, no
 * vertical padding, centred and at least 40dp tall.
 */
package co.valmetro.evlera.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import co.valmetro.weply.R
import format.ViewUtils
import app.util.DisplayUtils

class SmallSolidButton(context: Context, attrs: AttributeSet?) : BeNXTextView(context, attrs) {
    init {
        setBackgroundResource(R.drawable.selector_solid_button_background_r4)
        setTextColor(ViewUtils.getColor(this, R.color.white))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

        val padding = DisplayUtils.dpToPx(context, 14f)
        // Relative padding sits at start and end, so it mirrors in right-to-left layouts.
        setPaddingRelative(padding, 0, padding, 0)

        minHeight = DisplayUtils.dpToPx(context, 40f)
        gravity = Gravity.CENTER

        ViewUtils.applyDefaultStyle(this)
    }
}

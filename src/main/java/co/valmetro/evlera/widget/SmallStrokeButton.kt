/*
 * Styles a text view in code as a compact outlined button with the same text size, padding,
 * minimum height and centring as the small solid button, but with a stroke background.
 */
package co.valmetro.evlera.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import co.valmetro.weply.R
import compat.ContextServices
import format.ViewUtils
import app.util.DisplayUtils

class SmallStrokeButton(context: Context, attrs: AttributeSet?) : BeNXTextView(context, attrs) {
    init {
        setBackgroundResource(R.drawable.selector_stroke_button_background_r4)
        // A colour state list, so the text colour changes with the view's state as the selector
        // defines it.
        setTextColor(ContextServices.getColorStateList(context, R.color.selector_et_brandmintstroke_dimgray120))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

        val padding = DisplayUtils.dpToPx(context, 14f)
        setPaddingRelative(padding, 0, padding, 0)

        minHeight = DisplayUtils.dpToPx(context, 40f)
        gravity = Gravity.CENTER

        ViewUtils.applyDefaultStyle(this)
    }
}

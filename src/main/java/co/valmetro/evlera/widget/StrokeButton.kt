/*
 * Styles a text view in code as a full-size outlined button. It has the solid button's 16dp text,
 * padding, 50dp minimum height and centring, but a stroke background and a text colour that
 * depends on state.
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

class StrokeButton(context: Context, attrs: AttributeSet?) : BeNXTextView(context, attrs) {
    init {
        setBackgroundResource(R.drawable.selector_stroke_button_background_r4)
        setTextColor(ContextServices.getColorStateList(context, R.color.selector_et_brandmintstroke_dimgray120))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)

        // Relative padding sits at start and end, so it mirrors in right-to-left layouts.
        val horizontalPadding = DisplayUtils.dpToPx(context, 14f)
        val verticalPadding = DisplayUtils.dpToPx(context, 13f)
        setPaddingRelative(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )

        minHeight = DisplayUtils.dpToPx(context, 50f)
        gravity = Gravity.CENTER

        ViewUtils.applyDefaultStyle(this)
    }
}

/*
 * Styles a text view in code as a full-size filled button: white 16dp text, 14dp side padding,
 * 13dp top and bottom padding, centred and at least 50dp tall.
 */
package co.valmetro.evlera.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import co.valmetro.weply.R
import format.ViewUtils
import app.util.DisplayUtils

class SolidButton : BeNXTextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundResource(R.drawable.selector_solid_button_background_r4)
        setTextColor(ViewUtils.getColor(this, R.color.white))
        // The size is given in dp rather than sp, so it does not follow the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)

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

    /**
     * Passes straight to the base class, so a view built from code alone gets none of the button
     * styling above.
     */
    constructor(context: Context) : super(context)
}

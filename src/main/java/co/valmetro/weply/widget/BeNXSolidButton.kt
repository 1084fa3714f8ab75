/*
 * Styles a filled button on top of BeNXTextView: each constructor calls its super and then
 * setupAttribute. setupAttribute sets the background, the text colour, 16dp text, padding, a 50dp
 * minimum height and centred gravity. On API 23 and above it also adds the theme's
 * selectableItemBackground as the foreground.
 */
package co.valmetro.weply.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity

import b.v.N

import co.valmetro.weply.R

class BeNXSolidButton : BeNXTextView {
    constructor(context: Context) : super(context) {
        setupAttribute()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupAttribute()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupAttribute()
    }

    /**
     * Runs after the superclass constructor, so these values replace any background, colour, size,
     * padding or gravity that came from XML attributes.
     */
    private fun setupAttribute() {
        setBackgroundResource(R.drawable.selector_fillrect_1265ff_e4e6ea_r4)
        setTextColor(N.b(this, R.color.selector_ffffff_adb1b8))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        // applyDimension scales by screen density and toInt truncates: 14dp at density 2.625 gives
        // 36.75, stored as 36px.
        val paddingHorizontal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, context.resources.displayMetrics).toInt()
        val paddingVertical = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, context.resources.displayMetrics).toInt()
        setPaddingRelative(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        minHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, context.resources.displayMetrics).toInt()
        gravity = Gravity.CENTER

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val outValue = TypedValue()
            context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
            // A resourceId of 0 means the attribute did not resolve to a resource, so the
            // foreground stays unset.
            if (outValue.resourceId != 0) {
                foreground = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, outValue.resourceId)
            }
        }
    }
}

/*
 * Stacks text lines vertically, each led by a small drawable used as a dot. All three
 * populateDescriptions overloads delegate to the static populateDescription, which supplies the
 * defaults they leave out. Each call clears the view and rebuilds one BeNXTextView per string.
 */
package co.valmetro.weply.screen.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import ui.ViewUtils
import app.util.DisplayUtils

class DotDescriptionView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /** The lines of [descriptions], each after a dot, [spacing] dp apart. */
    fun populateDescriptions(descriptions: List<String>?, spacing: Float) = populateDescription(this, descriptions, spacing)

    /** The lines of [descriptions], each after a dot, in the default style. */
    fun populateDescriptions(descriptions: List<String>?) = populateDescription(this, descriptions)

    /** The lines of [descriptions] with the given spacing, dot drawable and text colour. */
    fun populateDescriptions(descriptions: List<String>?, spacing: Float, drawable: Int, color: Int) =
        populateDescription(this, descriptions, spacing, drawable, color)

    companion object {
        // @JvmStatic lets Java code call this as a static method on DotDescriptionView.
        @JvmStatic
        fun populateDescription(
            view: DotDescriptionView,
            descriptions: List<String>?,
            spacing: Float = 11f,
            drawable: Int = R.drawable.shape_oval_solid_black_s3,
            color: Int = R.color.black,
            textSize: Float = 14f
        ) {
            // Clearing first makes repeated calls replace the lines. A null or empty list leaves
            // the view empty.
            view.removeAllViews()

            // The spacing is given in dp and converted to pixels once for all rows.
            val space = DisplayUtils.dpToPx(view.context, spacing)
            descriptions?.forEachIndexed { index, description ->
                val textView = BeNXTextView(view.context).apply {
                    setText(description)
                    setDrawableCompatLeftAndRightFixedFirstLine(true)
                    // color is a color resource id, resolved here. It is not an ARGB value.
                    setTextColor(ViewUtils.getColor(this, color))
                    // The DIP unit keeps the text size fixed in density-independent pixels, so it
                    // does not follow the user's font-scale setting.
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
                    // This adds 4 dp of extra space between wrapped lines, with the multiplier
                    // left at 1.
                    setLineSpacing(DisplayUtils.dpToPx(context, 4f).toFloat(), 1f)
                }
                // drawable is a resource id placed on the left only, at its intrinsic size.
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
                textView.compoundDrawablePadding = DisplayUtils.dpToPx(textView.context, 8f)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // With the default spacing of 11, the first line has no top margin and each later
                // line has 11 dp above it.
                layoutParams.topMargin = if (index == 0) 0 else space
                view.addView(textView, layoutParams)
            }
        }
    }
}

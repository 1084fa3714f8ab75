package app.styleable

import co.valmetro.weply.R

/**
 * The attributes the line-height text view reads, in ascending id order as obtainStyledAttributes
 * needs them: index 0 the text appearance (a resource id), 1 and 2 the framework's and the
 * library's line height.
 */
object TextStyleables {
    @JvmField
    val textView = intArrayOf(android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight)

    @JvmField
    val textAppearance = intArrayOf(android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight)
}

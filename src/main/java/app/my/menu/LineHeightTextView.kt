/*
 * A text view with two modes chosen by bits. The two-argument XML constructor passes 1: it wraps
 * the context with ThemeOverlayWrapper and reads line heights from attributes and text
 * appearances. The code-only constructor passes 0 and applies a fixed gravity, size and colour. In
 * mode 1, init and setTextAppearance both end in applyLineHeight, which uses
 * getFirstDimensionPixelSize. Both are gated by ApiGateway.themeBoolean on
 * textAppearanceLineHeightEnabled.
 */
package app.my.menu

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import api.ApiGateway
import app.compat.ColorCompat
import app.styleable.TextStyleables
import app.theme.ThemeOverlayWrapper
import co.valmetro.weply.R

/**
 * bits is read in the superclass call, in init and in setTextAppearance. Because it is a var,
 * changing it after construction affects only later setTextAppearance calls.
 */
class LineHeightTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    var bits: Int
) : AppCompatTextView(
    if (bits == 1) ThemeOverlayWrapper.wrap(context, attrs, defStyleAttr, 0)
    else context, attrs, defStyleAttr
) {
    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context, attributeSet, android.R.attr.textViewStyle, 1)

    constructor(context: Context) : this(context, null, 0, 0)

    init {
        when (bits) {
            1 -> {
                // getContext() returns the context after the superclass received it, which in this
                // mode is the one ThemeOverlayWrapper returned.
                val themedContext: Context = getContext()
                if (ApiGateway.themeBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
                    val ta: TypedArray = themedContext.theme.obtainStyledAttributes(
                        attrs,
                        TextStyleables.textView, defStyleAttr, 0
                    )
                    // Looks at index 1 first and then index 2 of TextStyleables.textView, and
                    // stops at the first one that yields a dimension.
                    val lineHeight: Int = getFirstDimensionPixelSize(
                        themedContext,
                        ta,
                        1,
                        2
                    )
                    ta.recycle()
                    // The text appearance at index 0 is consulted only when neither direct index
                    // gave a line height.
                    if (lineHeight == -1) {
                        val appearanceArray: TypedArray = themedContext.theme.obtainStyledAttributes(
                            attrs,
                            TextStyleables.textView, defStyleAttr, 0
                        )
                        // Reads index 0 as a style resource id, giving -1 when none is set. That
                        // id is what applyLineHeight resolves.
                        val useTxtLineHeight: Int = appearanceArray.getResourceId(0, -1)
                        appearanceArray.recycle()
                        if (useTxtLineHeight != -1) {
                            applyLineHeight(
                                useTxtLineHeight, themedContext.getTheme()
                            )
                        }
                    }
                }
            }
            else -> {
                // Mode 0 defaults: the text is centred vertically. The size is given in dip rather
                // than sp, so the system font scale does not enlarge it.
                setGravity(Gravity.CENTER_VERTICAL)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                setTextColor(
                    ColorCompat.getColor(
                        context,
                        R.color.grayscale_g12
                    )
                )
            }
        }
    }

    override fun setTextAppearance(context: Context, resId: Int) {
        when (bits) {
            1 -> {
                // The superclass applies the appearance first. The line height is then read from
                // the same resId, so it is applied after the appearance's own settings.
                super.setTextAppearance(context, resId)
                if (ApiGateway.themeBoolean(
                        context,
                        R.attr.textAppearanceLineHeightEnabled,
                        true
                    )
                ) {
                    applyLineHeight(resId, context.getTheme())
                }
            }
            else -> super.setTextAppearance(context, resId)
        }
    }

    /**
     * Resolves useTxtLineHeight as a text appearance style against the given theme. It reads
     * indices 1 then 2 the same way init does.
     */
    fun applyLineHeight(useTxtLineHeight: Int, themeWrapper: Resources.Theme) {
        val ta: TypedArray = themeWrapper.obtainStyledAttributes(
            useTxtLineHeight,
            TextStyleables.textAppearance
        )
        val lineHeight: Int = getFirstDimensionPixelSize(
            context,
            ta,
            1,
            2
        )
        ta.recycle()
        // -1 means neither index held a dimension. In that case the view keeps its current line
        // height.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight)
        }
    }

    companion object {
        @JvmStatic
        fun getFirstDimensionPixelSize(
            context: Context, arr: TypedArray, vararg indices: Int
        ): Int {
            // Returns -1 when no index yields a non-negative size.
            var result = -1
            var i = 0
            // Stops at the first non-negative result. Example with indices 1 and 2: if index 1 is
            // unset it gives -1; if index 2 holds 24px, the method returns 24.
            while (i < indices.size && result < 0) {
                val index = indices[i]
                val value = TypedValue()
                // A theme-attribute reference is resolved by treating value.data as an attribute
                // id and reading that id from the context's theme. This avoids reading the raw
                // reference from arr.
                if (arr.getValue(index, value)
                    && value.type == TypedValue.TYPE_ATTRIBUTE
                ) {
                    val attrArr = context.theme.obtainStyledAttributes(
                        intArrayOf(value.data)
                    )
                    result = attrArr.getDimensionPixelSize(0, -1)
                    attrArr.recycle()
                } else {
                    result = arr.getDimensionPixelSize(index, -1)
                }
                i++
            }
            return result
        }
    }
}

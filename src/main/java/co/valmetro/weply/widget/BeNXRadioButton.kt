package co.valmetro.weply.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatRadioButton
import co.valmetro.weply.R

class BeNXRadioButton : AppCompatRadioButton {

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // Without attrs no drawables are applied.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.app)

            if (ta != null) {
                val left = ta.getResourceId(4, 0)
                val top = ta.getResourceId(7, 0)
                val right = ta.getResourceId(6, 0)
                val bottom = ta.getResourceId(1, 0)
                // Calling this only when at least one side is given keeps drawables already set by
                // the style or superclass when none is specified.
                if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
                }
            }
            ta.recycle()
        }
    }

    /**
     * Constructor that is called when inflating a view from XML. Uses the
     * theme's radioButtonStyle as the default style.
     *
     * @param context The Context the view is running in.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.radioButtonStyle) {
        initAttributes(context, attrs)
    }

    /**
     * Constructor that is called when inflating a view from XML with an
     * explicit default style.
     *
     * @param context The Context the view is running in.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyle The default style to apply to this view.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initAttributes(context, attrs)
    }

    /**
     * Ids are resolved through AppCompatResources so vector drawables load on older API levels. An
     * id of 0 gives no drawable on that side.
     */
    override fun setCompoundDrawablesWithIntrinsicBounds(left: Int, top: Int, right: Int, bottom: Int) {
        val context = context
        val leftDrawable = if (left != 0) AppCompatResources.getDrawable(context, left) else null
        val topDrawable = if (top != 0) AppCompatResources.getDrawable(context, top) else null
        val rightDrawable = if (right != 0) AppCompatResources.getDrawable(context, right) else null
        val bottomDrawable = if (bottom != 0) AppCompatResources.getDrawable(context, bottom) else null
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
    }

    override fun setTypeface(typeface: Typeface?) {
        super.setTypeface(typeface)
    }
}

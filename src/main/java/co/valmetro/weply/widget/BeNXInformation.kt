/*
 * Builds a one-row info item in code: a title at the start, a description filling the rest of the
 * row, and a divider along the bottom. Property initializers and both init blocks run right after
 * the ConstraintLayout constructor, setting the ripple foreground and adding the children. Each
 * constructor body then calls init to apply XML attributes through the public setters, which write
 * straight to the child views.
 */
package co.valmetro.weply.widget

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import b.v.N
import co.valmetro.weply.R

class BeNXInformation : ConstraintLayout {

    /**
     * The setter pushes the text to its view immediately; the initial null does not go through the
     * setter, so no child view is touched at declaration.
     */
    var titleText: CharSequence? = null
        set(value) {
            field = value
            titleTextView.text = value
        }

    var descriptionText: CharSequence? = null
        set(value) {
            field = value
            descriptionTextView.text = value
        }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the description keeps its space in the row.
     */
    var descriptionVisible : Boolean = true
        set(value) {
            field = value
            descriptionTextView.visibility = if(value) View.VISIBLE else View.INVISIBLE
        }

    var dividerVisible : Boolean = true
        set(value) {
            field = value
            dividerView.visibility = N.a(value, 0, 1)
        }

    /**
     * Each view is built and given a fresh id on first read, which lets the title's constraints
     * read the description's id before the description is added.
     */
    private val titleTextView : BeNXTextView by lazy { BeNXTextView(context).apply { id = View.generateViewId() } }
    private val descriptionTextView : BeNXTextView by lazy { BeNXTextView(context).apply { id = View.generateViewId() } }
    private val dividerView : View by lazy { View(context).apply { id = View.generateViewId() } }

    /**
     * Pass resource ids, with 0 for a side that has no drawable; padding is in pixels, so omitting
     * it resets any earlier padding to 0.
     */
    fun setDescriptionDrawables(leftResId: Int, topResId: Int, rightResId: Int, bottomResId: Int, padding: Int = 0){
        descriptionTextView.setCompoundDrawablesWithIntrinsicBounds(leftResId, topResId, rightResId, bottomResId)
        descriptionTextView.compoundDrawablePadding = padding
    }

    init {
        // Setting foreground on a ConstraintLayout needs API 23. A resourceId of 0 means the
        // attribute gave no drawable resource, so nothing is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.selectableItemBackground, typedValue, true)
            if (typedValue.resourceId != 0) {
                foreground = AppCompatResources.getDrawable(context, typedValue.resourceId)
            }
        }
    }

    constructor(context: Context) : super(context) { init(context, null) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context, attrs) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context, attrs) }

    // Title on the start side, description filling the rest of the row, divider along the bottom.
    init {
        addView(
            titleTextView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                startToStart = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                endToStart = descriptionTextView.id
                bottomToBottom = LayoutParams.PARENT_ID
                matchConstraintDefaultWidth = LayoutParams.MATCH_CONSTRAINT_WRAP
            })

        addView(
            descriptionTextView,
            LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT).apply {
                topToTop = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt()
                startToEnd = titleTextView.id
                bottomToBottom = LayoutParams.PARENT_ID
                matchConstraintDefaultWidth = LayoutParams.MATCH_CONSTRAINT_WRAP
            })

        addView(
            dividerView,
            LayoutParams(LayoutParams.MATCH_CONSTRAINT, 1).apply {
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
            })
    }

    /**
     * This is an ordinary method, not an init block; it runs last in each constructor, once the
     * views exist, and does nothing when attrs is null.
     */
    private fun init(context: Context, attrs: AttributeSet?){
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.app)

            titleText = ta.getString(12)

            ta.getColorStateList(14)?.let {
                titleTextView.setTextColor(it)
            }

            if (ta.getBoolean(13, false)) {
                titleTextView.setTypeface(titleTextView.typeface, Typeface.BOLD)
            }

            descriptionText = ta.getString(8)
            ta.getColorStateList(9)?.let {
                descriptionTextView.setTextColor(it)
            }

            descriptionVisible = ta.getBoolean(10, true)
            dividerVisible = ta.getBoolean(11, true)

            ta.recycle()
        }
    }

}

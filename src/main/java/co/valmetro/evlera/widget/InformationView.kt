/*
 * Builds a compound view from the view_information layout with a title, a description and a
 * divider. It looks up those three children, keeps them in a binding, and then reads optional XML
 * attributes to set their text, colour, boldness and visibility. The three public properties write
 * through to the binding, so they act the same whether they are set from XML during init or from
 * code later.
 */
package co.valmetro.evlera.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import co.valmetro.weply.R
import app.databinding.ShopSaleGridBinding
import format.ViewUtils
import ui.spinner.Styleable
import views.ViewFinder

class InformationView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding: ShopSaleGridBinding

    var titleText: CharSequence? = null
        set(value) {
            field = value
            (binding.rootLayout as BeNXTextView).text = value
        }

    var descriptionText: CharSequence? = null
        set(value) {
            field = value
            (binding.product2View as BeNXTextView).text = value
        }

    var descriptionVisible: Boolean = true
        set(value) {
            field = value
            // INVISIBLE keeps the description's space, so hiding it does not shift the
            // neighbouring views; the divider uses GONE instead.
            binding.product2View.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_information, this)
        // Inflation must come first. Each lookup throws with the resource name when the layout
        // lacks that child, so a broken layout fails at construction.
        val descriptionTextView = ViewFinder.findChildViewById(this, R.id.descriptionTextView) as BeNXTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.descriptionTextView))
        val dividerView = ViewFinder.findChildViewById(this, R.id.dividerView) as View?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.dividerView))
        val titleTextView = ViewFinder.findChildViewById(this, R.id.titleTextView) as BeNXTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.titleTextView))
        binding = ShopSaleGridBinding(this as View, descriptionTextView, dividerView, titleTextView, 9)

        ViewUtils.applyDefaultStyle(this)

        // With no attributes, the views keep the layout's own values, and the property defaults
        // are never pushed to the views.
        attrs?.let {
            val a = context.obtainStyledAttributes(it, Styleable.attributes)
            // Assigning through the property runs its setter, which needs the binding assigned
            // above.
            titleText = a.getString(11)
            a.getColorStateList(13)?.let { color ->
                titleTextView.setTextColor(color)
            }
            // Bold is added to the current typeface, so a font family set by the layout is kept;
            // the false default leaves the typeface untouched.
            if (a.getBoolean(12, false)) {
                titleTextView.setTypeface(titleTextView.typeface, Typeface.BOLD)
            }

            descriptionText = a.getString(7)
            a.getColorStateList(8)?.let { color ->
                descriptionTextView.setTextColor(color)
            }

            // Both default to true, so leaving them out shows the description and the divider.
            descriptionVisible = a.getBoolean(9, true)
            setDividerVisible(a.getBoolean(10, true))

            // Returns the TypedArray to the pool; it must not be read after this.
            a.recycle()
        }
    }

    private fun setDividerVisible(value: Boolean) {
        binding.product1View.visibility = if (value) View.VISIBLE else View.GONE
    }
}

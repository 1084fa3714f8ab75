/*
 * Wraps a single filter entry in a clickable, focusable frame. The constructor inflates the entry
 * layout, looks up its three required children and stores them in a binding. It fails fast with a
 * NullPointerException if any child is absent. After construction, setName is the only way to
 * change what the entry shows, and it writes through the stored binding.
 */
package order.filter

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.databinding.ShopSaleGridBinding
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import views.ViewFinder

class OrderFilterItemView(context: Context) : FrameLayout(context) {

    val binding: ShopSaleGridBinding

    init {
        // Inflating with attachToRoot false and then calling addView puts the inflated root under
        // this frame, using the layout params it got from the frame.
        val view = LayoutInflater.from(context).inflate(R.layout.view_order_filter_item, this, false)
        addView(view)
        // The lookups are chained, so a child is searched only if the one before it was found. For
        // example, if endGuideLine is found but nameTextView is not, startGuideLine is never
        // looked up.
        val endGuideLine = ViewFinder.findChildById(view, R.id.endGuideLine) as Guideline?
        val nameTextView =
            if (endGuideLine != null) ViewFinder.findChildById(view, R.id.nameTextView) as BeNXTextView? else null
        val startGuideLine =
            if (nameTextView != null) ViewFinder.findChildById(view, R.id.startGuideLine) as Guideline? else null
        if (endGuideLine == null || nameTextView == null || startGuideLine == null) {
            // Names the first child that is missing, in lookup order, so the error reports the
            // exact resource name that stopped construction.
            val missingId = when {
                endGuideLine == null -> R.id.endGuideLine
                nameTextView == null -> R.id.nameTextView
                else -> R.id.startGuideLine
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The inflated root must be a ConstraintLayout, or this cast throws before the binding is
        // assigned.
        binding = ShopSaleGridBinding(view as ConstraintLayout, endGuideLine, nameTextView, startGuideLine, 1)
        isClickable = true
        isFocusable = true
    }

    fun setName(name: String) {
        (binding.product2View as BeNXTextView).text = name
    }
}

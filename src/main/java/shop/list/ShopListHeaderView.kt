/*
 * A header for the shop list with an item count and a checkbox. init inflates the layout into this
 * view, requires the checkbox and count text, and dispatches checkbox changes through
 * CheckedChangeDispatcher. setItemCount builds a localized plural string and highlights the number
 * inside it. setChecked updates the checkbox state from the bound data.
 */
package shop.list

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.raffle.view.CheckedChangeDispatcher
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXCheckBoxView
import co.valmetro.evlera.widget.BeNXTextView
import format.ViewUtils
import java.text.NumberFormat
import viewbinding.ButtonBarBinding
import views.ViewFinder

class ShopListHeaderView(context: Context) : ConstraintLayout(context, null, 0) {

    val binding: ButtonBarBinding

    var listener: ShopListHeaderListener? = null

    init {
        // Passing this as the root attaches the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.view_shop_list_header, this)

        val checkBox = ViewFinder.findChildById(this, R.id.checkBox) as BeNXCheckBoxView?
        val countTextView =
            if (checkBox != null) ViewFinder.findChildById(this, R.id.countTextView) as BeNXTextView? else null
        // If the checkbox is missing, the count text is never looked up, so the error names the
        // checkbox.
        if (checkBox == null || countTextView == null) {
            val missingId = if (checkBox == null) R.id.checkBox else R.id.countTextView
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        binding = ButtonBarBinding(this, checkBox, countTextView, 5)
        checkBox.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 3))
    }

    fun setItemCount(count: Int) {
        // The count is formatted with the default locale's digit grouping. For example, 1234
        // becomes "1,234" in a US locale.
        val formattedCount = NumberFormat.getIntegerInstance().format(count)
        val totalItemString =
            context.resources.getQuantityString(
                R.plurals.item_counts_string,
                if (count == DEFAULT_ITEM_COUNT) 1 else count,
                formattedCount
            )
        // Finds the number inside the full phrase so only the number gets colored. The result is
        // -1 when the translated phrase does not contain the formatted number.
        val startIndexFormattedCount = totalItemString.indexOf(formattedCount)
        (binding.confirmView as BeNXTextView).configureCountText(
            totalItemString,
            formattedCount,
            startIndexFormattedCount
        )
    }

    private fun TextView.configureCountText(
        totalItemString: String,
        formattedCount: String,
        startIndex: Int
    ) {
        val spannableString = SpannableString(totalItemString)
        // If the number is not found, the text is shown with no highlight.
        if (startIndex != -1) {
            // The span covers exactly the number. For "1,234 items" it runs from 0 to 5 and colors
            // those characters black.
            spannableString.setSpan(
                ForegroundColorSpan(ViewUtils.getColor(this@ShopListHeaderView, R.color.black)),
                startIndex,
                startIndex + formattedCount.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        text = spannableString
    }

    fun setChecked(isChecked: Boolean) {
        (binding.cancelView as BeNXCheckBoxView).isChecked = isChecked
    }

    companion object {
        const val DEFAULT_ITEM_COUNT = 0
    }
}

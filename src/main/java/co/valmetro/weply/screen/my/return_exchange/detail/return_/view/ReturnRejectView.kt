/*
 * Shows why a return was denied: init inflates the reject layout and sets a fixed heading and
 * guidance line, and setDescription later hands the reason lines to the dot-description child for
 * display.
 */
package co.valmetro.weply.screen.my.return_exchange.detail.return_.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import co.valmetro.weply.screen.common.view.DotDescriptionView
import app.databinding.DotDescriptionBaseBinding

class ReturnRejectView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding: DotDescriptionBaseBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_my_return_exchange_detail_reject_data, this, true)
        // The denied-return heading goes into descriptionTextView, while the guidance string goes
        // into titleTextView on the next lines.
        binding.descriptionTextView.text = context.getString(R.string.t_reason_for_denied_return)
        val btnText = context.getString(R.string.t_you_can_request_returns_by_going_to_my_orders)
        binding.titleTextView.text = btnText
    }

    fun setDescription(descriptionList: List<String>) {
        val descriptionsLayout: DotDescriptionView = binding.dotDescriptionView
        // Every string in descriptionList is passed through unchanged, in order, with 10.0f as the
        // second argument; how each line is drawn is decided inside DotDescriptionView.
        descriptionsLayout.populateDescriptions(descriptionList, 10.0f)
    }
}

/*
 * Explains why an exchange was refused: init fills the two fixed texts once, and setDescription
 * passes the reasons to a dot-bulleted list inside the layout.
 */
package co.valmetro.weply.screen.my.return_exchange.detail.exchange.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import app.databinding.DotDescriptionBaseBinding as ViewMyReturnExchangeDetailRejectDataBinding

class ExchangeRejectView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = DataBindingUtil.inflate<ViewMyReturnExchangeDetailRejectDataBinding>(LayoutInflater.from(context), R.layout.view_my_return_exchange_detail_reject_data, this, true)

    init {
        binding.descriptionTextView.text = context.getString(R.string.t_reason_for_denied_exchange)
        binding.titleTextView.text = context.getString(R.string.t_you_can_request_exchange_by_going_to_my_orders)
    }

    /**
     * Each string in the list becomes one entry; 10f is passed to populateDescriptions unchanged.
     */
    fun setDescription(descriptionList: List<String>) { binding.dotDescriptionView.populateDescriptions(descriptionList, 10f) }
}

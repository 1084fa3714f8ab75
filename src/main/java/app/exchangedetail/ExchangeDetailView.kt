/*
 * Activity view for the exchange detail screen. initView inflates the layout and wires the toolbar
 * back button to ExchangeDetailClickListener type 0, the cancel text to type 1, and the items view
 * to ExchangeDetailItemListener. loadExchangeOrderDetail renders a detail by running
 * ExchangeDetailLoadHandler with index 2, its success branch.
 */
package app.exchangedetail

import android.content.Context

import co.valmetro.weply.R

import app.base.BaseActivity2
import app.databinding.ExchangeDetailBinding
import app.base.ActivityViewBase as ShippingAddressActivityHost

class ExchangeDetailView(host: BaseActivity2) :
    ShippingAddressActivityHost(host), ExchangeDetailViewContract {
    override fun initView(context: Context) {
        inflateContent(R.layout.activity_exchange_detail_data)
        val binding = getBinding() as ExchangeDetailBinding
        binding.toolbarView.setOnBackClickListener(ExchangeDetailClickListener(this, 0))
        binding.itemsView.listener = ExchangeDetailItemListener(this)
        binding.cancelTextView.setOnClickListener(ExchangeDetailClickListener(this, 1))
    }

    override fun loadExchangeOrderDetail(detail: co.valmetro.weply.entity.ReturnExchangeOrderDetail) {
        ExchangeDetailLoadHandler(getPresenter() as co.valmetro.weply.screen.my.return_exchange.detail.exchange.ExchangeDetailPresenter, 2).invoke(detail)
    }
}

/*
 * Binds the return-detail layout and wires its controls, then renders loaded details. initView
 * calls setContentView before reading the binding through requireBinding. The toolbar back button
 * and the cancel link share ReturnDetailClickListener, with cases 0 and 1. loadDetail runs
 * OrderDetailLoader's case 2 synchronously with the detail.
 */
package app.returndetail.internal

import android.content.Context
import co.valmetro.weply.R
import app.databinding.ReturnDetailBinding
import app.base.ActivityViewBase as BaseViewDelegate
import app.base.BaseActivity2 as ViewHost

class ReturnDetailActivityDelegate(
    host: ViewHost
) : BaseViewDelegate(host), ReturnDetailView {

    override fun initView(context: Context) {
        setContentView(R.layout.activity_return_detail_data)
        val binding = requireBinding() as ReturnDetailBinding
        binding.toolbarView.setOnBackClickListener(ReturnDetailClickListener(this, 0))
        binding.returnDetailItemsView.listener = ReturnDetailCallback(this)
        binding.cancelTextView.setOnClickListener(ReturnDetailClickListener(this, 1))
    }

    override fun loadDetail(detail: co.valmetro.weply.entity.ReturnExchangeOrderDetail) {
        OrderDetailLoader(presenter() as co.valmetro.weply.screen.my.return_exchange.detail.return_.ReturnDetailPresenter, 2).invoke(detail)
    }
}

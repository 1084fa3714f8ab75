/*
 * Handles two kinds of taps on the exchange-order form, picked by the type code given at
 * construction. Type 0 turns the presenter's exchange categories into a list of descriptions and
 * opens a single-choice dialog: confirming goes to ExchangeReasonSelectListener and dismissing
 * goes to DismissDispatchListener. Any other type opens the photo guideline screen for a result.
 * Neither path does anything while the presenter reports itself locked.
 */
package exchange.order.state2

import android.view.View
import co.valmetro.base.BaseFragmentPresenter
import co.valmetro.weply.R
import co.valmetro.weply.screen.my.orders.exchange_order.state2.ExchangeOrderState2FragmentPresenter
import co.valmetro.weply.screen.my.orders.guide.PhotoGuidelineActivity
import app.artist.DismissDispatchListener
import root.detect.IoHelper

class ExchangeOrderClickListener(val owner: ExchangeOrderState2View, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val presenter = owner.presenter as ExchangeOrderState2FragmentPresenter
                val exchangeInformation =
                    presenter.viewModel.exchangeInformation ?: return
                val categoryList = exchangeInformation.categoryList
                if (categoryList == null || presenter.isLocked()) {
                    return
                }

                // The descriptions keep the order of categoryList, and
                // ExchangeReasonSelectListener later finds the category by matching its
                // description against the chosen title.
                val list: MutableList<String> = mutableListOf()
                categoryList.forEach { item ->
                    list.add(item.description)
                }
                IoHelper.showSelectionDialog(
                    presenter.fragment.fragmentView,
                    presenter.getStringRes(R.string.t_select_reason),
                    list,
                    0,
                    presenter.getStringRes(R.string.t_ok),
                    ExchangeReasonSelectListener(presenter, categoryList),
                    presenter.getStringRes(R.string.t_cancel),
                    DismissDispatchListener(presenter, 6)
                )
            }
            else -> {
                val presenter: BaseFragmentPresenter = owner.presenter as ExchangeOrderState2FragmentPresenter
                if (!presenter.isLocked()) {
                    // The request code 10000 identifies this launch when the activity result comes
                    // back to the presenter.
                    presenter.launchForResult(
                        PhotoGuidelineActivity.createIntent(presenter.activity),
                        10000
                    )
                }
            }
        }
    }
}

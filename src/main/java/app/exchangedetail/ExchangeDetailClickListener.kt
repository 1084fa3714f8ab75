/*
 * Click handler for the exchange detail screen; the type code given at construction picks the
 * action. Type 0 forwards a back press to the presenter, type 1 asks for confirmation before
 * cancelling the exchange, and any other value opens the shipping address picker. Types 1 and 2
 * act only when the presenter already holds an order detail and is not locked, so taps before the
 * detail loads, or while the presenter is locked, do nothing.
 */
package app.exchangedetail

import android.view.View

import co.valmetro.weply.R
import co.valmetro.weply.screen.my.return_exchange.detail.exchange.ExchangeDetailPresenter

import callback.PresenterDialogCallback as RegisterListener
import shippingaddress.SelectShippingAddressIntents as ActivityIntents
import app.common.AppHelpers

class ExchangeDetailClickListener(private val view: ExchangeDetailView, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (view.getPresenter() as ExchangeDetailPresenter).onBackPressed()
            1 -> {
                val presenter = view.getPresenter() as ExchangeDetailPresenter
                if (presenter.orderDetail != null &&
                    !presenter.isLocked()
                ) {
                    // Yes is wired to ExchangeDialogListener type 0, which sends the cancel
                    // request, and No to type 1, which releases the presenter's lock.
                    AppHelpers.showConfirmationDialog(
                        presenter.host.getView(),
                        null,
                        presenter.getStringRes(R.string.t_cancel_exchange_request_question_mark),
                        presenter.getStringRes(R.string.t_yes),
                        ExchangeDialogListener(presenter, 0),
                        presenter.getStringRes(R.string.t_no),
                        ExchangeDialogListener(presenter, 1),
                        RegisterListener(presenter, 3),
                        null,
                        true
                    )
                }
            }
            else -> {
                // Opens the shipping address picker for the pick-up location
                val presenter = view.getPresenter() as ExchangeDetailPresenter
                val exchangeOrderDetail = presenter.orderDetail
                if (exchangeOrderDetail != null &&
                    !presenter.isLocked()
                ) {
                    // Request code 10000 marks this picker's result; the order sheet number, the
                    // current address's country code and the address itself are passed into the
                    // intent.
                    presenter.startActivityForResult(ActivityIntents.createIntent(
                        presenter.host.getHostContext(),
                        true,
                        exchangeOrderDetail.orderSheetNumber,
                        exchangeOrderDetail.userShippingAddress.address.countryCode,
                        exchangeOrderDetail.userShippingAddress), 10000)
                }
            }
        }
    }
}

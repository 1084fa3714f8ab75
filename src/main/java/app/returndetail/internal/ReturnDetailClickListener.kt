/*
 * Routes the screen's clicks to the presenter by caseIndex. Case 0 is back, case 1 asks to confirm
 * cancelling the return request, and any other value opens the pick-up address picker. The cancel
 * and address cases act only once a detail has been loaded and while the presenter is not
 * processing, so taps during a request or before the first load do nothing.
 */
package app.returndetail.internal

import android.view.View
import callback.PresenterDialogCallback
import co.valmetro.weply.R
import co.valmetro.weply.screen.my.return_exchange.detail.return_.ReturnDetailPresenter
import dialogs.showConfirmDialog
import shippingaddress.SelectShippingAddressIntents

class ReturnDetailClickListener(
    val screen: ReturnDetailActivityDelegate,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                (screen.presenter() as ReturnDetailPresenter).onBackClick()
            }
            1 -> {
                val presenter = screen.presenter() as ReturnDetailPresenter
                if (presenter.orderDetail != null && !presenter.isProcessing()) {
                    // Yes goes to ReturnDetailDialogListener case 0, which sends the cancel
                    // request. No goes to case 1, which releases the presenter's lock.
                    presenter.host.view().showConfirmDialog(
                        message = presenter.getString(R.string.t_cancel_return_request_question_mark),
                        okButtonText = presenter.getString(R.string.t_yes),
                        okButtonListener = ReturnDetailDialogListener(presenter, 0),
                        closeButtonText = presenter.getString(R.string.t_no),
                        closeButtonListener = ReturnDetailDialogListener(presenter, 1),
                        negativeButtonListener = PresenterDialogCallback(presenter, 4),
                        hideCloseButton = true
                    )
                }
            }
            else -> {
                val presenter = screen.presenter() as ReturnDetailPresenter
                val orderDetail = presenter.orderDetail ?: return
                if (!presenter.isProcessing()) {
                    // The result comes back under request code 10000. The current address and its
                    // country code are passed in with the order sheet number.
                    presenter.startActivityForResult(SelectShippingAddressIntents.create(presenter.host.context(), true, orderDetail.orderSheetNumber, orderDetail.userShippingAddress.address.countryCode, orderDetail.userShippingAddress), REQUEST_CODE_SELECT_ADDRESS_FOR_RETURNS)
                }
            }
        }
    }
}

private const val REQUEST_CODE_SELECT_ADDRESS_FOR_RETURNS = 10000

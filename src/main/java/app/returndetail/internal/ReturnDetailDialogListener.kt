/*
 * Handles the buttons of the cancel-request confirmation. Yes locks the presenter and sends the
 * request for returnId with 1, observed on the Android main thread. Success goes to
 * PresenterCallback case 1, which finishes the screen. Failure goes through
 * SwitchedFunctionAdapter to OrderDetailLoader case 1, which passes it to handleException. Any
 * other button releases the lock.
 */
package app.returndetail.internal

import app.dialog.DialogClickListener2 as AlertButtonListener
import app.dialog.SimpleListDialog as BaseAlertDialog
import co.valmetro.weply.screen.my.return_exchange.detail.return_.ReturnDetailPresenter
import app.data.mapping.RaffleEntryRequest as ReturnExchangeCall
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

class ReturnDetailDialogListener(
    val presenter: ReturnDetailPresenter,
    val caseIndex: Int
) : AlertButtonListener {

    override fun onClick(dialog: BaseAlertDialog) {
        when (caseIndex) {
            0 -> {
                presenter.setLocked(true)
                val returnId = presenter.returnId
                val request = ApiGateway.call(ReturnExchangeCall(returnId, 1))
                val scheduler = AndroidSchedulers.mainThread()
                val observed = SingleObserveOn(request, scheduler)
                val onSuccess = PresenterCallback(presenter, 1)
                val onError = OrderDetailLoader(presenter, 1)
                val errorConsumer = SwitchedFunctionAdapter(2, onError)
                val observer = ConsumerSingleObserver(onSuccess, errorConsumer)
                observed.subscribe(observer)
                // The ConsumerSingleObserver is itself the Disposable for this subscription, and
                // it is handed to the presenter after subscribing.
                presenter.addDisposable(observer)
            }
            else -> presenter.releaseLock()
        }
    }
}

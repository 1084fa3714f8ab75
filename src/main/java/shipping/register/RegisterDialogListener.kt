/*
 * Handles a choice in the confirmation dialog. Type 0 sets the presenter's lock, sends a
 * RaffleEntryRequest for the current address's userShippingAddressId and observes the reply on the
 * Android main thread; any other type only releases the lock. Success runs RegisterShippingAction
 * type 2, which finishes the screen. An error passes through RxLambdaAdapter to
 * RegisterShippingCallback type 1, which hands it to BaseExceptionPresenter.
 */
package shipping.register

import api.ApiGateway
import app.data.mapping.RaffleEntryRequest
import app.dialog.DialogClickListener2
import app.dialog.SimpleListDialog
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingPresenter
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleObserveOn

class RegisterDialogListener(presenter: RegisterShippingPresenter, type: Int) : DialogClickListener2 {

    private val presenter: RegisterShippingPresenter
    private val type: Int

    init {
        this.presenter = presenter
        this.type = type
    }

    override fun onClick(p0: SimpleListDialog) {
        when (type) {
            0 -> {
                // The lock is set before the request, so the lock-checked click types in
                // ShippingClickListener are ignored while it runs.
                presenter.setLocked(true)
                val userShippingAddressId: Long = presenter.shippingAddress.userShippingAddressId
                val single = ApiGateway.call(RaffleEntryRequest(userShippingAddressId, 14))
                val scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                val subscribedSingle = SingleObserveOn(single, scheduler)
                val onSuccess = RegisterShippingAction(presenter, 2)
                val onError = RegisterShippingCallback(presenter, 1)
                val rxAdapter = RxLambdaAdapter(6, onError)
                val observer = ConsumerSingleObserver(onSuccess, rxAdapter)
                subscribedSingle.subscribe(observer)
                // Handing the observer to addDisposable ties this subscription to the presenter's
                // disposables.
                presenter.addDisposable(observer)
            }
            else -> presenter.releaseLock()
        }
    }
}

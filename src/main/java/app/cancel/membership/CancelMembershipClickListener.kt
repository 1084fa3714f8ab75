/*
 * Turns a click into one of two actions, chosen by the type given at construction. Type 0 asks the
 * presenter to close the screen. Any other value locks the presenter and sends a payment
 * cancellation request built from a CancelPaymentDto and the presenter's order sheet number. The
 * result is delivered on the Android main thread to CancelMembershipPresenterCallback, with type 0
 * for success and type 1 for failure.
 */
package app.cancel.membership

import android.view.View
import api.ApiGateway
import app.data.mapping.PaymentCall
import app.rewards.RxLambdaAdapter
import co.valmetro.weply.repository.remote.dto.request.CancelPaymentDto
import co.valmetro.weply.screen.my.orders.cancel.membership.CancelMembershipPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleObserveOn

class CancelMembershipClickListener(private val presenter: CancelMembershipPresenter, type: Int) :
    View.OnClickListener {

    // 0: close the screen, otherwise: cancel the membership payment
    private val type = type

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                presenter.finishActivity()
            }
            else -> {
                // The lock is set before the request is built, so the presenter stays locked for
                // the whole time the request is in flight.
                presenter.setLocked(true)

                val cancelPaymentDto = CancelPaymentDto(
                    "\uba64\ubc84\uc2ed \uacb0\uc81c \ucde8\uc18c",
                    "\uba64\ubc84\uc2ed \uacb0\uc81c \ucde8\uc18c"
                )
                val single = ApiGateway.call(
                    PaymentCall(cancelPaymentDto, 1, presenter.orderSheetNumber)
                )
                // SingleObserveOn moves delivery to the main thread, because both callbacks touch
                // the presenter and may finish the activity.
                val observed = SingleObserveOn(single, AndroidSchedulers.mainThread())
                val observer = ConsumerSingleObserver(
                    RxLambdaAdapter(18, CancelMembershipPresenterCallback(presenter, 0)),
                    RxLambdaAdapter(19, CancelMembershipPresenterCallback(presenter, 1))
                )
                observed.subscribe(observer)
                // ConsumerSingleObserver is itself a Disposable, which is why the same object can
                // be subscribed and then handed to the presenter.
                presenter.addDisposable(observer)
            }
        }
    }
}

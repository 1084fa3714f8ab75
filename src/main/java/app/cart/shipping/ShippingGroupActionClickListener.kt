/*
 * Handles clicks on a shipping group view, branching on the kind number given at construction.
 * Kind 0 goes from the view's listener to its ShippingGroupEventHandler, then to the
 * CartSectionHolder and its CartFragmentPresenter. If the presenter is idle, it shows loading and
 * subscribes to a timer completable that is observed on the main thread. Completion runs a
 * PairAction with the shipping group and presenter, errors go to an RxMapAdapter, and a
 * CartPresenterTask runs as the finally step. The observer is handed to the presenter for
 * disposal, and every other kind delegates to ShippingGroupView.onSelectAllClick.
 */
package app.cart.shipping

import android.view.View
import app.cart.actions.CartPresenterTask
import app.cart.actions.CartSectionHolder
import app.cart.actions.CartView
import app.cart.actions.CheckoutErrorHandler
import app.data.mapping.RxMapAdapter
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import completable.CompletableOnScheduler
import completable.FinallyObserver
import completable.MainSchedulerHolder
import errors.ErrorUtils
import app.rx.observers.CallbackObserver
import schedulers.UiSchedulers
import streams.StreamCloser
import java.util.concurrent.TimeUnit

class ShippingGroupActionClickListener(
    private val view: ShippingGroupView,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // A null listener or callback ends the click silently, but a non-null value of
                // another type throws ClassCastException.
                val groupHandler = view.listener as ShippingGroupEventHandler? ?: return
                val cartHandler = groupHandler.groupsView.callback as CartSectionHolder? ?: return
                val shippingGroup = groupHandler.shippingGroup
                // This is a non-null cast, so an owner whose presenter is not a
                // CartFragmentPresenter throws here.
                val presenter = cartHandler.owner.getPresenter() as CartFragmentPresenter
                // While the presenter reports processing, the click is ignored, so no loading
                // state or timer starts.
                if (!presenter.isProcessing()) {
                    presenter.showLoading(true)
                    val timer = MainSchedulerHolder.INSTANCE.timer(TimeUnit.MILLISECONDS)
                    val observable = CompletableOnScheduler(timer, UiSchedulers.mainThread(), 0)
                    val onFinally = CartPresenterTask(presenter, 5)
                    val onComplete = app.callbacks.PairAction(5, shippingGroup, presenter)
                    val onError = RxMapAdapter(17, CheckoutErrorHandler.LOG_ERROR_ONE)
                    val observer = CallbackObserver(0, onError, onComplete)
                    try {
                        // Fatal errors propagate. Any other subscribe failure is first passed to
                        // StreamCloser.onError and then rethrown as a NullPointerException that
                        // carries the original as its cause.
                        observable.subscribe(FinallyObserver(observer, onFinally))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        ErrorUtils.throwIfFatal(e)
                        StreamCloser.onError(e)
                        val npe = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                        npe.initCause(e)
                        throw npe
                    }
                    // Registering happens only after a successful subscribe, so the presenter can
                    // dispose the pending timer together with its own subscriptions.
                    presenter.addDisposable(observer)
                }
            }
            else -> ShippingGroupView.onSelectAllClick(view, v!!)
        }
    }
}

/*
 * A presenter that loads an exchange order and tracks which state its screen is in.
 * onReceiveIntent stores the order sheet number and country code. A positive number registers an
 * observer on orderState and raises exitRequested; otherwise the activity is finished. onStart and
 * onResume call loadExchangeOrder, which starts a request only while the flag is set and clears it
 * first. The result is delivered on the main thread to two ExchangeOrderCallback instances.
 * setState writes the LiveData and pushes the state to the screen, and onDestroy removes the
 * observer.
 */
package co.valmetro.weply.screen.my.orders.exchange_order

import android.content.Context
import android.content.Intent
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.order.detail.CallbackAdapter
import co.valmetro.weply.base.BaseExceptionPresenter
import app.exchange.ExchangeOrderCallback
import app.exchange.ExchangeOrderDomain
import app.exchange.ExchangeOrderScreen
import app.exchange.ExchangeOrderState
import app.exchange.ExchangeOrderViewModel
import app.cart.actions.PresenterObserver
import app.data.mapping.RaffleEntryRequest as RequestCall
import unnamed.DispatchFunction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

class ExchangeOrderPresenter(activity: BaseActivity2, domainInterface: ExchangeOrderDomain) :
        BaseExceptionPresenter<ExchangeOrderScreen, ExchangeOrderDomain>(activity, domainInterface), ActivityPresenter {

    /**
     * Created lazily on first access. The cast throws ClassCastException if the dispatched result
     * is not an ExchangeOrderViewModel.
     */
    val viewModel: ExchangeOrderViewModel by lazy { DispatchFunction(this, 16)() as ExchangeOrderViewModel }
    lateinit var selectedState: PresenterObserver

    /**
     * Synchronized so that the check and the clearing of exitRequested happen as one step, and two
     * lifecycle callbacks cannot both start a request.
     */
    @Synchronized
    fun loadExchangeOrder(refresh: Boolean) {
        // Clearing the flag before the request means that onStart followed by onResume issues only
        // one call.
        if (!isFinishingOrDestroyed() && exitRequested) {
            exitRequested = false
            setLocked(true)
            val orderSheetNumber = viewModel.orderSheetNumber
            val request = ApiGateway.call(RequestCall(orderSheetNumber, 7))
            // The response is switched to the main thread so the callbacks can update views and
            // LiveData.
            val observedRequest = SingleObserveOn(request, AndroidSchedulers.mainThread())
            // success and error go to the two callbacks
            val observer = ConsumerSingleObserver(CallbackAdapter(3, ExchangeOrderCallback(this, 0)),
                    CallbackAdapter(4, ExchangeOrderCallback(this, 1)))
            observedRequest.subscribe(observer)
            addDisposable(observer)
        }
    }

    fun setState(state: ExchangeOrderState) {
        // LiveData's value setter must run on the main thread, so setState must be called from
        // there.
        viewModel.orderState.value = state
        (activity.getView() as ExchangeOrderScreen).setOrderState(state)
    }

    /**
     * STATE2 goes back to STATE1 and returns true. STATE1, any other state, or null, returns false.
     */
    override fun handleBackPressed(): Boolean {
        return viewModel.let {
            when (it.orderState.value) {
                ExchangeOrderState.STATE2 -> {
                    setState(ExchangeOrderState.STATE1)
                    true
                }
                else -> false
            }
        }
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        intent?.also {
            // A missing extra yields 0, which fails the check below and finishes the activity. The
            // country code may be null.
            viewModel.orderSheetNumber = it.getLongExtra("orderSheetNumber", 0L)
            viewModel.orderCountryCode = it.getStringExtra("orderCountryCode")
        }
        // With a null intent, the number already stored in the view model decides.
        if (viewModel.orderSheetNumber > 0) {
            selectedState = PresenterObserver(this, 1)
            // The activity is the lifecycle owner, so delivery to the observer stops when the
            // activity is destroyed.
            viewModel.orderState.observe(activity, selectedState)
            exitRequested = true
        } else {
            finishActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // selectedState is never assigned when the order number was not positive, so reading it
        // unguarded would throw.
        if (::selectedState.isInitialized) {
            viewModel.orderState.removeObserver(selectedState)
        }
    }

    override fun onStart() {
        if (exitRequested) loadExchangeOrder(true)
    }

    override fun onPause() {

    }

    override fun onResume() {
        if (exitRequested) loadExchangeOrder(true)
    }

    override fun onNewIntent(intent: Intent?) {}
}

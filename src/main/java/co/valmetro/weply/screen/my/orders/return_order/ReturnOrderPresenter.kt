/*
 * Presenter for the return-order screen. onReceiveIntent copies the order sheet number and country
 * code into an activity-scoped ReturnViewModel. A positive number registers an observer on that
 * model's state LiveData and marks a load as due; otherwise the activity finishes. onStart and
 * onResume then call loadReturn, which runs once per flag, requests the return info and routes the
 * result to two ReturnOrderCallback instances. updateState writes a state to the LiveData and
 * shows it on the view.
 */
package co.valmetro.weply.screen.my.orders.return_order

import android.content.Context
import android.content.Intent

import androidx.lifecycle.ViewModelProvider

import co.valmetro.weply.base.BaseExceptionPresenter

import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.cart.actions.PresenterObserver
import app.order.detail.CallbackAdapter

import observers.CallbackObserver

import app.data.mapping.RaffleEntryRequest as ReturnInfoRequest

import returnorder.ReturnOrderCallback
import returnorder.ReturnOrderActivity2
import returnorder.ReturnOrderState
import returnorder.ReturnStateViewModel
import returnorder.ReturnViewModel

import scheduling.SchedulerProvider

import tasks.ScheduledSource
import api.ApiGateway

class ReturnOrderPresenter(
    activity: BaseActivity2,
    domainInterface: ReturnStateViewModel
) : BaseExceptionPresenter<ReturnOrderActivity2, ReturnStateViewModel>(
    activity,
    domainInterface
), ActivityPresenter {
    /**
     * Obtained from the activity's ViewModelProvider, so it is scoped to the activity and survives
     * configuration changes; it is created on first access.
     */
    val viewModel by lazy {
        ViewModelProvider(activity).get(ReturnViewModel::class.java)
    }
    lateinit var selectedState: PresenterObserver

    override fun handleBackPressed(): Boolean {
        // Back from STATE2 returns to STATE1 and consumes the press. STATE1, any other state, or
        // null, returns false.
        return when (viewModel.liveData.value) {
            ReturnOrderState.STATE2 -> {
                updateState(ReturnOrderState.STATE1)
                true
            }
            else -> false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // selectedState is set only when returnId is positive, so the check avoids the
        // UninitializedPropertyAccessException that lateinit would throw on the finish path.
        if (::selectedState.isInitialized) {
            viewModel.liveData.removeObserver(selectedState)
        }
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        intent?.let {
            // A missing extra yields 0, which takes the finish branch; a null intent leaves the
            // earlier returnId in place.
            viewModel.returnId = it.getLongExtra("orderSheetNumber", 0L)
            viewModel.shippingCountry = it.getStringExtra("orderCountryCode")
        }
        if (viewModel.returnId > 0) {
            selectedState = PresenterObserver(this, 5)
            viewModel.liveData.observe(activity, selectedState)
            // Marks a load as due for the following onStart or onResume.
            exitRequested = true
        } else {
            finishActivity()
        }
    }

    override fun onPause() {
    }

    override fun onStart() {
        if (exitRequested) {
            loadReturn(true)
        }
    }

    override fun onResume() {
        if (exitRequested) {
            loadReturn(true)
        }
    }

    @Synchronized
    fun loadReturn(refresh: Boolean) {
        if (isFinishingOrDestroyed) return

        if (exitRequested) {
            exitRequested = false
            // The flag is cleared so that onStart and onResume together trigger only one request.
            locked = true
        } else {
            return
        }

        val orderSheetNumber = viewModel.returnId
        val source = ScheduledSource(
            ApiGateway.call(ReturnInfoRequest(orderSheetNumber, 8)),
            SchedulerProvider.resultScheduler(),
            0
        )
        // The adapters tagged 14 and 15 each wrap a ReturnOrderCallback, created with 0 and 1
        // respectively.
        val observer = CallbackObserver(
            0,
            CallbackAdapter(
                14,
                ReturnOrderCallback(this, 0)
            ),
            CallbackAdapter(
                15,
                ReturnOrderCallback(this, 1)
            )
        )
        source.subscribe(observer)
        addDisposable(observer)
    }

    fun updateState(state: ReturnOrderState) {
        // LiveData.value must be set on the main thread; the observer registered in
        // onReceiveIntent receives the new state.
        viewModel.liveData.value = state
        (activity.bindingView as ReturnOrderActivity2).showState(state)
    }
}

/*
 * Shows the first step of an exchange request by reading the exchange details held in the
 * activity-scoped ExchangeOrderViewModel and handing the view a flat list built from them. onInit
 * registers a PresenterObserver on the view model's orderState, and onDestroy removes it, so the
 * two calls must pair. Rendering is gated by the initialized flag, which onInit clears and
 * displayItems consumes. Each time something sets the flag true, at most one render happens.
 */
package co.valmetro.weply.screen.my.orders.exchange_order.state1

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.ReturnExchangeOrderItem
import app.exchangeorder.ExchangeOrderState1View
import app.exchangeorder.OrderRouter
import app.exchangeorder.OrderViewModel
import app.cart.actions.PresenterObserver
import app.base.BaseFragment2
import app.exchange.ExchangeOrderViewModel

class ExchangeOrderState1FragmentPresenter(
    fragment: BaseFragment2<*, *>,
    domainInterface: OrderViewModel
) : BaseExceptionFragmentPresenter<ExchangeOrderState1View, OrderViewModel>(fragment, domainInterface), OrderRouter {
    /**
     * Keyed on the activity, so every fragment of the same activity asking for
     * ExchangeOrderViewModel gets one shared instance, and all exchange steps read and write the
     * same fields.
     */
    val viewModel: ExchangeOrderViewModel by lazy { ViewModelProvider(fragment.requireActivity())[ExchangeOrderViewModel::class.java] }
    lateinit var selectedState: PresenterObserver

    /** After the step's button moved the request on, the screen takes input again. */
    fun refresh() = releaseLock()

    override fun onInit(context: Context, savedInstanceState: Bundle?) {
        selectedState = PresenterObserver(this, 2)
        viewModel.orderState.observe(lifecycleOwner, selectedState)
        initialized = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // selectedState is lateinit, so this needs onInit to have run first, or the access throws.
        viewModel.orderState.removeObserver(selectedState)
    }

    override fun onStart() {
        if (initialized) {
            displayItems(true)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    @Synchronized
    fun displayItems(isLogin: Boolean) {
        // Missing exchange information returns before the flag is touched, so a later call can
        // still render once the details arrive.
        val exchangeInformation = viewModel.exchangeInformation ?: return
        if (isInactive || !initialized) return
        // The flag is cleared before any work, so a second call, even from another thread once
        // this synchronized call ends, does nothing until the flag is set true again.
        initialized = false
        setLocked(true)

        with(fragment.fragmentView as ExchangeOrderState1View) {
            updateItems(exchangeInformation.currencyType, createItemList(exchangeInformation.orderItemList, viewModel.orderSheetNumber))
        }
        releaseLock()
    }


    companion object {
        /**
         * Builds a list whose first entry has tag 1 and carries orderId, followed by one tag-2
         * entry per item of the section types listed below, in input order. Three items with one
         * of another section type give four entries, and an empty input still yields the single
         * tag-1 entry.
         */
        fun createItemList(orderItemList: List<ReturnExchangeOrderItem>, orderId: Long): ArrayList<AnyItem> {
            return arrayListOf<AnyItem>().apply {
                add(AnyItem(1, orderId))
                orderItemList.forEach { returnExchangeOrderItem ->
                    when (returnExchangeOrderItem.orderItem.sectionType) {
                        OrderItem.SectionType.NORMAL, OrderItem.SectionType.PACKAGE, OrderItem.SectionType.ON_SITE_PICKUP, OrderItem.SectionType.DIGITAL_TICKET -> {
                            add(AnyItem(2, returnExchangeOrderItem))
                        }
                        else -> {
                            // Nothing
                        }
                    }
                }
            }
        }
    }
}

/*
 * Renders the step-one exchange-order list in a RecyclerView with a confirm button below it.
 * bindContext must run first: it attaches the adapter and its host. After that, updateItems can
 * swap the rows and the currency.
 */
package app.exchangeorder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.artist.ArtistShopContract
import app.artist.FragmentDialogHelper
import app.base.BaseFragment2
import app.databinding.RecyclerButtonBinding
import app.exchangeorder2.ExchangeOrderAdapter
import app.order.click.ClickDispatcher as OrderClickDispatcher
import co.valmetro.weply.R
import co.valmetro.weply.entity.AnyItem
import currency.CurrencyType

class ExchangeOrderState1View(fragment: BaseFragment2<*, *>) : FragmentDialogHelper(fragment), ArtistShopContract {
    /**
     * Lazy, so bindContext and updateItems share one adapter instance that is created on first
     * use.
     */
    private val adapter = lazy {
        ExchangeOrderAdapter()
    }

    override fun createView(layoutInflater: LayoutInflater, container: ViewGroup?): View = inflateBinding(R.layout.fragment_exchange_order_state1_data, layoutInflater, container)

    override fun bindContext(context: Context) {
        (binding as RecyclerButtonBinding).run {
            // The host wraps this view so that adapter rows can reach it.
            adapter.value.presenterHolder = ExchangeOrderListHost(this@ExchangeOrderState1View)
            adapter.value.apply {
                itemList.adapter = this
            }

            confirmButton.apply {
                // The button starts disabled, and its clicks go to the dispatcher under code 5.
                isEnabled = false
                setOnClickListener(OrderClickDispatcher(this@ExchangeOrderState1View, 5))
            }
        }
    }

    /**
     * Clears and refills the list in place, and sets the currency before the full refresh so every
     * row redraws with it.
     */
    fun updateItems(currencyType: CurrencyType, anyItemList: ArrayList<AnyItem>) {
        adapter.value.items.apply {
            clear()
            addAll(anyItemList)

            adapter.value.currency = currencyType

        }

        adapter.value.notifyDataSetChanged()
    }
}

/*
 * Renders an exchange-order step. It inflates the layout, attaches an address listener, and gives
 * the confirm button a dispatcher with index 7. bindContext leaves the button disabled, and no
 * code in this view enables it. renderItems rebuilds the list of items being exchanged from the
 * given order data, one product row per item, in list order.
 */
package dradezo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.artist.ArtistShopContract
import app.artist.FragmentDialogHelper
import app.base.BaseFragment2
import app.databinding.ExchangeOrderBinding
import app.order.click.ClickDispatcher
import co.valmetro.weply.R
import co.valmetro.weply.entity.ReturnExchangeOrderItem
import co.valmetro.weply.screen.common.view.ProductView
import currency.CurrencyType

class ExchangeOrderState3View(fragment: BaseFragment2<*, *>) : FragmentDialogHelper(fragment), ArtistShopContract {
    override fun createView(layoutInflater: LayoutInflater, group: ViewGroup?): View =
        inflateBinding(R.layout.fragment_dradezo_data, layoutInflater, group)

    override fun bindContext(context: Context) {
        with(binding as ExchangeOrderBinding) {
            exchangeAddressView.listener = ShippingAddressListener(this@ExchangeOrderState3View)
            confirmButton.run {
                isEnabled = false
                setOnClickListener(ClickDispatcher(this@ExchangeOrderState3View, 7))
            }
        }
    }

    /**
     * Each call replaces every row. An empty list leaves the container empty but still sets the
     * order number.
     */
    fun renderItems(
        orderNumber: Long,
        currencyType: CurrencyType,
        returnExchangeOrderItemList: List<ReturnExchangeOrderItem>,
        taxDeductibleVisible: Boolean
    ) {
        (binding as ExchangeOrderBinding).exchangeItemsView.run items@{
            setOrderNumber(orderNumber)

            binding.linearLayout.run {
                // Clearing first means a repeated call replaces the rows instead of appending
                // duplicates.
                removeAllViews()

                returnExchangeOrderItemList.forEachIndexed { index, returnOrderItem ->
                    addView(
                        ProductView(this@items.context).apply {
                            setTaxDeductibleVisible(taxDeductibleVisible)
                            setProductImage(returnOrderItem.orderItem.orderImageUrl, false)
                            setName(returnOrderItem.orderItem.saleName)
                            // The project name shows only when both the project information and
                            // its name are non-null; otherwise the elvis branch hides it
                            // explicitly.
                            returnOrderItem.orderItem.podProjectInformation?.projectName?.let {
                                setPodProjectNameVisible(true)
                                setPodProjectName(it)
                            } ?: setPodProjectNameVisible(false)
                            setOption(
                                returnOrderItem.orderItem.quantity,
                                returnOrderItem.orderItem.option.saleOptionName
                            )
                            // Uses the line's total price in the order currency, and passes the
                            // tax-inclusion flag separately.
                            setPrice(
                                currencyType.format(returnOrderItem.orderItem.totalPrice, true),
                                returnOrderItem.orderItem.isTaxIncluded
                            )
                            // Only the first row has no divider. For example, three items give
                            // dividers on rows 1 and 2.
                            setDividerVisible(index != 0)
                        },
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
        }
    }
}

/*
 * Sends the payment-completed analytics event for a finished order. It builds a purchase bundle
 * with the order sheet number as transaction id, the product value, tax, shipping and one bundle
 * per sale item. That bundle is wrapped in SaleDetails for AnalyticsDispatcher. When the checkout
 * has no tax amount, the value and item prices are net figures split out by PaymentAmountSplitter.
 */
package app.shop.checkout

import analytics2.AnalyticsCategory
import analytics2.AnalyticsDispatcher
import analytics2.EventAction
import analytics2.TrackingScreen
import android.os.Bundle
import co.valmetro.weply.entity.CheckoutResult
import co.valmetro.weply.entity.OrderCheckout
import app.config.AppConfig
import app.analytics.SaleDetails
import app.analytics.AnalyticsParams
import java.math.BigDecimal

class PurchaseEventLogger(
    private val checkout: OrderCheckout,
    private val analyticsHelper: PaymentAmountSplitter,
    private val discountAmount: BigDecimal,
    private val checkoutResult: CheckoutResult,
    private val shippingFee: BigDecimal
) : () -> Unit {
    override fun invoke() {
        val category = TrackingScreen.PAYMENT

        var productTotalAmount = checkout.productTotalPrice
        var productTaxAmount = checkout.productTaxPrice
        // Without a separate tax amount, the tax part is split out of the prices
        val hasTax = productTaxAmount > BigDecimal.ZERO
        if (!hasTax) {
            // The discount is taken off before splitting. The first part of the split becomes the
            // value and the second becomes the tax.
            val amountOnPaypal = productTotalAmount - discountAmount
            val (productAmountWithoutTax, calculatedTaxAmount) = analyticsHelper.splitAmount(amountOnPaypal)
            productTotalAmount = productAmountWithoutTax
            productTaxAmount = calculatedTaxAmount
        }

        val extras = Bundle().apply {
            putString("affiliation", "Demo Market")
            putString("currency", AppConfig.currencyType.name)
            putString("transaction_id", checkoutResult.orderSheetNumber.toString())
            putDouble("value", productTotalAmount.toDouble())
            putDouble("tax", productTaxAmount.toDouble())
            putDouble("shipping", shippingFee.toDouble())
            val products = checkout.saleList.map { info ->
                Bundle().apply {
                    var price = info.salePrice
                    // Each sale price is split on its own, without the discount, so item prices
                    // times quantities need not add up to the reported value.
                    if (!hasTax) {
                        price = analyticsHelper.splitAmount(price).first
                    }
                    putString("item_id", info.option.saleStockId.toString())
                    putString("item_name", info.saleName)
                    putString("item_variant", info.option.saleOptionName)
                    putDouble("price", price.toDouble())
                    putDouble("quantity", info.quantity.toDouble())
                }
            }
            putParcelableArray("items", products.toTypedArray())
        }

        val dataParams = SaleDetails(
            saleStockIds = checkout.saleList.map { it.option.saleStockId }.joinToString(","),
            price = checkout.productTotalPrice,
            staticProperty = AnalyticsParams.buildEventParams("payment")
        ).apply {
            this.extras = extras
        }
        AnalyticsDispatcher.execute(
            category,
            EventAction.RESULT,
            AnalyticsCategory.PAYMENT_COMPLETED,
            dataParams
        )
    }
}

/*
 * Opens the order activity with a received URL. It first releases the presenter's lock. It then
 * starts the screen with the request JSON, the URL, the checkout title, a gateway type and a
 * multi-window flag, and the result returns under request code 10011.
 */
package app.shop.checkout

import android.content.Intent
import co.valmetro.weply.R
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.screen.shop.order.OrderActivity
import app.core.PaymentGatewayType as PaymentType
import app.shop.checkout.PaymentMethodSwitchMap2 as OrderPaymentMappings

class OrderActivityLauncher(
    val paymentMethod: PaymentMethod,
    val presenter: ShopCheckoutPresenter,
    val jsonString: String,
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        val param = it
        presenter.releaseLock()

        val title = presenter.getStringRes(R.string.t_checkout)
        val context = presenter.activity.context
        // Branch indices taken from the payment method switch map.
        val mappings = OrderPaymentMappings.`$SwitchMap$co$benx$weply$entity$PaymentMethod`
        // Switch-map values 1 to 4 pick TOSS_OVERSEAS, and every other value picks DEFAULT.
        val paymentType = when (mappings[paymentMethod.ordinal]) {
            1, 2, 3, 4 -> PaymentType.TOSS_OVERSEAS
            else -> PaymentType.DEFAULT
        }
        // True only for switch-map value 5, which therefore also gets the DEFAULT gateway type.
        val supportMultiWindow = mappings[paymentMethod.ordinal] == 5
        val intent: Intent = Intent(context, OrderActivity::class.java).putExtra("requestJsonString", jsonString)
            .putExtra("url", param)
            .putExtra("title", title)
            .putExtra("paymentType", paymentType)
            .putExtra("supportMultiWindow", supportMultiWindow)
        presenter.startActivityForResult(intent, 10011)
    }
}

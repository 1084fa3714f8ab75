/*
 * Receives a checkout URL result and, when it succeeded with a non-blank URL, opens an in-app
 * payment page for the chosen method, titled with the checkout string. The page activity's result
 * returns to the presenter under a request code chosen per method.
 */
package app.shop.checkout

import android.content.Intent
import co.valmetro.weply.R
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.entity.parcel.CheckoutUrl
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.screen.shop.order.EximbayActivity
import co.valmetro.weply.screen.shop.order.KomojuActivity

class CheckoutUrlLauncher(
    val presenter: ShopCheckoutPresenter,
    val paymentMethod: PaymentMethod,
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<CheckoutUrl, Unit> {
    override fun invoke(it: CheckoutUrl) {
        // A failed result or a blank URL opens nothing, and unlike the result callbacks here, this
        // callback releases no lock.
        if (it.isSuccess && it.checkOutUrl.isBlank().not()) {
            val checkoutUrl = it.checkOutUrl
            val activity = presenter.activity

            // WECHAT pays on Eximbay's page, QR on Komoju's.
            when (paymentMethod) {
                PaymentMethod.WECHAT -> {
                    val title = presenter.getStringRes(R.string.t_checkout)
                    val intent = Intent(activity.context, EximbayActivity::class.java).putExtra("url", checkoutUrl)
                        .putExtra("title", title)
                    presenter.startActivityForResult(intent, 10013)
                }

                // The request codes differ, 10013 for WECHAT and 10012 for QR, so the presenter
                // can tell the two pages apart; other methods are ignored.
                PaymentMethod.QR -> {
                    val title = presenter.getStringRes(R.string.t_checkout)
                    val intent = Intent(activity.context, KomojuActivity::class.java).putExtra("url", checkoutUrl)
                        .putExtra("title", title)
                    presenter.startActivityForResult(intent, 10012)
                }
                else -> Unit
            }
        }
    }
}

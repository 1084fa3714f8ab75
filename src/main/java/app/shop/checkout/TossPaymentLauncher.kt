/*
 * Opens TossActivity for a payment once its URL arrives, passing the request JSON, the URL and a
 * checkout title. The presenter's lock is released before launch.
 */
package app.shop.checkout

import android.content.Intent
import co.valmetro.weply.R
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.screen.shop.order.TossActivity

class TossPaymentLauncher(
    private val presenter: ShopCheckoutPresenter,
    private val jsonString: String
) : (String) -> Unit {

    override fun invoke(url: String) {
        presenter.releaseLock()
        val title = presenter.getStringRes(R.string.t_checkout)
        val context = presenter.activity.getHostContext()
        val intent = Intent(context, TossActivity::class.java)
            .putExtra("requestJsonString", jsonString)
            .putExtra("url", url)
            .putExtra("title", title)
        // The result returns to the presenter under request code 10009.
        presenter.startActivityForResult(intent, 10009)
    }
}

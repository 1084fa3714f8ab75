/*
 * Opens the Eximbay payment screen once a URL arrives. It releases the presenter lock, then starts
 * EximbayActivity for a result under request code 10008. The intent carries the request JSON given
 * at construction, the received URL and the checkout title.
 */
package app.shop.checkout

import android.content.Intent
import co.valmetro.weply.R
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.screen.shop.order.EximbayActivity

internal class EximbayLaunchAction(private val presenter: ShopCheckoutPresenter, private val jsonString: String) : (String) -> Unit {

    override fun invoke(s: String) {
        presenter.releaseLock()
        val title = presenter.getStringRes(R.string.t_checkout)
        presenter.startActivityForResult(Intent(presenter.activity.context, EximbayActivity::class.java)
            .putExtra("requestJsonString", jsonString)
            .putExtra("url", s)
            .putExtra("title", title), 10008)
    }
}

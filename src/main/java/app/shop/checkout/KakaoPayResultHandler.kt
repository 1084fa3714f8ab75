/*
 * Handles a successful payment-preparation result. It releases the presenter's lock and opens the
 * payment web screen for the returned app URL, titled with the checkout string.
 */
package app.shop.checkout

import android.content.Intent
import co.valmetro.weply.R
import co.valmetro.weply.entity.KakaoPayResult
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.screen.shop.order.KakaoPayActivity

class KakaoPayResultHandler(
    private val presenter: ShopCheckoutPresenter
) : Function1<KakaoPayResult, Unit> {

    override fun invoke(result: KakaoPayResult) {
        presenter.releaseLock()
        val screenTitle = presenter.getStringRes(R.string.t_checkout)
        // The screen's result comes back to the presenter's activity-result handling under request
        // code 10010.
        presenter.startActivityForResult(
            Intent(presenter.activity.hostContext, KakaoPayActivity::class.java)
                .putExtra("url", result.appUrl)
                .putExtra("title", screenTitle),
            10010
        )
    }
}

/*
 * When run, it calls the presenter's releaseLock, and every value of data, including the else
 * branch, leads to that same call.
 */
package app.shop.checkout

import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter

class ShopCheckoutRunnable(val presenter: ShopCheckoutPresenter, val data: Int) : ActionCallback {
    override fun run() {
        when (data) {
            0 -> presenter.releaseLock()
            1 -> presenter.releaseLock()
            2 -> presenter.releaseLock()
            else -> presenter.releaseLock()
        }
    }
}

/*
 * Hosts the shop checkout screen. It pairs a ShopCheckoutPresenter, given a new
 * CheckoutRequestFactory, with a ShopCheckoutView, and slides in from and out to the right.
 */
package co.valmetro.weply.screen.shop.checkout

import android.os.Bundle
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.shop.checkout.CheckoutRequestFactory
import app.shop.checkout.ShopCheckoutView
import co.valmetro.weply.R

class ShopCheckoutActivity : BaseActivity2() {

    override fun createPresenter(): ActivityPresenter = ShopCheckoutPresenter(this, CheckoutRequestFactory())

    override fun createView(): ActivityFactory = ShopCheckoutView(this)

    override fun finish() {
        super.finish()
        // Called after super.finish() so that slide_out_right replaces the default exit transition
        // while the screen below holds.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    companion object
}

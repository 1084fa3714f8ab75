/*
 * Hosts the shipping-address selection screen: it builds a SelectShippingAddressListPresenter over
 * a fresh ShippingAddressDomainInterface and a ShippingAddressListView, and slides itself in from
 * the right and out to the right.
 */
package co.valmetro.weply.screen.common.billing_address.register.select

import android.os.Bundle

import co.valmetro.weply.R

import app.artist.ActivityFactory

import app.base.ActivityPresenter
import app.base.BaseActivity2

import app.billing.shipping.ShippingAddressDomainInterface
import app.billing.shipping.ShippingAddressListView

class SelectShippingAddressListActivity : BaseActivity2() {

    /**
     * The exit animation is set after super.finish() so it applies to the closing transition,
     * while the screen underneath holds still.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    override fun createPresenter(): ActivityPresenter {
        return SelectShippingAddressListPresenter(this, ShippingAddressDomainInterface())
    }

    override fun createView(): ActivityFactory {
        return ShippingAddressListView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

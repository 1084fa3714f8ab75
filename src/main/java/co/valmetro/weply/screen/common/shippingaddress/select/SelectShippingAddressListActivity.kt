/*
 * Hosts the shipping-address selection screen. It pairs a SelectShippingAddressListPresenter with
 * a ShippingAddressListScreen view through the BaseActivity2 factory methods. It also sets the
 * enter and exit slide animations.
 */
package co.valmetro.weply.screen.common.shippingaddress.select

import android.os.Bundle
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import app.artist.ActivityFactory
import shippingaddress.ShippingAddressDomainInterface
import app.shipping.address.ShippingAddressListScreen

class SelectShippingAddressListActivity : BaseActivity2() {

    override fun createPresenter(): ActivityPresenter {
        val domainInterface = ShippingAddressDomainInterface()
        val presenter = SelectShippingAddressListPresenter(this, domainInterface)
        // The presenter starts with its own empty list, so no addresses are shown until its fetch
        // delivers them.
        presenter.addresses = ArrayList()
        return presenter
    }

    override fun createView(): ActivityFactory {
        return ShippingAddressListScreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The animation is set before super.onCreate, so the new screen slides in from the right
        // over the one beneath it.
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        // The animation is set after super.finish, so the screen slides out to the right.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

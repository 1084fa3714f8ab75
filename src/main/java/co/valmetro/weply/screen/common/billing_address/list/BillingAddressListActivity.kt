/*
 * Billing address list screen assembled by BaseActivity2 from a BillingAddressListPresenter over a
 * BillingAddressDomain and a BillingAddressListViewImpl. It slides in from the right on open and
 * out to the right on finish.
 */
package co.valmetro.weply.screen.common.billing_address.list

import android.os.Bundle
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.billing.address.BillingAddressDomain
import app.billing.address.BillingAddressListViewImpl
import co.valmetro.weply.R

class BillingAddressListActivity : BaseActivity2() {

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    override fun createPresenter(): ActivityPresenter {
        return BillingAddressListPresenter(this, BillingAddressDomain())
    }

    override fun createView(): ActivityFactory {
        return BillingAddressListViewImpl(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter transition is set before super.onCreate builds the screen.
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }
}

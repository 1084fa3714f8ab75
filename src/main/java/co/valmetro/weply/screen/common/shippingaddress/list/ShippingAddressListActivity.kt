package co.valmetro.weply.screen.common.shippingaddress.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.shippingaddress.EventViewModel
import app.shippingaddress.ShippingAddressListView
import co.valmetro.weply.R

/**
 * The shipping address book (My tab menu): lists the saved addresses, adds one and opens one to
 * edit. It slides in from the right like the billing address book.
 */
class ShippingAddressListActivity : BaseActivity2() {

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    override fun createPresenter(): ActivityPresenter = ShippingAddressListPresenter(this, EventViewModel())

    override fun createView(): ActivityFactory = ShippingAddressListView(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, ShippingAddressListActivity::class.java)
    }
}

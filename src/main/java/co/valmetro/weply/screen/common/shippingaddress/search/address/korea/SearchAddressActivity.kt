/*
 * Hosts the Korean address search screen: it pairs a SearchAddressPresenter built with a new
 * intent model with a SearchAddressViewImpl, and slides the screen up from the bottom on open and
 * back down on close.
 */
package co.valmetro.weply.screen.common.shippingaddress.search.address.korea

import android.os.Bundle

import co.valmetro.weply.R

import koreaaddress.SearchAddressIntentActivityModel
import koreaaddress.SearchAddressViewImpl

import mvp.BaseActivity
import mvp.BasePresenterInterface
import mvp.BaseViewInterface

class SearchAddressActivity : BaseActivity() {

    override fun createPresenter(): BasePresenterInterface {
        return SearchAddressPresenter(
            this,
            SearchAddressIntentActivityModel()
        )
    }

    override fun createView(): BaseViewInterface {
        return SearchAddressViewImpl(this)
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so this screen slides down while the screen beneath holds still.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so this screen slides in from the bottom over a still screen.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }
}

/*
 * Hosts the Japanese address search screen: it pairs SearchAddressPresenter and its model with
 * SearchAddressView, and the screen slides in from the bottom.
 */
package co.valmetro.weply.screen.common.shippingaddress.search.address.japan

import android.os.Bundle
import co.valmetro.weply.R
import mvp.BaseMvpActivity
import mvp.MvpPresenter
import mvp.MvpView
import searchaddress.SearchAddressModel
import searchaddress.SearchAddressView

class SearchAddressActivity : BaseMvpActivity() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun finish() {
        // The exit animation is set after super.finish so that it applies to this close: the
        // screen slides down while the one below holds still.
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(): MvpPresenter = SearchAddressPresenter(this, SearchAddressModel())

    override fun createView(): MvpView = SearchAddressView(this)
}

/*
 * Hosts the address search screen by wiring a SearchAddressView and a SearchAddressPresenter into
 * the MVP base class. The companion builds a launch intent that carries a keyword under the
 * "address" extra, and the presenter reads that extra when it is created.
 */
package co.valmetro.weply.screen.common.shippingaddress.search.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.valmetro.weply.R
import core.framework.app.screen.common.shippingaddress.search.address.SearchAddressDomain
import core.framework.app.screen.common.shippingaddress.search.address.SearchAddressPresenterInterface
import core.framework.app.screen.common.shippingaddress.search.address.SearchAddressView
import core.framework.app.screen.common.shippingaddress.search.address.SearchAddressViewInterface
import core.framework.mvp.BaseMvpActivity

class SearchAddressActivity : BaseMvpActivity<SearchAddressPresenterInterface, SearchAddressViewInterface>() {

    companion object {

        /**
         * The "address" key must match the key that SearchAddressPresenter.onCreate reads. A blank
         * value leaves the keyword field empty.
         */
        fun createIntent(context: Context, address: String): Intent {
            return Intent(context, SearchAddressActivity::class.java)
                .putExtra("address", address)
        }
    }

    override fun createView(): SearchAddressView {
        return SearchAddressView(this)
    }

    override fun createPresenter(): SearchAddressPresenter {
        return SearchAddressPresenter(this, SearchAddressDomain())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the screen slides up from the bottom while the
        // previous screen holds in place.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish, so the slide-down exit replaces the default close
        // transition.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }
}

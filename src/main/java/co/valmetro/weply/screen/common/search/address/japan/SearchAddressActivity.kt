/*
 * Hosts the address search screen. It builds a SearchAddressPresenter over an AddressSearchApi
 * with an AddressSearchScreen view, and slides in from and out to the bottom. Callers get a
 * launching intent from createIntent, which hands the zip code to the shared DEFAULT_PARAMS
 * arguments.
 */
package co.valmetro.weply.screen.common.search.address.japan

import android.os.Bundle
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.worker.ActivityArgs
import co.valmetro.weply.R
import search.address.japan.AddressSearchApi
import search.address.japan.AddressSearchScreen

class SearchAddressActivity : BaseActivity2() {
    companion object {
        @JvmField
        val DEFAULT_PARAMS = ActivityArgs(2, 0)

        /**
         * The zip code, which may be null, is passed unchanged to DEFAULT_PARAMS to build the
         * intent.
         */
        fun createIntent(context: android.content.Context, zipCode: String?) = DEFAULT_PARAMS.createIntent(context, zipCode)
    }

    override fun finish() {
        super.finish()

        // This closing transition mirrors the slide-in from the bottom set in onCreate.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }

    override fun createPresenter(): ActivityPresenter {
        return SearchAddressPresenter(this, AddressSearchApi())
    }

    override fun createView(): ActivityFactory {
        return AddressSearchScreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)

        super.onCreate(savedInstanceState)
    }
}

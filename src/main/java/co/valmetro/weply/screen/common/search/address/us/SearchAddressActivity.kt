/*
 * Hosts an address search screen built on a PlaceAutocompleteSource and a SearchAddressView.
 * Transitions are set around onCreate and finish: the screen slides in from the bottom and slides
 * out the same way. The companion holds a shared ActivityIntents config, and createIntent builds
 * launch intents from it with an optional address.
 */
package co.valmetro.weply.screen.common.search.address.us

import android.os.Bundle
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import common.BaseView
import app.billing.shipping.ActivityIntents
import search.address.us.PlaceAutocompleteSource
import search.address.us.SearchAddressView

class SearchAddressActivity : BaseActivity2() {

    override fun finish() {
        super.finish()

        // This is set after super.finish, so the exit shows this slide to the bottom.
        overridePendingTransition(
            R.anim.hold,
            R.anim.slide_out_bottom
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(
            R.anim.slide_in_bottom,
            R.anim.hold
        )

        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(): ActivityPresenter =
        SearchAddressPresenter(this, PlaceAutocompleteSource())

    override fun createView(): BaseView =
        SearchAddressView(this)

    companion object {
        // @JvmField exposes DEFAULT_CONFIG to Java callers as a plain static field with no getter.
        @JvmField
        val DEFAULT_CONFIG = ActivityIntents(3, 0)

        fun createIntent(context: android.content.Context, address: String?) = DEFAULT_CONFIG.createIntent(context, address)
    }

}

/*
 * Hosts the shipping-country picker. It slides up from the bottom on open and back down on finish.
 * A SelectShippingCountryPresenter backed by a ShippingCountryRepository, together with a
 * ShippingCountryView, does the work.
 */
package co.valmetro.weply.screen.shop.detail.shippingcountry

import android.content.Context
import android.content.Intent
import android.os.Bundle

import co.valmetro.mvp.BaseMvpActivity

import co.valmetro.weply.R

class SelectShippingCountryActivity : BaseMvpActivity<ShippingCountryPresenterContract, ShippingCountryContractView>() {

    override fun createPresenter(): SelectShippingCountryPresenter = SelectShippingCountryPresenter(this, ShippingCountryRepository())
    override fun createView(): ShippingCountryView = ShippingCountryView(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }

    companion object {

        /**
         * The presenter reads both extras under these exact keys and finishes unless
         * shippingGroupId is above zero; a null country code only means nothing starts
         * preselected.
         */
        fun createIntent(context: Context, shippingGroupId: Long, shippingCountryCode: String?): Intent =
            Intent(context, SelectShippingCountryActivity::class.java)
                .putExtra("shippingGroupId", shippingGroupId)
                .putExtra("shippingCountryCode", shippingCountryCode)
    }
}

/*
 * Hosts the shipping country picker. createIntent packs the launch options into extras that
 * SelectShippingCountryPresenter reads in initialize. The screen slides up from the bottom when it
 * opens and back down when it closes.
 */
package co.valmetro.weply.screen.common.shippingaddress.search.country

import android.content.Context
import android.content.Intent
import android.os.Bundle

import co.valmetro.weply.R

import mvp.BaseActivity
import mvp.BasePresenterInterface
import mvp.BaseViewInterface

import shippingcountry.SelectShippingCountryIntentActivityModel
import shippingcountry.SelectShippingCountryViewImpl

class SelectShippingCountryActivity : BaseActivity() {

    companion object IntentFactory {
        /**
         * Always requests the ALL list type. The keys must match the presenter's reads exactly,
         * including the spelling "listTYpe"; without that extra the presenter finishes at once.
         * The defaults leave the calling code visible, with nothing preselected or excluded.
         */
        fun createIntent(
            context: Context,
            selectedCountryCode: String? = null,
            selectedCallingCode: String? = null,
            visibleCallingCode: Boolean = true,
            exceptCountryCodes: Array<String>? = null
        ): Intent {
            return Intent(context, SelectShippingCountryActivity::class.java)
                .putExtra("listTYpe", SelectShippingCountryPresenter.ListType.ALL)
                .putExtra("selectedCountryCode", selectedCountryCode)
                .putExtra("visibleCallingCode", visibleCallingCode)
                .putExtra("exceptCountryCodes", exceptCountryCodes)
                .putExtra("countryCallingCode", selectedCallingCode)
        }
    }

    override fun createPresenter(): BasePresenterInterface {
        return SelectShippingCountryPresenter(
            this,
            SelectShippingCountryIntentActivityModel()
        )
    }

    override fun createView(): BaseViewInterface {
        return SelectShippingCountryViewImpl(this)
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so the picker slides down while the screen beneath holds still.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the picker slides in from the bottom over a still screen.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }
}

/*
 * Hosts the shipping country picker. Its transitions slide in from the bottom before the base
 * onCreate and slide out after finish. The base class builds a SelectShippingCountryPresenter over
 * a new ShippingCountryRepository, paired with a ShippingCountryPresenter, which serves here as
 * the view.
 */
package co.valmetro.weply.screen.common.search.country

import android.os.Bundle
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import common.BaseView
import app.country.ShippingCountryPresenter
import shippingcountry.ShippingCountryRepository

class SelectShippingCountryActivity : BaseActivity2() {

    override fun finish() {
        super.finish()

        // Set after super.finish, so this slide replaces the exit transition.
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
        SelectShippingCountryPresenter(this, ShippingCountryRepository())

    /**
     * The view type is ShippingCountryPresenter. The presenter casts activity.screenView to it.
     */
    override fun createView(): BaseView =
        ShippingCountryPresenter(this)

    companion object {
        const val DEFAULT_TYPE = 0
    }

}

package co.valmetro.weply.screen.common.shippingaddress.register

import android.os.Bundle
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import app.artist.ActivityFactory
import shipping.register.RegisterShippingView
import shipping.register.ShippingAddressInteractor

class RegisterShippingActivity : BaseActivity2() {

    /**
     * The exit animation applies to this finish: the screen slides out downward while the one
     * beneath holds.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Matching entry animation, sliding in from the bottom.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(): ActivityPresenter = RegisterShippingPresenter(
        activity = this, domainInterface = ShippingAddressInteractor()
    )

    override fun createView(): ActivityFactory = RegisterShippingView(this)

    companion object
}

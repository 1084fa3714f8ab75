package co.valmetro.weply.screen.common.billing_address.register

import android.os.Bundle
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.billing.register.BillingAddressViewModel
import app.billing.register.RegisterBillingAddressView
import co.valmetro.weply.R

class RegisterBillingAddressActivity : BaseActivity2() {

    companion object

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }

    override fun createPresenter(): ActivityPresenter {
        return RegisterBillingAddressPresenter(this, BillingAddressViewModel())
    }

    override fun createView(): ActivityFactory {
        return RegisterBillingAddressView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Slides in from the bottom over a held background. finish() slides it back out to the
        // bottom.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }
}

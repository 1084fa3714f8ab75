/*
 * Hosts the sender registration screen. It pairs a RegisterSyvaZaPresenter backed by a new
 * SyvaZaRepository with a RegisterSyvaZaView, and slides vertically where the checkout screen
 * slides sideways.
 */
package co.valmetro.weply.screen.shop.checkout.shipping.sender.register

import android.os.Bundle
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.shipping.register.RegisterSyvaZaView
import app.shipping.register.SyvaZaRepository
import co.valmetro.weply.R

class RegisterSyvaZaActivity : BaseActivity2() {

    public override fun createPresenter(): ActivityPresenter = RegisterSyvaZaPresenter(
        this, SyvaZaRepository()
    )

    public override fun createView(): ActivityFactory = RegisterSyvaZaView(this)

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, so the screen enters with slide_in_bottom while the
        // previous one holds.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    companion object

}

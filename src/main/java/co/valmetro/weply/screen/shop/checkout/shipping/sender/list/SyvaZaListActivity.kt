/*
 * Hosts the sender list screen by giving BaseActivity2 a SyvaZaListPresenter over a new
 * SyvaZaDomain and a SenderListScreen view. It uses the same slide-in-right entry and
 * slide-out-right exit, with the screen beneath held still.
 */
package co.valmetro.weply.screen.shop.checkout.shipping.sender.list

import android.os.Bundle
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.shipping.sender.SenderListScreen
import app.shipping.sender.SyvaZaDomain
import co.valmetro.weply.R

class SyvaZaListActivity : BaseActivity2() {

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    override fun createPresenter(): ActivityPresenter {
        val presenter = SyvaZaListPresenter(this, SyvaZaDomain())
        // Seeds the presenter with an empty mutable senders list before the presenter is handed to
        // the base class.
        presenter.senders = ArrayList()
        return presenter
    }

    override fun createView(): ActivityFactory {
        return SenderListScreen(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }
}

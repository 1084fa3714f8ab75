/*
 * Hosts the maintenance screen, pairing a MaintenancePresenter over a new WebFragmentBase with a
 * MaintenanceView; unlike the address screens it sets no transition animations.
 */
package co.valmetro.weply.screen.common.maintenance

import app.artist.ActivityFactory

import app.base.ActivityPresenter
import app.base.BaseActivity2

import app.billing.shipping.ActivityIntents

import webview.MaintenanceView
import webview.WebFragmentBase

class MaintenanceActivity : BaseActivity2() {

    override fun createPresenter(): ActivityPresenter {
        // WebFragmentBase is passed as the domain interface, matching the presenter's base type
        // parameter.
        return MaintenancePresenter(
            activity = this,
            domainInterface = WebFragmentBase()
        )
    }

    override fun createView(): ActivityFactory {
        return MaintenanceView(
            activity = this
        )
    }

    companion object {
        val defaultConfig = ActivityIntents(1, 0)
    }
}

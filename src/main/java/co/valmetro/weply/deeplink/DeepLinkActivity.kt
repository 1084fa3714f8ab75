/*
 * Supplies the base activity with a DeepLinkPresenter built over a new DomainApi and with a
 * BelriToScreen view created with argument 0.
 */
package co.valmetro.weply.deeplink

import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.belrito.DomainApi
import app.belrito.BelriToScreen

class DeepLinkActivity : BaseActivity2() {

    override fun createPresenter(): ActivityPresenter {
        val domainApi = DomainApi()
        return DeepLinkPresenter(this, domainApi)
    }

    override fun createView(): ActivityFactory {
        return BelriToScreen(this, 0)
    }
}

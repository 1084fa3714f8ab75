/*
 * Fragment for the More screen, pairing a `MoreFragmentPresenter` over a fresh
 * `MoreDomainInterface` with a `MoreView` built for itself.
 */
package more

import app.base.BaseFragment2
import co.valmetro.weply.screen.more.MoreFragmentPresenter

class MoreFragment : BaseFragment2<MoreFragmentPresenter, MoreView>() {
    override fun createPresenter(): MoreFragmentPresenter {
        return MoreFragmentPresenter(
            this,
            MoreDomainInterface()
        )
    }

    override fun createView(): MoreView {
        return MoreView(this)
    }
}

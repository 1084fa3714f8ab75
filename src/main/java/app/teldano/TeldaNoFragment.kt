/*
 * Supplies the fragment's presenter, built with this fragment and a new NXDomainInterface, and
 * supplies its TeldaNoView.
 */
package app.teldano

import app.base.BaseFragment2
import co.valmetro.weply.screen.my.mynx.activity.TeldaNoFragmentPresenter

class TeldaNoFragment : BaseFragment2<NXPresenter, NXView>() {
    override fun createPresenter(): TeldaNoFragmentPresenter {
        return TeldaNoFragmentPresenter(this, NXDomainInterface())
    }

    override fun createView(): TeldaNoView {
        return TeldaNoView(this)
    }
}

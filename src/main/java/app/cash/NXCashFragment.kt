/*
 * Builds the cash screen fragment: it pairs an NXCashFragmentPresenter, given this fragment and a
 * new NXCashFragmentDomain, with an NXCashFragmentView bound to this fragment.
 */
package app.cash

import app.base.FragmentBinder as BaseFragmentView
import app.base.BaseFragment2
import app.base.BasePresenter2
import co.valmetro.weply.screen.my.mynx.cash.NXCashFragmentPresenter

class NXCashFragment : BaseFragment2<NXCashView, NXCashFragmentView>() {
    override fun createPresenter(): BasePresenter2 = NXCashFragmentPresenter(this, NXCashFragmentDomain())

    override fun createView(): BaseFragmentView = NXCashFragmentView(this)
}

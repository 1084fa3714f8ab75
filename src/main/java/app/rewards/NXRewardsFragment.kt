/*
 * Pairs a RewardsViewHolder as its view with an NXRewardsFragmentPresenter built from this
 * fragment and a new ShippingAddressActivityHost.
 */
package app.rewards

import app.base.BaseFragment2
import app.base.BasePresenter2
import co.valmetro.weply.screen.my.mynx.rewards.NXRewardsFragmentPresenter
import ui._LinearLayoutCompatKoinTagCallback

class NXRewardsFragment : BaseFragment2<RewardsPresenterContract, AnimBuilder>() {

    override fun createView(): _LinearLayoutCompatKoinTagCallback {
        return RewardsViewHolder(this)
    }

    override fun createPresenter(): BasePresenter2 {
        return NXRewardsFragmentPresenter(this, ShippingAddressActivityHost())
    }
}

/*
 * Supplies the shop list screen's presenter, built from this fragment and a new interactor, and
 * its view holder, both through factory overrides of the base fragment.
 */
package app.shop.list

import app.base.BaseFragment2
import co.valmetro.weply.screen.shop.list.list.ShopListFragmentPresenter
import app.base.BasePresenter2 as ShopListView

class ShopListFragment :
    BaseFragment2<ShopListView, ShopListViewHolder>() {

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun createPresenter() = ShopListFragmentPresenter(this, ShopListInteractor())

    override fun createView() = ShopListViewHolder(this)
}

/*
 * Wires the shop screen: the presenter gets this fragment and a fresh ShopViewModel, and the view
 * is a ShopDataFragment wrapping this fragment.
 */
package app.shop

import app.artist.ArtistShopCallback
import app.base.BaseFragment2
import app.base.BasePresenter2
import co.valmetro.weply.screen.shop.ShopFragmentPresenter

class ShopFragment : BaseFragment2<ShopScreen, ShopView>() {

    override fun createPresenter(): BasePresenter2 {
        return ShopFragmentPresenter(this, ShopViewModel())
    }

    override fun createView(): ArtistShopCallback {
        return ShopDataFragment(this)
    }
}

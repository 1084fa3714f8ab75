/*
 * Supplies BaseFragment2 with its presenter and view through the two overrides.
 */
package shop.detail.option

import app.artist.FragmentViewHelper
import app.base.BaseFragment2
import app.base.BasePresenter2
import app.exchangeorder.OrderViewModel
import co.valmetro.weply.screen.shop.detail.option.ShopDetailOptionFragmentPresenter

class ShopDetailOptionFragment()
    : BaseFragment2<ShopDetailOptionView, ShopDetailOptionView2>() {

    override fun createPresenter(): BasePresenter2 {
        // Each presenter gets its own new OrderViewModel.
        return ShopDetailOptionFragmentPresenter(this, OrderViewModel())
    }

    override fun createView(): FragmentViewHelper {
        return ShopDetailOptionView2(this)
    }
}

/*
 * Builds the permission settings screen by pairing a PermissionFragmentPresenter with a
 * PermissionPageFragment view.
 */
package app.permission

import co.valmetro.weply.screen.servicesetting.permission.PermissionFragmentPresenter
import app.artist.ArtistShopCallback
import app.exchangeorder.OrderViewModel
import app.base.BaseFragment2
import app.base.BasePresenter2

class PermissionFragment : BaseFragment2<PermissionFragmentPresenter, PermissionPageFragment>() {

    override fun createPresenter(): BasePresenter2 {
        // A new OrderViewModel is made on each createPresenter call, so it is not shared with
        // other screens.
        val viewModel = OrderViewModel()
        return PermissionFragmentPresenter(this, viewModel)
    }

    override fun createView(): ArtistShopCallback {
        return PermissionPageFragment(this)
    }

}

/*
 * Handles taps on the address rows of a menu list by opening an address screen through the
 * presenter that the holder's host supplies. The menuId given at construction picks one of four
 * branches. Each branch looks up the presenter again on every click and does nothing while the
 * presenter reports clicks as blocked. Otherwise it starts a screen and then passes a MenuAction
 * to SafeRunner.tryBlock.
 */
package app.my.menu

import android.view.View
import app.artist.SafeRunner
import app.my.MenuAction
import app.util.StringFormatter
import co.valmetro.weply.screen.common.billing_address.list.BillingAddressListActivity
import co.valmetro.weply.screen.common.shippingaddress.list.ShippingAddressListActivity
import co.valmetro.weply.screen.my.MyFragmentPresenter

class AddressMenuClickListener(
    val holder: MenuViewHolder,
    val menuId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Ids other than 0, 1 and 2 fall to the else branch, so menuId 7 opens the same
        // shipping-address list as 0 but reports DEFAULT_ADDRESS instead of LOGIN_ADDRESS.
        when (menuId) {
            0 -> {
                // A null host makes the click do nothing, and a viewProvider that returns anything
                // other than a MyFragmentPresenter makes the cast throw.
                holder.presenterHolder?.let { host ->
                    val presenter = host.viewProvider.get() as MyFragmentPresenter
                    if (!presenter.isClickBlocked()) {
                        presenter.startShippingAddressList(presenter.activity, presenter.getContext())
                        SafeRunner.tryBlock(MenuAction.LOGIN_ADDRESS)
                    }
                }
            }
            1 -> {
                holder.presenterHolder?.let { host ->
                    val presenter = host.viewProvider.get() as MyFragmentPresenter
                    if (!presenter.isClickBlocked()) {
                        // Results from this screen come back under request code 10004, which
                        // differs from the 10005 used for the billing list below.
                        presenter.startActivityForResult(
                            ShippingAddressListActivity.Companion.createIntent(presenter.getContext()),
                            10004
                        )
                        SafeRunner.tryBlock(MenuAction.SHIPPING_ADDRESS_LIST)
                    }
                }
            }
            2 -> {
                holder.presenterHolder?.let { host ->
                    val presenter = host.viewProvider.get() as MyFragmentPresenter
                    if (!presenter.isClickBlocked()) {
                        val context = presenter.getContext()
                        presenter.startActivityForResult(
                            StringFormatter.newIntent(context, "context", context, BillingAddressListActivity::class.java),
                            10005
                        )
                        SafeRunner.tryBlock(MenuAction.BILLING_ADDRESS_LIST)
                    }
                }
            }
            else -> {
                holder.presenterHolder?.let { host ->
                    val presenter = host.viewProvider.get() as MyFragmentPresenter
                    if (!presenter.isClickBlocked()) {
                        presenter.startShippingAddressList(presenter.activity, presenter.getContext())
                        SafeRunner.tryBlock(MenuAction.DEFAULT_ADDRESS)
                    }
                }
            }
        }
    }
}

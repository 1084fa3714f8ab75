/*
 * Handles taps on the order rows of a menu list by starting an order-related screen for a result
 * through the host's presenter. menuId picks the branch: 0 opens the order list, 1 the return and
 * exchange list, 2 the Nx tab on ACTIVITIES, and any other id the Nx tab on CASH. Every branch
 * skips its work when the host is null or the presenter reports clicks as blocked. Otherwise it
 * starts the screen before passing its MenuAction to SafeRunner.tryBlock.
 */
package app.my.menu

import android.view.View
import app.artist.SafeRunner
import app.my.MenuAction
import app.my.mynx.NxTabType
import app.nxtab.MyNxTabIntents
import app.util.StringFormatter
import co.valmetro.weply.screen.my.MyFragmentPresenter
import co.valmetro.weply.screen.my.orders.list.OrderListActivity
import co.valmetro.weply.screen.my.return_exchange.list.ReturnExchangeOrderListActivity

class OrderMenuClickListener(
    val holder: MenuViewHolder,
    val menuId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (menuId) {

            0 -> {
                // The presenter is fetched from the host's viewProvider on each click, and the
                // cast throws if the provider returns another type.
                holder.presenterHolder?.let { host ->
                    val presenter = host.viewProvider.get() as MyFragmentPresenter
                    if (!presenter.isClickBlocked()) {
                        val context = presenter.getContext()
                        presenter.startActivityForResult(
                            StringFormatter.newIntent(context, "context", context, OrderListActivity::class.java),
                            10003
                        )
                        SafeRunner.tryBlock(MenuAction.ORDERS)
                    }
                }
            }
            1 -> {
                holder.presenterHolder?.let { host ->
                    val presenter = host.viewProvider.get() as MyFragmentPresenter
                    if (!presenter.isClickBlocked()) {
                        presenter.startActivityForResult(
                            ReturnExchangeOrderListActivity.Companion.createIntent(presenter.getContext()),
                            10006
                        )
                        SafeRunner.tryBlock(MenuAction.RETURN_EXCHANGE)
                    }
                }
            }
            2 -> {
                holder.presenterHolder?.let { host ->
                    val presenter = host.viewProvider.get() as MyFragmentPresenter
                    if (!presenter.isClickBlocked()) {
                        // Branch 2 and the else branch both use request code 10002 and differ only
                        // in the NxTabType, so a result under 10002 does not by itself show which
                        // tab was opened.
                        presenter.startActivityForResult(
                            MyNxTabIntents.newIntent(presenter.getContext(), NxTabType.ACTIVITIES),
                            10002
                        )
                        SafeRunner.tryBlock(MenuAction.NX_ACTIVITIES)
                    }
                }
            }
            else -> {
                holder.presenterHolder?.let { host ->
                    val presenter = host.viewProvider.get() as MyFragmentPresenter
                    if (!presenter.isClickBlocked()) {
                        presenter.startActivityForResult(
                            MyNxTabIntents.newIntent(presenter.getContext(), NxTabType.CASH),
                            10002
                        )
                        SafeRunner.tryBlock(MenuAction.NX_CASH)
                    }
                }
            }
        }
    }
}

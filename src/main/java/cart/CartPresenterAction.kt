package cart

import app.databinding.CartBinding
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import io.reactivex.functions.Action

/**
 * The cart load's actions; kind picks one. Kinds 0 (the offline load) and 1 (the online load) run
 * when a load ends either way: the lock and the pull-to-refresh spinner go. Kind 2 runs when the
 * online load completes without recently viewed products, that is when the cart has shipping
 * groups (ShippingGroupsMapper has put them in the list): the list shows instead of the empty view.
 */
class CartPresenterAction(val presenter: CartFragmentPresenter, val kind: Int) : Action {
    override fun run() {
        val view = CartFragmentPresenter.getCartView(presenter)
        when (kind) {
            0, 1 -> {
                presenter.releaseLock()
                (view.binding as CartBinding).swipeRefreshLayout.isRefreshing = false
            }
            else -> view.updateEmptyState(false)
        }
    }
}

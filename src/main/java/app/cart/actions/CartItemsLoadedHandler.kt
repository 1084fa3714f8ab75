/*
 * For a loaded list, empties and refreshes the cart adapter, shows the fragment's empty state and
 * passes the list to showRecentlyProducts, exactly as case 0 of CartFragmentLambda does.
 */
package app.cart.actions

import co.valmetro.weply.screen.cart.CartFragmentPresenter

class CartItemsLoadedHandler(
    val presenter: CartFragmentPresenter,
) : (List<*>) -> Unit {
    override fun invoke(shippingGroups: List<*>) {
        CartFragmentPresenter.getCartView(presenter).cartAdapter.apply {
            clearItems()
            notifyDataSetChanged()
        }

        (presenter.fragment.getFragmentView() as CartFragmentView).updateEmptyState(true)

        CartFragmentPresenter.showRecentlyProducts(presenter, shippingGroups)
    }
}

/*
 * Serves as a callback for the cart presenter's reactive requests, acting as a value consumer
 * through accept and as a completion action through run, with kind choosing its behaviour. accept
 * either switches the tab selection or marks the presenter initialized and reloads the cart. run
 * clears the loading, refreshing or updating indicators on the cart view. One request may use
 * separate instances with different kinds for its success step and its finally step.
 */
package app.cart.actions

import app.databinding.CartBinding
import app.reactive.functions.CompletionAction
import app.reactive.functions.ValueConsumer
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import kotlin.Pair

class CartPresenterTask(
    val presenter: CartFragmentPresenter,
    val kind: Int
) : CompletionAction, ValueConsumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            4 -> {
                // Kind 4 changes only the tab selection and leaves the loading state to the
                // request's finally step.
                presenter.cartViewModel.tabSelection.postValue(Pair(1, true))
            }
            else -> {
                // Every kind other than 4 sets initialized before calling fetchCart(true), then
                // hides loading.
                presenter.initialized = true
                presenter.fetchCart(true)
                presenter.hideLoading()
            }
        }
    }

    override fun run() {
        val p = presenter
        when (kind) {
            0, 1 -> {
                // Kinds 0 and 1 stop the swipe-to-refresh spinner, which needs the view's binding
                // to exist at this point, and then hide loading.
                val binding = (p.fragment.getFragmentView() as CartFragmentView).requireBinding() as CartBinding
                binding.swipeRefreshLayout.isRefreshing = false
                p.hideLoading()
            }
            2 -> {
                (p.fragment.getFragmentView() as CartFragmentView).setLoading(false)
                (p.fragment.getFragmentView() as CartFragmentView).setUpdating(false)
            }
            // Kinds 3, 5, 7 and 9 only hide loading.
            3, 5, 7, 9 -> {
                p.hideLoading()
            }
            // Kind 8 and every kind not listed run the same steps: clear the loading and updating
            // states, then redraw the whole list with notifyDataSetChanged.
            8 -> {
                (p.fragment.getFragmentView() as CartFragmentView).setLoading(false)
                (p.fragment.getFragmentView() as CartFragmentView).setUpdating(false)
                (p.fragment.getFragmentView() as CartFragmentView).adapter.notifyDataSetChanged()
            }
            else -> {
                (p.fragment.getFragmentView() as CartFragmentView).setLoading(false)
                (p.fragment.getFragmentView() as CartFragmentView).setUpdating(false)
                (p.fragment.getFragmentView() as CartFragmentView).adapter.notifyDataSetChanged()
            }
        }
    }
}

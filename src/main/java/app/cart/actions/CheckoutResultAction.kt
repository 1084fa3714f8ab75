/*
 * Receives a Boolean result and continues checkout for the given items. Kind 0 hides loading and
 * checks the pickup information of the first item, passing a PickupLoginAction of kind 1 as the
 * next step. Any other kind opens ShopCheckoutActivity for the whole list with request code 10003.
 */
package app.cart.actions

import co.valmetro.weply.entity.CheckoutItem
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutActivity
import kotlin.Unit
import kotlin.jvm.functions.Function1

class CheckoutResultAction(
    val presenter: CartFragmentPresenter,
    list: ArrayList<CheckoutItem>,
    val kind: Int
) : Function1<Boolean?, Unit> {
    val items: List<CheckoutItem> = list

    fun onResult(hasStore: Boolean?) {
        val p = presenter
        val list = items
        when (kind) {
            0 -> {
                p.hideLoading()
                // hasStore!! throws on null and list[0] throws on an empty list, so kind 0 needs
                // both a value and at least one item.
                p.checkPickupInformation(hasStore!!, list[0].pickupInformation, PickupLoginAction(p, list, 1))
            }
            else -> {
                p.startActivityForResult(ShopCheckoutActivity.createIntent(p.getContext(), list), 10003)
            }
        }
    }

    /**
     * Both branches call onResult, which does the split by kind itself.
     */
    override operator fun invoke(hasStore: Boolean?) {
        when (kind) {
            0 -> onResult(hasStore)
            else -> onResult(hasStore)
        }
    }
}

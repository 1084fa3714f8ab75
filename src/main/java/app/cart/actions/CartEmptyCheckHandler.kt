/*
 * Turns a Boolean into an RxJava Maybe: true loads shipping groups for AppConfig.artist.id and the
 * presenter's shopType and wraps them with MaybeFromSingle, while false returns the completing
 * MaybeEmpty.
 */
package app.cart.actions

import co.valmetro.weply.screen.cart.CartFragmentPresenter
import app.config.AppConfig
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.reactivex.internal.operators.maybe.MaybeFromSingle

class CartEmptyCheckHandler(
    val presenter: CartFragmentPresenter,
) : (Boolean) -> Any {
    override fun invoke(isEmpty: Boolean): Any {
        return if (isEmpty) {
            val shippingGroups = presenter.loadShippingGroups(
                AppConfig.artist.id,
                presenter.shopType,
            )
            MaybeFromSingle(shippingGroups)
        } else {
            MaybeEmpty.INSTANCE
        }
    }
}

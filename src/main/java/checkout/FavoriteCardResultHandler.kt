package checkout

import app.shop.checkout.ShopCheckoutView
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import io.reactivex.functions.Consumer

/**
 * The server's answer to a card's heart tapped: the card becomes the favourite (one that already
 * was stops being it, and the others are not), and the card row shows it.
 */
class FavoriteCardResultHandler(val presenter: ShopCheckoutPresenter, val favorite: Boolean, val billKey: String) : Consumer<Any?> {
    override fun accept(result: Any?) {
        presenter.orderCheckout?.let { checkout ->
            checkout.evleraCard = checkout.evleraCard?.let { card ->
                card.copy(cardList = card.cardList.map { it.copy(isFavorite = !favorite && it.billKey == billKey) })
            }
            (presenter.activity.bindingView as ShopCheckoutView).binding.paymentTypeView.setEvleraCard(checkout.evleraCard)
        }
        presenter.releaseLock()
    }
}

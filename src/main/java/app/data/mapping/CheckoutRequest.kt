/*
 * Picks one checkout endpoint by kind, sends it the same CheckoutDto, and converts the reply with
 * the mapper paired with that endpoint. Any kind outside 0 to 4, negatives included, reaches the
 * last branch.
 */
package app.data.mapping

import api.WeplyApi
import co.valmetro.weply.repository.remote.dto.request.CheckoutDto
import io.reactivex.Single

class CheckoutRequest(
        private val dto: CheckoutDto,
        private val kind: Int
): (WeplyApi) -> Single<*> {

    override fun invoke(p1: WeplyApi): Single<*> = when(kind) {
        0 -> p1.checkoutOnly(dto).map(ShopSaleMapper.Companion::checkoutOnly)
        1 -> p1.checkoutFree(dto).map(ShopSaleMapper.Companion::checkoutFree)
        2 -> p1.requestKakaoPayCheckout(dto).map(ShopSaleMapper.Companion::kakaoPay)
        3 -> p1.createCheckoutUrl(dto).map { ResponseMapper.CHECKOUT_URL(it) }
        4 -> p1.approvePayPalOneClick(dto).map { ResponseMapper.PAYMENT_CHECKOUT_RESULT(it) }
        else -> p1.createPayPalOrder(dto).map { ResponseMapper.PAYPAL_ORDER(it) }
    }
}

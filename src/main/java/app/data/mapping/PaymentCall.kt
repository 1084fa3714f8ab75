/*
 * Turns a target object, a kind and an id into one action. Kinds 0 through 7 send the request DTO
 * held in target to the service for record id, while any other kind opens a shop notice page.
 * invoke dispatches on kind and hands service calls to request, which casts target to the DTO that
 * kind expects. Some replies go through a ResponseMapper or AddressResponseMapper instance before
 * they are returned.
 */
package app.data.mapping

import api.WeplyApi as ApiService
import app.billing.register.WebIntents
import co.valmetro.base.BaseFragmentPresenter
import co.valmetro.weply.repository.remote.dto.request.BillingAddressDto
import co.valmetro.weply.repository.remote.dto.request.CancelPaymentDto
import co.valmetro.weply.repository.remote.dto.request.ExchangePaymentDto
import co.valmetro.weply.repository.remote.dto.request.RaffleCompleteDto
import co.valmetro.weply.repository.remote.dto.request.ReturnPaymentDto
import co.valmetro.weply.repository.remote.dto.request.ShippingAddressDto
import co.valmetro.weply.repository.remote.dto.request.SyvaZaDto
import co.valmetro.weply.screen.common.web.WebActivity
import co.valmetro.weply.screen.shop.ShopFragmentPresenter
import kotlin.jvm.internal.Lambda
import rx.RxHelpers
import text.StringUtils

class PaymentCall(val target: Any?
                  , val kind: Int
                  , val id: Long) : Lambda<Any>(1), Function1<Any, Any> {
    /**
     * Returns a Single for kinds 0–7 and Unit otherwise. If the argument has the wrong type for
     * the kind, the cast throws ClassCastException.
     */
    override fun invoke(it: Any): Any = when (kind) {
		0, 1, 2, 3, 4, 5, 6, 7 -> request(it as ApiService)
		else -> {
            // Opens the shop notice with this id in the web screen.
            val url = StringUtils.builderOf(it as String, "static/notices/").append(id).toString()
            val presenter: BaseFragmentPresenter = target as ShopFragmentPresenter
            val webActivityCompanion = WebActivity.Companion
            // Launched for a result with request code 10002. The screen title comes from the
            // t_shop_announcements string resource.
            presenter.startActivityForResult(WebIntents.createIntent(presenter.getContext(), presenter.getString(co.valmetro.weply.R.string.t_shop_announcements), url, null, false, 56), 10002)
            Unit
        }
	}

	fun request(it: ApiService): io.reactivex.Single<*> {
		// Kind 7 is also the else branch, so any kind outside 0–6 that reaches request calls
		// updateSyvaZa.
		return when (kind) {
			0 -> it.completeRaffle(id, target as RaffleCompleteDto).let { single -> RxHelpers.map(single, RxHelpers.mapperFor(19, ResponseMapper.RAFFLE_RESULT, single), 1, "map(...)") }
			// Kinds 1, 2 and 4 return the service's Single unmapped. The others pair it with a
			// mapper instance.
			1 -> it.cancelOrder(id, target as CancelPaymentDto)
			2 -> it.exchangeOrder(id, target as ExchangePaymentDto)
			3 -> it.requestRefundInformation(id, target as co.valmetro.weply.repository.remote.dto.request.ReturnRefundInformationDto).let { single -> RxHelpers.map(single, RxHelpers.mapperFor(25, ResponseMapper.RETURN_REFUND_INFORMATION, single), 1, "map(...)") }
			4 -> it.requestReturn(id, target as ReturnPaymentDto)
			5 -> it.updateBillingAddress(id, target as BillingAddressDto).let { single -> RxHelpers.mapWith(single, FunctionWrapper(23, AddressResponseMapper.BILLING_ADDRESS), 1, "map(...)") }
			6 -> it.updateShippingAddress(id, target as ShippingAddressDto).let { single -> RxHelpers.mapWith(single, FunctionWrapper(24, AddressResponseMapper.SHIPPING_ADDRESS), 1, "map(...)") }
			else -> it.updateSyvaZa(id, target as SyvaZaDto).let { single -> RxHelpers.mapWith(single, FunctionWrapper(25, AddressResponseMapper.SHIPPING_SENDER), 1, "map(...)") }
		}
	}
}

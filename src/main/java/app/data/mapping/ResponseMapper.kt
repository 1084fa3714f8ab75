/*
 * Turns API replies into the values screens use, and builds the requests whose replies need that
 * step. An instance with an unwrapping order takes a response DTO and returns the field it
 * carries. An instance with a request order takes the service and returns a Single paired with its
 * unwrapping sibling; for example, USER_CASH_REQUEST (8) fetches remaining cash and pairs it with
 * USER_CASH (7). Other classes pass these companion instances to FunctionWrapper, FunctionAdapter
 * and RxHelpers.
 */
package app.data.mapping

import api.WeplyApi as ApiService
import app.config.AppConfig
import co.valmetro.weply.repository.remote.dto.response.CancelInformationDto
import co.valmetro.weply.repository.remote.dto.response.CheckoutResultDto
import co.valmetro.weply.repository.remote.dto.response.CheckoutUrlDto
import co.valmetro.weply.repository.remote.dto.response.CompaniesDto
import co.valmetro.weply.repository.remote.dto.response.CurrencyCodesDto
import co.valmetro.weply.repository.remote.dto.response.ExchangeInformationDto
import co.valmetro.weply.repository.remote.dto.response.HelpCenterUrlPropertyDto
import co.valmetro.weply.repository.remote.dto.response.LanguageCodesDto
import co.valmetro.weply.repository.remote.dto.response.OrderSheetsDto
import co.valmetro.weply.repository.remote.dto.response.PayPalOrderDto
import co.valmetro.weply.repository.remote.dto.response.RaffleDetailDto
import co.valmetro.weply.repository.remote.dto.response.RaffleEntryDto
import co.valmetro.weply.repository.remote.dto.response.RaffleResultDto
import co.valmetro.weply.repository.remote.dto.response.ReturnExchangeOrderDetailDto
import co.valmetro.weply.repository.remote.dto.response.ReturnExchangeOrderSheetsDto
import co.valmetro.weply.repository.remote.dto.response.ReturnExchangeTrackingDto
import co.valmetro.weply.repository.remote.dto.response.ReturnInformationDto
import co.valmetro.weply.repository.remote.dto.response.ReturnRefundInformationDto
import co.valmetro.weply.repository.remote.dto.response.ShippingCompanyInfoDto
import co.valmetro.weply.repository.remote.dto.response.TrackingDto
import co.valmetro.weply.repository.remote.dto.response.UserCashDto
import co.valmetro.weply.repository.remote.dto.response.UserShippingAddressesDto
import io.reactivex.internal.operators.single.SingleMap
import kotlin.jvm.internal.Lambda
import rx.RxHelpers

// Each instance either unwraps one response DTO or issues one service request, selected by order.
class ResponseMapper(@JvmField val order: Int) : Lambda<Any?>(1), Function1<Any, Any?> {
    /**
     * Shared instances, one for each order from 0 to 29. Each holds nothing but its order, so one
     * instance can serve every call.
     */
    companion object {
        @JvmField val ORDER_SHEETS = ResponseMapper(0)
        @JvmField val USER_SHIPPING_ADDRESSES = ResponseMapper(1)
        @JvmField val CHECKOUT_URL = ResponseMapper(2)
        @JvmField val RETURN_EXCHANGE_ORDER_DETAIL = ResponseMapper(3)
        @JvmField val RETURN_EXCHANGE_ORDER_SHEETS = ResponseMapper(4)
        @JvmField val SHIPPING_COMPANY_INFO = ResponseMapper(5)
        @JvmField val TRACKING = ResponseMapper(6)
        @JvmField val USER_CASH = ResponseMapper(7)
        @JvmField val USER_CASH_REQUEST = ResponseMapper(8)
        @JvmField val CHECKOUT_RESULT = ResponseMapper(9)
        @JvmField val PAYMENT_CHECKOUT_RESULT = ResponseMapper(10)
        @JvmField val PAYPAL_ORDER = ResponseMapper(11)
        @JvmField val USER_INFORMATION_REQUEST = ResponseMapper(12)
        @JvmField val RAFFLE_RESULT = ResponseMapper(13)
        @JvmField val RAFFLE_DETAIL = ResponseMapper(14)
        @JvmField val RAFFLE_ENTRY = ResponseMapper(15)
        @JvmField val CANCEL_INFORMATION = ResponseMapper(16)
        @JvmField val EXCHANGE_INFORMATION = ResponseMapper(17)
        @JvmField val RETURN_EXCHANGE_TRACKING = ResponseMapper(18)
        @JvmField val RETURN_REFUND_INFORMATION = ResponseMapper(19)
        @JvmField val RETURN_INFORMATION = ResponseMapper(20)
        @JvmField val COMPANIES = ResponseMapper(21)
        @JvmField val COMPANIES_REQUEST = ResponseMapper(22)
        @JvmField val CONFIGURATION_REQUEST = ResponseMapper(23)
        @JvmField val CURRENCY_CODES = ResponseMapper(24)
        @JvmField val CURRENCY_CODES_REQUEST = ResponseMapper(25)
        @JvmField val HELP_CENTER_URL_PROPERTY = ResponseMapper(26)
        @JvmField val HELP_CENTER_URL_REQUEST = ResponseMapper(27)
        @JvmField val LANGUAGE_CODES = ResponseMapper(28)
        @JvmField val LANGUAGE_CODES_REQUEST = ResponseMapper(29)
    }

    /**
     * Orders 0–7, 9–11, 13–21, 24, 26 and 28 unwrap a DTO. Every other order, including values
     * outside 0–29, casts state to ApiService and goes to request, so passing a DTO to a request
     * order throws ClassCastException.
     */
    override fun invoke(state: Any): Any? = when (order) {
		0 -> (state as OrderSheetsDto).getOrderSheets()
		1 -> (state as UserShippingAddressesDto).getUserShippingAddressList()
		2 -> (state as CheckoutUrlDto).getCheckoutUrl()
		3 -> (state as ReturnExchangeOrderDetailDto).returnExchangeOrderDetail
		4 -> (state as ReturnExchangeOrderSheetsDto).getReturnExchangeOrderSheets()
		5 -> (state as ShippingCompanyInfoDto).getShippingCompanyInformation()
		6 -> (state as TrackingDto).tracking
		7 -> (state as UserCashDto).getUserCash()
		// Orders 9 and 10 unwrap the same CheckoutResultDto field, so CHECKOUT_RESULT and
		// PAYMENT_CHECKOUT_RESULT behave the same here.
		9, 10 -> (state as CheckoutResultDto).getCheckoutResult()
		11 -> (state as PayPalOrderDto).payPalOrder
		13 -> (state as RaffleResultDto).raffleResult
		14 -> (state as RaffleDetailDto).raffleDetail
		15 -> (state as RaffleEntryDto).raffleEntry
		16 -> (state as CancelInformationDto).getCancelInformation()
		17 -> (state as ExchangeInformationDto).getExchangeInformation()
		18 -> (state as ReturnExchangeTrackingDto).getTracking()
		19 -> (state as ReturnRefundInformationDto).getRefundInformation()
		20 -> (state as ReturnInformationDto).getReturnInformation()
		21 -> (state as CompaniesDto).getCompanyList()
		24 -> (state as CurrencyCodesDto).getShopCurrencyList()
		26 -> {
            // Remembers the help center URL globally and passes it on.
            val helpCenterUrl = (state as HelpCenterUrlPropertyDto).helpCenterUrlProperty
            // This assignment runs each time a reply passes through order 26, such as the Single
            // from HELP_CENTER_URL_REQUEST.
            AppConfig.helpCenterUrl = helpCenterUrl
            helpCenterUrl
        }
		28 -> {
            val languageCodes = (state as LanguageCodesDto).languageCodes
            // Copies the codes into a fresh mutable ArrayList, and a null list becomes an empty
            // one. For example, null yields [] and ["en","ko"] yields a new list with the same two
            // codes.
            if (languageCodes != null) ArrayList<String>().apply { addAll(languageCodes) } else ArrayList<String>()
        }
		else -> request(state as ApiService)
    }

	/**
	 * The else branch covers 29 and also any unlisted order, so calling request directly on an
	 * unwrapping instance fetches language codes. Only that request is subscribed on
	 * Schedulers.io().
	 */
	fun request(it: ApiService): io.reactivex.Single<*> {
		return when (order) {
			// Each request order pairs its call with an unwrapping sibling: 8 with USER_CASH, 22
			// with COMPANIES, 25 with CURRENCY_CODES, 27 with HELP_CENTER_URL_PROPERTY and 29 with
			// LANGUAGE_CODES.
			8 -> it.getRemainingCash().let { single -> RxHelpers.map(single, RxHelpers.mapperFor(15, USER_CASH, single), 1, "map(...)") }
			// The user information reply is returned as the service gives it, with no mapping
			// step.
			12 -> it.getMyInformation()
			22 -> it.getCompanies().let { single -> RxHelpers.map(single, RxHelpers.mapperFor(27, COMPANIES, single), 1, "map(...)") }
			23 -> {
                val single = it.getConfiguration()
                val mapper = ConfigurationMapper(0)
                // SingleMap applies ConfigurationMapper(0) to a successful configuration reply,
                // and errors pass through unmapped.
                SingleMap(single, mapper)
            }
			25 -> it.getCurrencyCodes().let { single -> RxHelpers.map(single, RxHelpers.mapperFor(28, CURRENCY_CODES, single), 1, "map(...)") }
			// Passes the property key "helpCenterUrl" to the service. Order 26 then also stores
			// the result in AppConfig.
			27 -> it.getHelpCenterUrlProperty("helpCenterUrl").let { single -> RxHelpers.map(single, RxHelpers.mapperFor(29, HELP_CENTER_URL_PROPERTY, single), 1, "map(...)") }
			else -> (it.getLanguageCodes().subscribeOn(io.reactivex.schedulers.Schedulers.io())).let { single -> RxHelpers.mapWith(single, FunctionWrapper(0, LANGUAGE_CODES), 1, "map(...)") }
		}
	}
}

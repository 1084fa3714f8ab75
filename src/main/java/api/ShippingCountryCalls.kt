package api

/**
 * The country picker's calls to the shop server, each run on the WeplyApi that
 * ApiGateway.call hands it: ALL_SHIPPING_COUNTRIES gives every country with its calling
 * code (List of SMSPhoneCode), ALL_SHIPPING_FROM the codes of the countries the shop ships to
 * (List of String).
 */
class ShippingCountryCalls(val kind: Int) : Function1<WeplyApi, Any?> {

    companion object {
        @JvmField val ALL_SHIPPING_COUNTRIES = ShippingCountryCalls(0)
        @JvmField val ALL_SHIPPING_FROM = ShippingCountryCalls(1)
    }

    override fun invoke(api: WeplyApi): Any? = when (kind) {
        0 -> api.getSmsPhoneCodes().map { codes -> codes.map { it.sMSPhoneCode } }
        else -> api.getAvailableShippingCountryCodes().map { it.shippingCountryCodeList }
    }
}

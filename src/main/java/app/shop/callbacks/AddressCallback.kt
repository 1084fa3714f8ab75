package app.shop.callbacks

import co.valmetro.weply.repository.remote.dto.response.KoreaAddressesDto
import co.valmetro.weply.repository.remote.dto.response.USDetailAddressDto
import io.reactivex.functions.Function

/**
 * Maps an address service response to its entities: kind 3 the Korea keyword search (a KoreaAddress
 * list in [argument], the language code), kind 5 the US place details (a USAddress).
 */
class AddressCallback(val argument: String, val kind: Int) : Function<Any?, Any?> {
    override fun apply(value: Any): Any? = when (kind) {
        3 -> (value as KoreaAddressesDto).getAddressList(argument)
        else -> (value as USDetailAddressDto).addressEx
    }
}

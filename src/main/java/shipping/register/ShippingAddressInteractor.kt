/*
 * Supplies data access for the register screen: two EventLiveData fields, the address-validation
 * repository, the shop-country source, a lookup of one country's TIN rule, and the conversion of a
 * UserShippingAddress into a ShippingAddressDto request body. findForCountry loads the TIN country
 * list and narrows it, through CountryCodeFunction, to a Maybe for the given code, and the screen
 * reaches it through fetchTinCountry. The DTO builder is a static companion function and keeps no
 * state.
 */
package shipping.register

import api.ApiGateway
import app.artist.ArtistShopSessionBase
import app.async.jobs.ShippingSingles
import app.data.mapping.AddressValidationRepository
import app.data.mapping.ResponseMapper2
import app.raffle.ActionCallback
import app.shop.callbacks.CountryCodeFunction
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.repository.remote.dto.request.AddressDto
import co.valmetro.weply.repository.remote.dto.request.PhoneNumberDto
import co.valmetro.weply.repository.remote.dto.request.ShippingAddressDto
import co.valmetro.weply.repository.remote.dto.request.TINDto
import root.detect.EventLiveData

class ShippingAddressInteractor : ArtistShopSessionBase(), AnimBuilderFunctions {
    /** The TIN of [countryCode], if it has one (findForCountry), under the name the screen calls. */
    fun fetchTinCountry(countryCode: String) = findForCountry(countryCode)

    val subscribeScheduler = EventLiveData()
    val observeScheduler = EventLiveData()
    /**
     * Read by RegisterShippingCallback type 8 when it builds the AddressValidationRequest.
     */
    val validator = AddressValidationRepository()
    /**
     * Read by the default branch of ShippingClickListener to fetch the shop countries.
     */
    val countryRepository = ShippingSingles

    companion object {
        @JvmStatic
        fun toShippingAddressDto(shippingAddress: UserShippingAddress): ShippingAddressDto {
            val tin = shippingAddress.tin
            val abbreviation = tin?.abbreviation
            val code = tin?.code
            // A TIN is only sent when both parts are present and not blank
            val tinDto = if (tin != null && abbreviation != null && !abbreviation.isBlank() &&
                code != null && !code.isBlank()) {
                TINDto(abbreviation, code)
            } else {
                // For example, an abbreviation with a blank code sends no TIN at all, rather than
                // a partial one.
                null
            }

            // All other fields are copied as they are. Only the TIN is filtered for blanks.
            return ShippingAddressDto(
                firstName = shippingAddress.firstName,
                lastName = shippingAddress.lastName,
                tin = tinDto,
                isDefaultAddress = shippingAddress.isDefaultAddress,
                address = AddressDto(
                    administrativeArea = shippingAddress.address.administrativeArea,
                    country = shippingAddress.address.country,
                    countryCode = shippingAddress.address.countryCode,
                    locality = shippingAddress.address.locality,
                    postalCode = shippingAddress.address.postalCode,
                    subAdministrativeArea = shippingAddress.address.subAdministrativeArea,
                    subLocality = shippingAddress.address.subLocality,
                    subThoroughfare = shippingAddress.address.subThoroughfare,
                    thoroughfare = shippingAddress.address.thoroughfare,
                ),
                phoneNumber = PhoneNumberDto(
                    countryCallingCode = shippingAddress.phoneNumber.countryCallingCode,
                    number = shippingAddress.phoneNumber.number,
                ),
            )
        }
    }

    /**
     * Requests the TIN country list, then flat-maps the result through ActionCallback 22 wrapping
     * CountryCodeFunction for countryCode. Whether the Maybe emits or completes empty depends on
     * that function. The unchecked casts only widen the generic types, so a mismatch shows up at
     * emission rather than here.
     */
    fun findForCountry(countryCode: String): io.reactivex.Maybe<Any?> {
        val single = ApiGateway.call { api: api.WeplyApi -> ResponseMapper2.tinCountriesLoader.request(api) }
        @Suppress("UNCHECKED_CAST")
        return io.reactivex.internal.operators.single.SingleFlatMapMaybe<Any?, Any?>(single as io.reactivex.Single<Any?>,
            ActionCallback(22, CountryCodeFunction(countryCode, 7)) as io.reactivex.functions.Function<Any?, io.reactivex.MaybeSource<Any?>>)
    }
}

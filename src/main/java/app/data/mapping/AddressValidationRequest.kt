/*
 * Builds a validation call for one user address and maps the reply through
 * AddressValidationMapper. Subscribers therefore receive that same address object, with its
 * isValid flag and candidate fields updated, rather than the raw response.
 */
package app.data.mapping

import app.download.ServerEnvironment
import co.valmetro.weply.entity.UserAddress
import co.valmetro.weply.repository.remote.dto.request.XAVRequestBodyDto
import co.valmetro.weply.repository.remote.dto.request.XAVRequestDto
import api.WeplyApi
import io.reactivex.Single

class AddressValidationRequest(
        private val apiKey: String,
        private val sessionId: String,
        private val language: String,
		private val mapper: UpsAddressMapper,
        private val address: UserAddress,
): (WeplyApi) -> Single<*> {

    override fun invoke(p1: WeplyApi): Single<*> = p1.validateAddressWithXav(
            apiKey,
            sessionId,
            language,
			ServerEnvironment.addressServiceUrl("https://onlinetools.ups.com/addressvalidation/v1/1?regionalrequestindicator=true&maximumcandidatelistsize=1"),
            XAVRequestBodyDto(
                    XAVRequestDto(
                            XAVRequestDto.AddressKeyFormatDto(
                                    arrayListOf(address.thoroughfare),
                                    address.administrativeArea,
                                    address.locality,
                                    address.subThoroughfare,
                                    address.postalCode,
                                    address.countryCode
                            )
                    )
            )
    ).map(AddressValidationMapper(address))
}

/*
 * Decides whether a user address passed validation by comparing it with the candidate in a
 * validation response. It writes the result back onto that same address object and returns it.
 */
package app.data.mapping

import co.valmetro.weply.entity.UserAddress
import co.valmetro.weply.repository.remote.dto.response.XAVResponseBodyDto

class AddressValidationMapper(
        private val address: UserAddress,
): (XAVResponseBodyDto) -> UserAddress {

	override fun invoke(p1: XAVResponseBodyDto): UserAddress {
		// Only the presence of the indicator counts here, not its value.
		val indicator = p1.XAVResponse?.ValidAddressIndicator != null
		val candidate = p1.XAVResponse?.Candidate
		val candidateLocality = candidate?.AddressKeyFormat?.PoliticalDivision2
		val candidateAdministrativeArea = candidate?.AddressKeyFormat?.PoliticalDivision1
		val candidatePostalCode = candidate?.AddressKeyFormat?.PostcodePrimaryLow

		// Postal code is not compared. For example, locality Austin against candidate AUSTIN still
		// matches.
		address.isValid = indicator
				&& address.locality.equals(candidateLocality, ignoreCase = true)
				&& address.administrativeArea.equals(candidateAdministrativeArea, ignoreCase = true)

		// an invalid address carries the suggested candidate values
		address.takeUnless(UserAddress::isValid)?.apply {
			this.candidateLocality = candidateLocality ?: ""
			this.candidateAdministrativeArea = candidateAdministrativeArea ?: ""
			this.candidatePostalCode = candidatePostalCode ?: ""
		}
		return address
	}
}

package app.data.mapping

import co.valmetro.weply.entity.UserAddress
import co.valmetro.weply.repository.remote.dto.response.XAVResponseBodyDto
import kotlin.text.s_2

class AddressValidationMapper(
        private val address: UserAddress,
): (XAVResponseBodyDto) -> UserAddress {

	override fun invoke(p1: XAVResponseBodyDto): UserAddress {
		// Only the presence of the indicator counts. Its value is never read.
		val indicator = p1.xavResponse?.validAddressIndicator != null
		val candidate = p1.xavResponse?.candidate
		val candidateLocality = candidate?.addressKeyFormat?.politicalDivision2
		val candidateAdministrativeArea = candidate?.addressKeyFormat?.politicalDivision1
		val candidatePostalCode = candidate?.addressKeyFormat?.postcodePrimaryLow

		// Validity needs the indicator plus matching locality and administrative area. The postal
		// code is not compared.
		address.isValid = indicator
				&& s_2.h(address.locality, candidateLocality)
				&& s_2.h(address.administrativeArea, candidateAdministrativeArea)

		// an invalid address carries the suggested candidate values
		address.takeUnless(UserAddress::isValid)?.apply {
			// Missing candidate fields become empty strings rather than null.
			this.candidateLocality = candidateLocality ?: ""
			this.candidateAdministrativeArea = candidateAdministrativeArea ?: ""
			this.candidatePostalCode = candidatePostalCode ?: ""
		}
		// The same address instance is mutated and returned.
		return address
	}
}

/*
 * Carries the body of a signup request: currency and language codes, optional names and country,
 * notification flags, and optional accepted or rejected agreement data. The null defaults let
 * callers leave out the country and both agreement objects.
 */
package co.valmetro.weply.repository.remote.dto.request

data class SignupServiceDto(
    val currencyCode: String,
    val languageCode: String,
    val firstName: String?,
    val lastName: String?,
    val countryCode: String? = null,
    val isEmailNotificationEnabled: Boolean,
    val isPushNotificationEnabled: Boolean,
    val acceptedAgreements: AcceptedAgreementsDto? = null,
    val rejectedAgreements: RejectedAgreementsDto? = null,
) {
    /**
     * Terms and privacy are plain integers, and both must be supplied whenever this object is
     * present.
     */
    data class AcceptedAgreementsDto(
        val terms: Int,
        val privacy: Int
    )

    data class RejectedAgreementsDto(
        val additionalProp1: Int,
        val additionalProp2: Int,
        val additionalProp3: Int
    )
}

/*
 * Collects signup fields; email, password, countryCode and both agreement objects accept null.
 */
package co.valmetro.weply.repository.remote.dto.request

/**
 * countryCode has a default yet comes before required fields, so callers omitting it must name
 * later arguments.
 */
data class SignupDto(
    val email: String?,
    val firstName: String,
    val countryCode: String? = null,
    val isEmailNotificationEnabled: Boolean,
    val isPushNotificationEnabled: Boolean,
    val lastName: String,
    val password: String?,
    val acceptedAgreements: AcceptedAgreementsDto? = null,
    val rejectedAgreements: RejectedAgreementsDto? = null,
) {
    /**
     * Both agreement values, terms and privacy, are required integers.
     */
    data class AcceptedAgreementsDto(val terms: Int, val privacy: Int)
    data class RejectedAgreementsDto(val additionalProp1: Int, val additionalProp2: Int, val additionalProp3: Int)
}

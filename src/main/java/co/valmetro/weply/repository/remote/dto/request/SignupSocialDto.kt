/*
 * Carries the body of a social signup request: names, notification flags, a service type, and an
 * optional email, password, token and token secret. It can also hold optional country and
 * agreement data, and null defaults let callers leave those out.
 */
package co.valmetro.weply.repository.remote.dto.request

data class SignupSocialDto(
    val email: String?,
    val firstName: String,
    val countryCode: String? = null,
    val isEmailNotificationEnabled: Boolean,
    val isPushNotificationEnabled: Boolean,
    val lastName: String,
    val password: String?,
    val serviceType: String,
    val socialToken: String?,
    val socialTokenSecret: String?,
    val acceptedAgreements: AcceptedAgreementsDto? = null,
    val rejectedAgreements: RejectedAgreementsDto? = null,
) {
    /**
     * Nested here, these are separate types from the same-named classes in SignupServiceDto, so an
     * instance of one cannot be passed where the other is expected.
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

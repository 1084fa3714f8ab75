package co.evlera.account.dto

import co.evlera.account.defines.SupportLanguage

/** The service's sign-up settings, fetched once and kept in AppInfo. */
data class Provisioning(
    val allowedKidsSignUp: Boolean,
    val minAgeToSignUp: Int,
    val signUpByParentUrl: String?,
    val supportedLanguages: List<SupportLanguage>
)

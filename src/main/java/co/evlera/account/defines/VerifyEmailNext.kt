package co.evlera.account.defines

/** Where the verify-email screen leads once the address is verified. */
enum class VerifyEmailNext {
    BACK_TO_LOGIN,
    SOCIAL_PASSWORD,
    SIGNUP_BY_CREDENTIAL,
    SOCIAL_CONNECTION_TO_NEW_EMAIL
}

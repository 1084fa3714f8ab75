package co.evlera.account.defines

/** The way the current sign-up was started, which decides the request the terms screen sends. */
enum class SignUpMode {
    SIGN_UP,
    SOCIAL_EMAIL,
    SOCIAL_QUICK_LINK,
    USER_INFO_REQUIRED
}

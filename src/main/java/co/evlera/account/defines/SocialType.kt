package co.evlera.account.defines

/**
 * Sign-in providers. The name is the provider segment of the account API paths; value is the
 * lower-case word sent with analytics events.
 */
enum class SocialType(val value: String) {
    NONE("none"),
    TWITTER("twitter"),
    GOOGLE("google"),
    APPLE("apple"),
    KAKAO_TALK("kakao_talk"),
    BENX("benx")
}

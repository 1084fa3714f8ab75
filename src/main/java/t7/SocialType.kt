package t7

/** The sign-in providers: the account module's SocialType. */
typealias SocialType = co.evlera.account.defines.SocialType

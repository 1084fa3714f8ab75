package co.evlera.account.external.social

import kotlinx.parcelize.Parcelize

/** Apple sign-in through the apple.com provider. */
@Parcelize
class AppleAccount : SocialAccount()

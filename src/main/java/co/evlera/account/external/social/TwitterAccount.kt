package co.evlera.account.external.social

import kotlinx.parcelize.Parcelize

/** Twitter sign-in through the twitter.com provider. */
@Parcelize
class TwitterAccount : SocialAccount()

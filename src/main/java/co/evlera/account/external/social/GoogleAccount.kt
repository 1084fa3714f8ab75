package co.evlera.account.external.social

import kotlinx.parcelize.Parcelize

/** Google sign-in, with the server client id the id token is requested for. */
@Parcelize
class GoogleAccount(val serverClientId: String?) : SocialAccount()

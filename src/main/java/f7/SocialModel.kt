package f7

import app.base.BaseRepositoryHost
import co.evlera.account.defines.SocialType

/** The providers the sign screen offers to sign in with, in the order they are listed. */
class SocialModel : BaseRepositoryHost {
    val socialTypes = listOf(SocialType.TWITTER, SocialType.GOOGLE, SocialType.APPLE)
}

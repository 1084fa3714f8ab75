package f2

import co.evlera.account.external.EvleraAccountClient
import co.valmetro.weply.entity.LoginResult
import co.valmetro.weply.entity.UserMe

/**
 * Who is signed in: through the sign screen (the shop server's own sign-in, kept for the run:
 * its login and user) or through the account module.
 */
object Session {
    @Volatile
    var loginResult: LoginResult? = null
    @Volatile
    var userMe: UserMe? = null
    /** The device the sign screen's sign-in was registered from. */
    @Volatile
    var deviceInfo: String? = null

    /** The sign screen's access token, or null when it signed nobody in. */
    val accessToken: String?
        get() = loginResult?.accessToken?.takeIf { it.isNotEmpty() }

    val isLoggedIn: Boolean
        get() = accessToken != null || EvleraAccountClient.hasEvleraToken()

    fun clear() {
        loginResult = null
        userMe = null
        deviceInfo = null
    }
}

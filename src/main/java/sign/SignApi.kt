package sign

import co.valmetro.weply.entity.CreateUser
import co.valmetro.weply.entity.ExistsUser
import co.valmetro.weply.entity.LoginResult
import co.valmetro.weply.entity.UserMe
import io.reactivex.Single

/**
 * The sign screen's calls: the shop server's sign-in, sign-up and e-mail verification, and the
 * sign-in kept for the run (f2.Session).
 */
interface SignApi {
    /** The server's RSA public key that passwords are encrypted with. */
    fun getPublicKey(): Single<String>

    /** Fails with UserNotFoundException when no account has this email. */
    fun existsUser(email: String): Single<ExistsUser>

    /** Fails with EmailNotVerifiedException while the account's email is not verified. */
    fun login(email: String, password: String): Single<LoginResult>

    /** Signs in with a provider's account and keeps the sign-in; SocialNotConnectedException when no account has it. */
    fun loginWithSocial(type: String, socialId: String?, socialToken: String?, socialSecret: String?): Single<UserMe>

    fun saveLoginResult(loginResult: LoginResult): Single<LoginResult>

    /** Succeeds while someone is signed in. */
    fun getSession(): Single<Boolean>

    fun getUserMe(): Single<UserMe>

    fun saveUserMe(userMe: UserMe): Single<UserMe>

    fun clearLogin(): Single<Any>

    fun createUser(user: CreateUser): Single<Any>

    fun connectSocial(user: CreateUser): Single<Any>

    fun verifyEmail(sid: Int, key: String, token: String): Single<LoginResult>

    fun resendVerificationEmail(email: String): Single<Any>

    /** Sends the link that resets the password of the account with this email. */
    fun sendVerificationEmail(email: String): Single<Any>

    fun updatePassword(encryptedPassword: String?, sid: Int, key: String, token: String): Single<Any>

    fun registerDevice(deviceInfo: String): Single<String>

    /** The web pages' base address, which the terms and privacy pages are under. */
    fun getTerms(): Single<String>
}

/*
 * Makes the sign screen's server calls as RxJava Singles, and keeps what a sign-in returns in the
 * shared Session object. Each remote call becomes a Single through toSingle. A few calls turn HTTP
 * status codes into the sign errors so the caller can tell them apart. The provider sign-in runs
 * four steps in order: it logs in, stores the result, fetches the user and stores the user. The
 * local calls wrap Session writes in fromCallable, so nothing is written until the Single is
 * subscribed.
 */
package sign

import app.base.BaseRepositoryHost
import co.evlera.account.defines.SocialType
import co.valmetro.weply.entity.CreateUser
import co.valmetro.weply.entity.ExistsUser
import co.valmetro.weply.entity.LoginResult
import co.valmetro.weply.entity.UserMe
import co.valmetro.weply.repository.remote.config.BeNXMobileClient
import co.valmetro.weply.repository.remote.config.toSingle
import co.valmetro.weply.repository.remote.dto.request.CheckEmailDto
import co.valmetro.weply.repository.remote.dto.request.EmailConfirmDto
import co.valmetro.weply.repository.remote.dto.request.LoginDto
import co.valmetro.weply.repository.remote.dto.request.LoginSocialDto
import co.valmetro.weply.repository.remote.dto.request.ResetPasswordConfirmDto
import co.valmetro.weply.repository.remote.dto.request.SignupDto
import co.valmetro.weply.repository.remote.dto.request.SignupSocialDto
import co.valmetro.weply.repository.remote.dto.request.ValueVerifyDto
import f2.Session
import io.reactivex.Single
import network.ServerConfig
import retrofit2.HttpException

/**
 * The sign screen's calls on the shop server's older interface (BeNXMobileService). The sign-in
 * it makes is kept in f2.Session. A refused sign-in (403) means the email is not verified yet; a
 * provider account the server does not know (404) is connected to none yet.
 */
class SignDomain : SignApi, BaseRepositoryHost {
    /**
     * This is a getter, so each use asks BeNXMobileClient for the service instead of holding one
     * instance.
     */
    private val service get() = BeNXMobileClient.service()

    /**
     * Emits the whole response body, read as one string.
     */
    override fun getPublicKey(): Single<String> = service.getPublicKey().toSingle().map { it.string() }

    /**
     * An email with no account fails the Single with UserNotFoundException instead of emitting, so
     * unknown emails end on the error path. An existing account emits its ExistsUser.
     */
    override fun existsUser(email: String): Single<ExistsUser> =
        service.checkEmail(CheckEmailDto(email)).toSingle().map { dto ->
            dto.existUser.also { if (!it.isExisted) throw UserNotFoundException() }
        }

    /**
     * Only an HTTP 403 is replaced, by EmailNotVerifiedException carrying the HTTP status message.
     * Every other error passes through unchanged.
     */
    override fun login(email: String, password: String): Single<LoginResult> =
        service.login(LoginDto(email, password)).toSingle().map { it.loginResult }
            .onErrorResumeNext { e: Throwable ->
                Single.error(if (e is HttpException && e.code() == 403) EmailNotVerifiedException(e.message()) else e)
            }

    /**
     * The 404 mapping sits before the flatMaps, so it covers only the login call itself. An error
     * from saving or fetching the user reaches the subscriber as it is. On success the subscriber
     * gets the UserMe that was stored.
     */
    override fun loginWithSocial(type: String, socialId: String?, socialToken: String?, socialSecret: String?): Single<UserMe> =
        service.login(LoginSocialDto(type, socialId, socialToken, socialSecret)).toSingle()
            .onErrorResumeNext { e: Throwable ->
                Single.error(if (e is HttpException && e.code() == 404) SocialNotConnectedException(e.message()) else e)
            }
            .flatMap { saveLoginResult(it.loginResult) }
            .flatMap { getUserMe() }
            .flatMap { saveUserMe(it) }

    /**
     * The Session write happens on subscribe, and the same result is emitted back.
     */
    override fun saveLoginResult(loginResult: LoginResult): Single<LoginResult> =
        Single.fromCallable { loginResult.also { Session.loginResult = it } }

    /**
     * Emits true when someone is signed in and otherwise fails with NotSignedInException, so it
     * never emits false.
     */
    override fun getSession(): Single<Boolean> =
        Single.fromCallable { if (!Session.isLoggedIn) throw NotSignedInException(); true }

    override fun getUserMe(): Single<UserMe> = service.getUserMe().toSingle().map { it.getUserMe() }

    override fun saveUserMe(userMe: UserMe): Single<UserMe> = Single.fromCallable { userMe.also { Session.userMe = it } }

    /**
     * doFinally clears Session whether the logout call succeeds, fails or is disposed, so the
     * local sign-in ends in every case.
     */
    override fun clearLogin(): Single<Any> = service.logout().toSingle().doFinally { Session.clear() }

    /**
     * A null isSouthKorea counts as not Korean, so no country code is sent.
     */
    override fun createUser(user: CreateUser): Single<Any> {
        // Korean nationals sign up in Korea; others give no country.
        val countryCode = if (user.isSouthKorea == true) "KR" else null
        // Twitter, Google and Apple sign-ups also send the provider's name, token and secret. Any
        // other type sends the plain sign-up. Both mark the two agreements as accepted with (1,
        // 1).
        val call = when (user.socialType) {
            SocialType.TWITTER, SocialType.GOOGLE, SocialType.APPLE -> service.signUp(SignupSocialDto(
                user.email, user.firstName, countryCode, user.isEmailNotificationEnabled, user.isPushNotificationEnabled,
                user.lastName, user.password, user.socialType.name, user.socialToken, user.socialTokenSecret,
                SignupSocialDto.AcceptedAgreementsDto(1, 1)))
            else -> service.signUp(SignupDto(
                user.email, user.firstName, countryCode, user.isEmailNotificationEnabled, user.isPushNotificationEnabled,
                user.lastName, user.password, SignupDto.AcceptedAgreementsDto(1, 1)))
        }
        return call.toSingle()
    }

    /**
     * Sends the same request body as the provider login, built from the social fields of user.
     */
    override fun connectSocial(user: CreateUser): Single<Any> =
        service.connectSocial(LoginSocialDto(user.socialType.name, user.socialId, user.socialToken, user.socialTokenSecret)).toSingle()

    /**
     * The arguments come in as sid, key, token, but the request takes them as key, token, sid.
     */
    override fun verifyEmail(sid: Int, key: String, token: String): Single<LoginResult> =
        service.verifyEmail(EmailConfirmDto(key, token, sid)).toSingle().map { it.loginResult }

    /**
     * Sends the email with the value type EMAIL to the resend-verification call.
     */
    override fun resendVerificationEmail(email: String): Single<Any> =
        service.resendVerifyEmail(ValueVerifyDto(email, "EMAIL")).toSingle()

    /**
     * Sends the email, with value type EMAIL, to the password reset call and not to a verification
     * call.
     */
    override fun sendVerificationEmail(email: String): Single<Any> =
        service.resetPassword(ValueVerifyDto(email, "EMAIL")).toSingle()

    /**
     * encryptedPassword may be null and goes into the reset confirmation as it is.
     */
    override fun updatePassword(encryptedPassword: String?, sid: Int, key: String, token: String): Single<Any> =
        service.verifyResetPassword(ResetPasswordConfirmDto(key, token, sid, encryptedPassword)).toSingle()

    /**
     * Makes no network call. It only stores deviceInfo in Session and emits it back.
     */
    override fun registerDevice(deviceInfo: String): Single<String> =
        Single.fromCallable { deviceInfo.also { Session.deviceInfo = it } }

    /**
     * Emits only the current environment's web base address, resolved on subscribe, and not any
     * terms text.
     */
    override fun getTerms(): Single<String> = Single.fromCallable { ServerConfig.resolveEnvironment().webUrl }
}

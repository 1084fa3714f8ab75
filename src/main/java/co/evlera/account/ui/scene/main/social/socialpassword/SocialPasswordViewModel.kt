/*
 * Links a social sign-in to an existing email account, then sets the user's nickname.
 * connectSocialWithEmail chains three repository flows: the credential login saves the tokens, the
 * user-info call supplies the userId, and the connect call uses that userId. Any response that is
 * not a Success is thrown as NetworkResponseException and handled in one catch block.
 * updateNickname checks the social name and either updates the profile or asks the screen for a
 * nickname through screenEvent. The analytics methods do nothing until setAnalytics has been
 * called.
 */
package co.evlera.account.ui.scene.main.social.socialpassword

import co.evlera.account.defines.ErrorCode
import co.evlera.account.defines.NicknameState
import co.evlera.account.defines.SocialType
import co.evlera.account.exception.NetworkResponseException
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.repository.entity.request.SocialIdTokenRequest
import co.evlera.account.repository.entity.request.TokenByCredentialRequest
import co.evlera.account.repository.entity.request.UpdateProfileRequest
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import co.evlera.account.ui.base.BaseViewModel
import co.evlera.account.ui.scene.main.Event
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
class SocialPasswordViewModel(
    userRepository: UserRepository,
    localRepository: LocalRepository?
) : BaseViewModel(
    userRepository,
    localRepository
) {

    /**
     * This flow has no replay or buffer, so an EnterNickname emitted while nothing collects
     * screenEvent is dropped.
     */
    private val events = MutableSharedFlow<SocialPasswordEvent>()
    val screenEvent = events.asSharedFlow()

    /**
     * Stays null until setAnalytics is called, and while it is null every on... method does
     * nothing.
     */
    private var analytics: SocialPasswordAnalytics? = null

    fun connectSocialWithEmail(socialType: SocialType, socialIdToken: String, email: String, password: String) {
        launchDataLoad {
            userRepository.getTokenByCredential(
                TokenByCredentialRequest(email, password)
            ).flatMapLatest {
                if (it is NetworkResponse.Success) {
                    // If localRepository is null the tokens are not saved, but the chain still
                    // goes on to getUserInfo.
                    localRepository?.saveToken(it.body.accessToken, it.body.refreshToken)

                    // start get userInfo
                    userRepository.getUserInfo()
                } else {
                    // Throwing here ends the chain before the later calls run and hands the
                    // response to the catch below.
                    throw NetworkResponseException(it)
                }
            }.flatMapLatest {
                if (it is NetworkResponse.Success) {
                    // The social type is sent as its enum constant name, and the userId comes from
                    // the user-info response.
                    userRepository.connectSocialWithEmail(it.body.userId, socialType.name, SocialIdTokenRequest(socialIdToken))
                } else {
                    throw NetworkResponseException(it)
                }
            }.map {
                if (it is NetworkResponse.Success) {
                    // This event is reached only when all three calls return Success.
                    emitEvent(Event.CheckUserInfoRequired)
                } else {
                    throw NetworkResponseException(it)
                }
            }.catch {
                // A throwable that is not a NetworkResponseException gives a null response and
                // falls to the empty else branch.
                when (val response = (it as? NetworkResponseException)?.response) {
                    is NetworkResponse.ApiError -> when (response.errorCode) {
                        // An unverified email goes to the verification step with the entered email
                        // instead of the generic API error handling.
                        ErrorCode.NOT_VERIFIED_EMAIL -> {
                            emitEvent(Event.UserStatusEmailVerifyRequired(email))
                        }
                        else -> handleApiError(response)
                    }
                    is NetworkResponse.NetworkError -> handleThrowable(response.ioException)
                    is NetworkResponse.UnexpectedError -> handleThrowable(response.throwable)
                    else -> {}
                }
            }.collect()
        }
    }

    fun onForgetPassword() {
        analytics?.let {
            it.onSocialPasswordForgetPassword()
        }
    }

    fun onLogin() {
        analytics?.let {
            it.onSocialPasswordLogin()
        }
    }

    fun onSocialPasswordView() {
        analytics?.let {
            it.onSocialPasswordView()
        }
    }

    fun onTitleBarBackClick() {
        analytics?.let {
            it.onSocialPasswordTitleBarBackClick()
        }
    }

    fun onTitleBarCloseClick() {
        analytics?.let {
            it.onSocialPasswordTitleBarCloseClick()
        }
    }

    fun setAnalytics(socialType: SocialType) {
        // Each call replaces the previous instance, so events are reported for the most recent
        // social type.
        analytics = SocialPasswordAnalytics(socialType)
    }

    fun updateNickname(userId: String, socialName: String) = launchDataLoad {
        // Only the first value from the verification flow is used, and every state other than
        // VALID asks the user to enter a nickname.
        when (verifyNickname(socialName).first()) {
            NicknameState.VALID -> {
                updateProfile(userId, socialName)
            }
            else -> {
                events.emit(SocialPasswordEvent.EnterNickname)
            }
        }
    }

    private suspend fun updateProfile(userId: String, socialName: String) {
        getIpCountry().let {
            // The request pairs the social name with the country returned by getIpCountry.
            UpdateProfileRequest(socialName, it)
        }.let {
            // Every response the flow emits is handled. A Success leads to the same
            // CheckUserInfoRequired event as connecting does, and API errors get no special case
            // here.
            userRepository.updateProfile(userId, it).collect { response ->
                when (response) {
                    is NetworkResponse.Success -> {
                        emitEvent(Event.CheckUserInfoRequired)
                    }
                    is NetworkResponse.ApiError -> handleApiError(response)
                    is NetworkResponse.NetworkError -> handleThrowable(response.ioException)
                    is NetworkResponse.UnexpectedError -> handleThrowable(response.throwable)
                    else -> {}
                }
            }
        }
    }
}

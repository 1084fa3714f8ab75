/*
 * Drives the account sign-in screen: it records the IP country, checks a social nickname, and
 * signs in by password or by social ID token, turning each repository response into an Event. Each
 * public entry point runs its work inside launchDataLoad and collects one repository flow,
 * branching on the NetworkResponse subtype it receives. A successful token response saves both
 * tokens through the nullable localRepository and then emits CheckUserInfoRequired. For social
 * sign-in, some API error codes lead to a second request to the connection endpoint, through
 * isConnectedSocial or getConnectedEmailBySocial, which picks the next sign-up or linking step.
 * Other failures go to handleApiError or handleThrowable, and the on* methods only forward UI
 * actions to HomeAnalytics.
 */
package co.evlera.account.ui.scene.main.home

import co.evlera.account.defines.ErrorCode
import co.evlera.account.defines.NicknameState
import co.evlera.account.defines.SocialType
import co.evlera.account.exception.NetworkResponseException
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.repository.entity.request.SocialIdTokenRequest
import co.evlera.account.repository.entity.request.TokenByCredentialRequest
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import co.evlera.account.ui.base.BaseViewModel
import co.evlera.account.ui.scene.main.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class HomeViewModel(
    userRepository: UserRepository,
    localRepository: LocalRepository?,
) : BaseViewModel(userRepository, localRepository) {
    /**
     * Each view model holds its own HomeAnalytics; only the screen-event methods at the end use
     * it.
     */
    private val analytics = HomeAnalytics()

    /**
     * Starts as "" and holds a social name only after verifyNickname has reported it VALID; any
     * other state resets it to "".
     */
    private val mutableNickname: MutableStateFlow<String> = MutableStateFlow("")
    val nickname: StateFlow<String> = mutableNickname.asStateFlow()

    fun initProvisioning() {
        launchDataLoad {
            // Only a Success response stores the country, and nothing is saved when
            // localRepository is null; every other response is dropped without an event.
            userRepository.getCountryCode().collect { response ->
                if (response is NetworkResponse.Success) {
                    localRepository?.saveIpCountry(response.body.country)
                }
            }
        }
    }

    fun checkSocialNameAndNextSignUpStep(socialName: String) {
        launchDataLoad {
            // Each state emitted by verifyNickname produces one event. For example, "Mina" with
            // VALID stores "Mina" and emits ServiceConnectionRequired, while any other state
            // stores "" and emits ProfileUpdateRequired.
            verifyNickname(socialName).collect { state ->
                mutableNickname.value = if (state == NicknameState.VALID) socialName else ""
                // The check uses the stored value, not the state, so a VALID name made only of
                // spaces still leads to ProfileUpdateRequired.
                if (mutableNickname.value.isBlank()) {
                    emitEvent(Event.ProfileUpdateRequired)
                } else {
                    emitEvent(Event.ServiceConnectionRequired)
                }
            }
        }
    }

    /**
     * Runs after signInWithSocial finds no connected account. It asks whether the social token is
     * linked and whether the identity provider supplied an email. The socialEmail argument is
     * passed on as socialName in every event, and as "" when it is null.
     */
    private fun isConnectedSocial(
        socialType: SocialType,
        socialIdToken: String,
        socialEmail: String?
    ) {
        launchDataLoad {
            userRepository.isConnectedSocial(
                socialType.name,
                SocialIdTokenRequest(socialIdToken)
            ).collect { isConnectedSocialResponse ->
                when (isConnectedSocialResponse) {
                    is NetworkResponse.Success -> {
                        // A connected account emits nothing from this branch.
                        if (!isConnectedSocialResponse.body.connected) {
                            if (isConnectedSocialResponse.body.idpEmailProvided) {
                                // A flag of true with a null idpEmail throws UnknownError inside
                                // the launched work.
                                val email = isConnectedSocialResponse.body.idpEmail
                                    ?: throw UnknownError("Invalid Social Email")

                                // Comparing with == true treats a null idpEmailUserExists as
                                // false, so that case takes the sign-up path.
                                if (isConnectedSocialResponse.body.idpEmailUserExists == true) {
                                    emitEvent(
                                        Event.ConnectSocialWithExistEmail(
                                            socialType = socialType,
                                            socialIdToken = socialIdToken,
                                            socialName = socialEmail ?: "",
                                            email = email
                                        )
                                    )
                                } else {
                                    emitEvent(
                                        Event.SignUpBySocialEmail(
                                            socialType = socialType,
                                            socialIdToken = socialIdToken,
                                            socialName = socialEmail ?: "",
                                            email = email
                                        )
                                    )
                                }
                            } else {
                                // The provider gave no email, so the next step needs one from the
                                // user, carrying the token and name forward.
                                emitEvent(
                                    Event.SocialEmailRequired(socialType, socialIdToken, socialEmail ?: "")
                                )
                            }
                        }
                    }

                    is NetworkResponse.ApiError -> {
                        when (isConnectedSocialResponse.errorCode) {
                            // The same event is used for RETIRED_USER_IN_90 in signInWithSocial.
                            ErrorCode.RETIRED_USER -> {
                                emitEvent(Event.UserStatusRetire)
                            }

                            ErrorCode.INVALID_SOCIAL_ID_TOKEN -> {
                                emitEvent(
                                    Event.InvalidSocialIdToken(
                                        text = isConnectedSocialResponse.errorMessage
                                    )
                                )
                            }

                            else -> handleApiError(isConnectedSocialResponse)
                        }

                    }

                    is NetworkResponse.NetworkError -> handleThrowable(isConnectedSocialResponse.ioException)
                    is NetworkResponse.UnexpectedError -> handleThrowable(isConnectedSocialResponse.throwable)
                }
            }
        }
    }

    /**
     * Calls the same endpoint as isConnectedSocial but only reports an email to the callback: the
     * account email when connected, null when not. Any non-Success response is thrown as
     * NetworkResponseException instead of going to handleApiError.
     */
    private fun getConnectedEmailBySocial(
        socialType: SocialType,
        socialIdToken: String,
        callback: (String?) -> Unit
    ) {
        launchDataLoad {
            userRepository.isConnectedSocial(
                socialType.name,
                SocialIdTokenRequest(socialIdToken)
            ).collect { response ->
                if (response is NetworkResponse.Success) {
                    callback(if (response.body.connected) response.body.email else null)
                } else {
                    throw NetworkResponseException(response)
                }
            }
        }
    }

    fun signInWithPassword(
        email: String,
        password: String
    ) {
        launchDataLoad {
            // The email and password are sent as one credential request. The email is kept so the
            // unverified-email branch can pass it on.
            userRepository.getTokenByCredential(
                TokenByCredentialRequest(
                    email,
                    password
                )
            ).collect { tokenResponse ->
                when (tokenResponse) {
                    is NetworkResponse.Success -> {
                        // Both tokens are stored before CheckUserInfoRequired is emitted; with a
                        // null localRepository the event still fires but nothing is saved.
                        localRepository?.saveToken(
                            tokenResponse.body.accessToken,
                            tokenResponse.body.refreshToken
                        )
                        emitEvent(Event.CheckUserInfoRequired)
                    }

                    is NetworkResponse.ApiError -> {
                        when (tokenResponse.errorCode) {
                            // Only this code gets its own event, carrying the email the user
                            // typed; all other API errors use the shared handler.
                            ErrorCode.NOT_VERIFIED_EMAIL -> {
                                emitEvent(Event.UserStatusEmailVerifyRequired(email))
                            }

                            else -> handleApiError(tokenResponse)
                        }
                    }

                    is NetworkResponse.NetworkError -> handleThrowable(tokenResponse.ioException)
                    is NetworkResponse.UnexpectedError -> handleThrowable(tokenResponse.throwable)
                }
            }
        }
    }

    fun signInWithSocial(
        socialType: SocialType,
        socialIdToken: String,
        socialName: String?
    ) {
        launchDataLoad {
            // The social type is sent by its enum name along with the ID token.
            userRepository.getTokenBySocial(
                socialType.name, SocialIdTokenRequest(socialIdToken)
            ).collect { tokenResponse ->
                when (tokenResponse) {
                    is NetworkResponse.Success -> {
                        localRepository?.saveToken(
                            tokenResponse.body.accessToken,
                            tokenResponse.body.refreshToken
                        )
                        emitEvent(Event.CheckUserInfoRequired)
                    }

                    is NetworkResponse.ApiError -> {
                        when (tokenResponse.errorCode) {
                            // Both codes start a second request through isConnectedSocial, which
                            // then decides between linking, sign-up and asking for an email.
                            ErrorCode.NOT_EXIST_CONNECTED_SOCIAL,
                            ErrorCode.NOT_EXIST_CONNECTED_SOCIAL_BUT_HAS_SAME_EMAIL -> {
                                isConnectedSocial(socialType, socialIdToken, socialName)
                            }

                            ErrorCode.RETIRED_USER_IN_90 -> {
                                emitEvent(Event.UserStatusRetire)
                            }

                            ErrorCode.NOT_VERIFIED_EMAIL -> {
                                // A null email, meaning the social account is not connected, emits
                                // no event, so the user sees no outcome from this branch.
                                getConnectedEmailBySocial(socialType, socialIdToken) { email ->
                                    email?.let {
                                        // isSocial = true marks that the email came from the
                                        // social account lookup and not from typed input.
                                        emitEvent(
                                            Event.UserStatusEmailVerifyRequired(
                                                email = it,
                                                isSocial = true
                                            )
                                        )
                                    }
                                }
                            }

                            // The server's errorMessage is passed through as the event text.
                            ErrorCode.INVALID_SOCIAL_ID_TOKEN -> emitEvent(
                                Event.InvalidSocialIdToken(
                                    text = tokenResponse.errorMessage
                                )
                            )

                            else -> handleApiError(tokenResponse)
                        }
                    }

                    is NetworkResponse.NetworkError -> handleThrowable(tokenResponse.ioException)
                    is NetworkResponse.UnexpectedError -> handleThrowable(tokenResponse.throwable)
                }
            }
        }
    }

    /**
     * This method and the ones below only forward screen actions to analytics and change no state.
     */
    fun onLoginAccountView() {
        analytics.onLoginAccountView()
    }

    fun onTitleBarCloseClick() {
        analytics.onLoginAccountTitleBarCloseClick()
    }

    fun onLoginClick() {
        analytics.onLoginAccountLoginClick()
    }

    fun onForgetPasswordClick() {
        analytics.onLoginAccountForgetPasswordClick()
    }

    /**
     * The social type arrives as a plain String here, unlike the SocialType enum used by the
     * sign-in methods.
     */
    fun onSNSLoginClick(socialType: String) {
        analytics.onLoginAccountSNSLoginClick(socialType)
    }

    fun onSocialPopupView() {
        analytics.onPopUpSNSConnectView()
    }

    fun onSocialPopupOk() {
        analytics.onPopupSNSConnectOk()
    }

    fun onSocialPopupCancel() {
        analytics.onPopupSNSConnectCancel()
    }
}

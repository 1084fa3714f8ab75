/*
 * Drives an email verification screen in two ways: it polls the user's status by email on a
 * countdown, and it finishes a social sign-up by exchanging a social ID token for access and
 * refresh tokens. Polling runs in a single job. Each start cancels and replaces the previous job,
 * and the job ends when countdownState reaches zero or on a network or unexpected error. In
 * sign-up, failed responses are thrown as NetworkResponseException inside the flow and mapped in
 * catch to screen events or base-class handlers. Analytics calls do nothing until setAnalytics has
 * run.
 */
package co.evlera.account.ui.scene.main.verify

import androidx.lifecycle.viewModelScope
import co.evlera.account.defines.ErrorCode
import co.evlera.account.defines.SocialType
import co.evlera.account.exception.NetworkResponseException
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.repository.entity.request.SocialIdTokenRequest
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import co.evlera.account.ui.base.BaseViewModel
import co.evlera.account.ui.scene.main.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class VerifyEmailViewModel(
    userRepository: UserRepository,
    localRepository: LocalRepository?
) : BaseViewModel(userRepository, localRepository) {

    /**
     * Remaining polls. Start sets it to limitCount and each poll subtracts one, so 50 polls spaced
     * 5000 ms apart span about 250 seconds.
     */
    val countdownState: MutableStateFlow<Int> = MutableStateFlow(0)
    private var pollingJob: Job? = null
    private var analytics: VerifyEmailAnalytics? = null
    private val limitCount = 50


    /**
     * Each collected response is classified. Verified with a password emits UserStatusActive, and
     * verified without one emits UserStatusNoPassword. An unverified status emits nothing, and no
     * branch here ends the loop, so polling continues until the countdown ends or the job is
     * cancelled.
     */
    private suspend fun pollingUserState(email: String) {
        userRepository.getUserStatusByEmail(email).collect { response ->
            when(response) {
                is NetworkResponse.Success -> {
                    val userStatus = response.body
                    when {
                        userStatus.emailVerified && userStatus.hasPassword -> {
                            emitEvent(Event.UserStatusActive)
                        }
                        userStatus.emailVerified -> {
                            emitEvent(Event.UserStatusNoPassword)
                        }
                    }
                }
                is NetworkResponse.ApiError -> {
                    // Ignore. Continue polling
                }
                is NetworkResponse.NetworkError,
                is NetworkResponse.UnexpectedError -> {
                    // Cancels the job that is running this very call. Cancellation takes effect at
                    // its next suspension point, such as the delay in the loop, so the countdown
                    // stops at its current value.
                    pollingTimerStop()
                }
            }
        }
    }

    fun pollingTimerStart(email: String) {
        // Cancelling first keeps two loops from decrementing the same countdownState at once.
        pollingJob?.cancel()
        countdownState.value = limitCount
        // Checks the user status every 5 seconds until the countdown runs out
        pollingJob = viewModelScope.launch {
            // The check runs before each poll, so a countdown already at zero makes no request.
            while (countdownState.value > 0) {
                pollingUserState(email)
                countdownState.value -= 1
                delay(5000)
            }
        }
    }

    fun pollingTimerStop() {
        pollingJob?.cancel()
    }

    fun continueSignUpBySocialWithEmail(
        userId: String,
        socialType: SocialType,
        socialIdToken: String,
        email: String
    ) {
        launchDataLoad {
            userRepository.getTokenBySocial(socialType.name, SocialIdTokenRequest(socialIdToken))
                .map {response ->
                    when(response) {
                        is NetworkResponse.Success -> {
                            // If localRepository is null, nothing is stored, but the success event
                            // is still emitted.
                            localRepository?.saveToken(response.body.accessToken, response.body.refreshToken)
                            localRepository?.saveUser(userId)
                            emitEvent(Event.SignUpBySocialWithEmailSuccess)
                        }
                        else -> {
                            // Every non-success response becomes an exception, so all failure
                            // kinds reach the single catch block below.
                            throw NetworkResponseException(response)
                        }
                    }
                }.catch { throwable ->
                    if (throwable is NetworkResponseException) {
                        // Only NetworkResponseException is mapped. Any other throwable reaches
                        // this catch too and ends the flow without an event, since it is not
                        // rethrown.
                        val response = throwable.response
                        if (response != null) {
                            when (response) {
                                is NetworkResponse.ApiError -> {
                                    val errorMessage = response.errorMessage
                                    // Known codes get dedicated events, and NOT_VERIFIED_EMAIL
                                    // passes along the email argument. Any other code falls back
                                    // to handleApiError.
                                    when(response.errorCode) {
                                        ErrorCode.NOT_VERIFIED_EMAIL -> {
                                            emitEvent(Event.UserStatusEmailVerifyRequired(email))
                                        }
                                        ErrorCode.RETIRED_USER_IN_90 -> {
                                            emitEvent(Event.UserStatusRetire)
                                        }
                                        ErrorCode.INVALID_SOCIAL_ID_TOKEN -> {
                                            emitEvent(Event.InvalidSocialIdToken(errorMessage))
                                        }
                                        else -> {
                                            handleApiError(response)
                                        }
                                    }
                                }
                                is NetworkResponse.NetworkError -> {
                                    handleThrowable(response.ioException)
                                }
                                is NetworkResponse.UnexpectedError -> {
                                    handleThrowable(response.throwable)
                                }
                                else -> {}
                            }
                        }
                    }
                }.collect()
        }
    }
    /**
     * Creates the analytics object for this social type, and the on* methods below only report
     * once it exists.
     */
    fun setAnalytics(socialType: SocialType) {
        analytics = VerifyEmailAnalytics(socialType)
    }
    fun onVerifyEmailView() {
        analytics?.onLoginEmailVerifyView()
    }
    fun onTitleBarBackClick() {
        analytics?.onLoginEmailVerifyTitleBarBackClick()
    }

    fun onTitleBarCloseClick() {
        analytics?.onLoginEmailVerifyTitleBarCloseClick()
    }
    fun onConnectClick() {
        analytics?.onLoginEmailVerifyConnectClick()
    }

}

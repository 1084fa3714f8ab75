/*
 * A view model for the account sign-in and sign-up screens. It holds the entered email, password,
 * nickname and social-login fields in state flows and mirrors the locally stored user record. It
 * also turns repository responses into UI events. On construction it starts collecting the local
 * user store, then wipes leftover form data, cookies and the stored user. Request methods run
 * inside launchDataLoad and map success, known API error codes and failures to Event values
 * through emitEvent, handleApiError or handleThrowable. Sign-in completion goes out on a separate
 * shared flow that carries the tokens from the latest user store. Every path that stores an email
 * from input, rather than clearing it, lowercases and trims it first.
 */
package co.evlera.account.ui.scene.main

import android.webkit.CookieManager
import androidx.lifecycle.viewModelScope
import co.evlera.account.EvleraService
import co.evlera.account.defines.ErrorCode
import co.evlera.account.defines.SignUpMode
import co.evlera.account.defines.SocialType
import co.evlera.account.exception.NetworkResponseException
import co.evlera.account.external.social.SocialAccount
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.repository.entity.store.UserStore
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import co.evlera.account.ui.base.BaseViewModel
import co.evlera.account.util.Logx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Both repositories default to the ones registered with EvleraService; localRepository may be
 * null, and every local-store step is then skipped through safe calls.
 */
class MainViewModel(
    userRepository: UserRepository = EvleraService.requireUserRepository(),
    localRepository: LocalRepository? = EvleraService.requireLocalRepository()
) : BaseViewModel(userRepository, localRepository) {

    /**
     * Latest user record from local storage, null until the first emission; onCleared and
     * emitSignInSuccessEvent read its token state.
     */
    private val userStoreState = MutableStateFlow<UserStore?>(value = null)

    /**
     * No replay is configured, so an emitted shared event reaches only collectors that are active
     * at the moment it is emitted.
     */
    private val mutableSharedEvent = MutableSharedFlow<SharedEvent>()
    private val sharedEventFlow = mutableSharedEvent.asSharedFlow()

    private val mutableTitleBarViewState = MutableStateFlow(TitleBarViewState())
    private val titleBarViewStateFlow = mutableTitleBarViewState.asStateFlow()

    /**
     * A plain list rather than a flow, so changes to it are not observed; getSocialAccountList
     * hands out this same instance.
     */
    private val socialAccountList = ArrayList<SocialAccount>()

    private val mutableSignUpMode = MutableStateFlow(SignUpMode.SIGN_UP)
    private val signUpModeFlow = mutableSignUpMode.asStateFlow()

    private val mutableUserId = MutableStateFlow("")
    private val userIdFlow = mutableUserId.asStateFlow()

    private val mutableEmail = MutableStateFlow("")
    private val emailFlow = mutableEmail.asStateFlow()

    private val mutablePassword = MutableStateFlow("")
    private val passwordFlow = mutablePassword.asStateFlow()

    private val mutableNickname = MutableStateFlow("")
    private val nicknameFlow = mutableNickname.asStateFlow()

    private val mutableSocialType = MutableStateFlow(SocialType.NONE)
    private val socialTypeFlow = mutableSocialType.asStateFlow()

    private val mutableSocialIdToken = MutableStateFlow("")
    private val socialIdTokenFlow = mutableSocialIdToken.asStateFlow()

    private val mutableSocialName = MutableStateFlow("")
    private val socialNameFlow = mutableSocialName.asStateFlow()

    /**
     * clearUserData runs at construction, so each new instance starts with empty form fields, no
     * cookies and a cleared local user store.
     */
    init {
        collectUserStoreState()
        clearUserData()
    }

    override fun onCleared() {
        // Cleanup runs only when a store exists and lacks a Evlera token; a null store returns
        // null here, so nothing is cleared.
        if (userStoreState.value?.hasEvleraToken() == false) {
            CookieManager.getInstance().removeAllCookies(null)
            // viewModelScope is already cancelled here, so a separate scope is used
            CoroutineScope(Dispatchers.IO).launch {
                localRepository?.clearUserStore()
            }
        }
    }

    /**
     * A null message produces no event at all.
     */
    private fun showToast(message: String?) {
        if (message != null) {
            emitEvent(Event.ShowToast(message))
        }
    }

    private fun setNormalizedEmail(email: String?) {
        mutableEmail.value = email?.lowercase()?.trim() ?: ""
    }

    private fun collectUserStoreState() {
        viewModelScope.launch {
            // Each emitted store replaces userStoreState and userId; a store with a null userId
            // sets userId to an empty string.
            localRepository?.collectUserFlow { userStore ->
                Logx.xi("UserStore(userId=${userStore.userId})")
                userStoreState.value = userStore
                mutableUserId.value = userStore.userId ?: ""
            }
        }
    }

    /**
     * Fetches the profile, saves its id and join country locally, and copies its email and
     * nickname into the form before choosing the next step. Any non-success response is thrown as
     * NetworkResponseException instead of being mapped to events as the other request methods do.
     */
    fun checkUserInfo() {
        launchDataLoad {
            userRepository.getUserInfo().collect { response ->
                when (response) {
                    is NetworkResponse.Success -> {
                        response.body.let {
                            localRepository?.saveUser(
                                userId = it.userId,
                                joinCountry = it.joinCountry
                            )

                            setNormalizedEmail(it.email)
                            setNickname(nickname = it.nickname)

                            // A required profile update takes precedence over the
                            // service-connection check; both required paths switch signUpMode to
                            // USER_INFO_REQUIRED.
                            if (it.profileUpdateRequired) {
                                mutableSignUpMode.value = SignUpMode.USER_INFO_REQUIRED
                                emitEvent(Event.ProfileUpdateRequired)
                            } else {
                                if (it.serviceConnected) {
                                    emitSignInSuccessEvent()
                                } else {
                                    mutableSignUpMode.value = SignUpMode.USER_INFO_REQUIRED
                                    emitEvent(Event.ServiceConnectionRequired)
                                }
                            }
                        }
                    }

                    else -> {
                        throw NetworkResponseException(response)
                    }
                }
            }
        }
    }

    /**
     * Resets the form and social fields only; signUpMode, userId, the social account list and the
     * title bar state keep their values, and the local store is cleared asynchronously.
     */
    fun clearUserData() {
        mutableSocialType.value = SocialType.NONE
        mutableSocialIdToken.value = ""
        mutableSocialName.value = ""
        mutableEmail.value = ""
        mutablePassword.value = ""
        mutableNickname.value = ""

        CookieManager.getInstance().removeAllCookies(null)
        viewModelScope.launch {
            localRepository?.clearUserStore()
        }
    }

    /**
     * The nickname is reset so the step after password creation starts with an empty one.
     */
    fun createPasswordForNewWever(password: String) {
        mutablePassword.value = password
        mutableNickname.value = ""
        emitEvent(event = Event.CreatePasswordDone)
    }

    private fun emitSharedEvent(event: SharedEvent) {
        viewModelScope.launch {
            mutableSharedEvent.emit(event)
        }
    }

    /**
     * Saves the current form identity as a connected user, then emits SignInSuccess in the same
     * coroutine, so the save completes before the event is sent.
     */
    fun emitSignInSuccessEvent() {
        viewModelScope.launch {
            localRepository?.saveUser(
                userId = mutableUserId.value,
                email = mutableEmail.value,
                nickname = mutableNickname.value,
                serviceConnected = true
            )
            // Tokens are read from userStoreState at emit time and are null if no store has been
            // collected yet.
            mutableSharedEvent.emit(
                SharedEvent.SignInSuccess(
                    accessToken = userStoreState.value?.accessToken,
                    refreshToken = userStoreState.value?.refreshToken
                )
            )
        }
    }

    fun emitTitleBarBackClickEvent() {
        emitEvent(Event.TitleBarBackClick)
    }

    fun emitTitleBarCloseClickEvent() {
        emitEvent(Event.TitleBarCloseClick)
    }

    val email: StateFlow<String> get() {
        return emailFlow
    }

    val nickname: StateFlow<String> get() {
        return nicknameFlow
    }

    val password: StateFlow<String> get() {
        return passwordFlow
    }

    val sharedEvent: SharedFlow<SharedEvent> get() {
        return sharedEventFlow
    }

    val signUpMode: StateFlow<SignUpMode> get() {
        return signUpModeFlow
    }

    /**
     * Returns the backing mutable list itself, so a later setSocialAccountList call is visible to
     * anyone holding the result.
     */
    fun getSocialAccountList(): List<SocialAccount> {
        return socialAccountList
    }

    val socialIdToken: StateFlow<String> get() {
        return socialIdTokenFlow
    }

    val socialName: StateFlow<String> get() {
        return socialNameFlow
    }

    val socialType: StateFlow<SocialType> get() {
        return socialTypeFlow
    }

    val titleBarViewState: StateFlow<TitleBarViewState> get() {
        return titleBarViewStateFlow
    }

    val userId: StateFlow<String> get() {
        return userIdFlow
    }

    fun getUserStatusByEmail(email: String) {
        // The normalized value, not the raw argument, is what the request below sends.
        setNormalizedEmail(email)

        launchDataLoad {
            userRepository.getUserStatusByEmail(email = mutableEmail.value).collect { response ->
                when (response) {
                    is NetworkResponse.Success -> {
                        // An unverified email is checked first; for example, emailVerified=false
                        // with hasPassword=false yields UserStatusEmailVerifyRequired, not
                        // UserStatusNoPassword.
                        emitEvent(
                            when {
                                !response.body.emailVerified -> Event.UserStatusEmailVerifyRequired(email = mutableEmail.value)
                                !response.body.hasPassword -> Event.UserStatusNoPassword
                                else -> Event.UserStatusActive
                            }
                        )
                    }

                    is NetworkResponse.ApiError -> {
                        // Only these four codes get screen-specific events; any other code falls
                        // through to handleApiError.
                        when (response.errorCode) {
                            ErrorCode.RETIRED_USER -> emitEvent(event = Event.UserStatusRetire)

                            ErrorCode.NOT_EXIST_USER -> emitEvent(event = Event.UserStatusNotRegistered)

                            ErrorCode.INVALID_EMAIL_FORMAT -> emitEvent(
                                event = Event.InvalidEmailFormat(
                                    response.errorMessage
                                )
                            )

                            ErrorCode.NOT_YET_VERIFIED_EMAIL_OF_KID_ACCOUNT -> emitEvent(
                                event = Event.UserStatusEmailVerifyRequiredForKids(
                                    email = mutableEmail.value,
                                    message = response.errorMessage
                                )
                            )

                            else -> handleApiError(response)
                        }
                    }

                    is NetworkResponse.NetworkError -> {
                        handleThrowable(response.ioException)
                    }

                    is NetworkResponse.UnexpectedError -> {
                        handleThrowable(response.throwable)
                    }
                }
            }
        }
    }

    fun requestFindPassword(email: String? = null) {
        // With a null argument, the previously stored email is kept and the find-password screen
        // opens with it.
        email?.let {
            setNormalizedEmail(it)
        }

        emitEvent(event = Event.ShowFindPassword)
    }

    fun resendVerifyEmail(email: String) {
        setNormalizedEmail(email)

        launchDataLoad {
            userRepository.verifyEmail(mutableEmail.value).collect { response ->
                when (response) {
                    is NetworkResponse.Success -> {
                        emitEvent(event = Event.ResendVerifyEmailSuccess)
                    }

                    is NetworkResponse.ApiError -> {
                        when (response.errorCode) {
                            // On a throttled resend, the server message is shown as a toast when
                            // present, and the failure event is emitted regardless.
                            ErrorCode.NOT_RESEND_30SEC -> {
                                showToast(response.errorMessage)
                                emitEvent(event = Event.FailToResendEmail30Sec)
                            }

                            else -> handleApiError(response)
                        }
                    }

                    is NetworkResponse.NetworkError -> {
                        handleThrowable(response.ioException)
                    }

                    is NetworkResponse.UnexpectedError -> {
                        handleThrowable(response.throwable)
                    }
                }
            }
        }
    }

    fun resetPassword() {
        launchDataLoad {
            // Sends whichever email is currently stored, which is set by an earlier call such as
            // getUserStatusByEmail, requestFindPassword or setSocial, and is an empty string after
            // clearUserData.
            userRepository.resetPassword(email = mutableEmail.value).collect { response ->
                when (response) {
                    is NetworkResponse.Success -> {
                        emitEvent(event = Event.ResetPasswordSuccess(mutableEmail.value))
                    }

                    is NetworkResponse.ApiError -> {
                        handleApiError(response)
                    }

                    is NetworkResponse.NetworkError -> {
                        handleThrowable(response.ioException)
                    }

                    is NetworkResponse.UnexpectedError -> {
                        handleThrowable(response.throwable)
                    }
                }
            }
        }
    }

    fun setNickname(nickname: String?) {
        mutableNickname.value = nickname ?: ""
    }

    /**
     * Stores the same fields as startSignUpBySocial but leaves signUpMode unchanged.
     */
    fun setSocial(
        socialType: SocialType,
        socialIdToken: String,
        socialName: String,
        email: String
    ) {
        mutableSocialType.value = socialType
        mutableSocialIdToken.value = socialIdToken
        mutableSocialName.value = socialName
        setNormalizedEmail(email)
    }

    /**
     * A null or empty argument keeps the previous list instead of clearing it.
     */
    fun setSocialAccountList(socialAccountList: ArrayList<SocialAccount>?) {
        if (!socialAccountList.isNullOrEmpty()) {
            this.socialAccountList.clear()
            this.socialAccountList.addAll(socialAccountList)
        }
    }

    /**
     * Replaces the whole state, so any optional argument left out resets to its default rather
     * than keeping its previous value.
     */
    fun setTitleBarViewState(
        titleRes: Int? = null,
        showBackButton: Boolean,
        showCloseButton: Boolean,
        backPressMode: TitleBarViewState.BackPressMode = TitleBarViewState.BackPressMode.BACK_TO_PREVIOUS,
        progress: Int? = null,
        showLogo: Boolean = false
    ) {
        mutableTitleBarViewState.value = TitleBarViewState(
            titleRes,
            showBackButton,
            showCloseButton,
            backPressMode,
            progress,
            showLogo
        )
    }

    fun startSignUpByEmail() {
        mutableSignUpMode.value = SignUpMode.SIGN_UP
    }

    /**
     * Besides storing the social fields and normalized email, switches the flow to
     * SOCIAL_QUICK_LINK.
     */
    fun startSignUpBySocial(
        socialType: SocialType,
        socialIdToken: String,
        socialName: String,
        email: String
    ) {
        mutableSocialType.value = socialType
        mutableSocialIdToken.value = socialIdToken
        mutableSocialName.value = socialName
        setNormalizedEmail(email)

        mutableSignUpMode.value = SignUpMode.SOCIAL_QUICK_LINK
    }

    /**
     * Changes only the mode; the social fields set earlier are kept for the email connection step.
     */
    fun startSocialConnectionWithEmail() {
        mutableSignUpMode.value = SignUpMode.SOCIAL_EMAIL
    }
}

/*
 * Drives the sign-up terms screen. It loads the agreement list into a state flow, lets the user
 * toggle items, and submits the accepted IDs through one of several repository calls chosen by
 * sign-up mode and social type. fetchAgreements should run before submitting, because it sets the
 * country sent with each sign-up request and fills the list that getAcceptedAgreementIds reads.
 * Every network call runs inside launchDataLoad, and each NetworkResponse variant maps to a
 * success event, handleApiError or handleThrowable. Screen-only events go out on screenEvent, and
 * some connect-service errors lead to an identification session instead of an error.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.AppInfo
import co.evlera.account.defines.ErrorCode
import co.evlera.account.defines.SignUpMode
import co.evlera.account.defines.SocialType
import co.evlera.account.defines.SupportLanguage
import co.evlera.account.dto.AgreementItem
import co.evlera.account.exception.NetworkResponseException
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.repository.entity.request.ConnectServiceRequest
import co.evlera.account.repository.entity.request.SignUpByCredentialRequest
import co.evlera.account.repository.entity.request.SignUpBySocialRequest
import co.evlera.account.repository.entity.request.SignUpBySocialWithEmailRequest
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import co.evlera.account.ui.base.BaseViewModel
import co.evlera.account.ui.scene.main.Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AgreementViewModel(
    userRepository: UserRepository,
    localRepository: LocalRepository?
) : BaseViewModel(userRepository, localRepository) {

    /**
     * Stays null until setAnalytics is called, so every analytics hook below does nothing before
     * then.
     */
    private var analytics: AgreementAnalytics? = null

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is lost, and emit
     * suspends until every current collector has taken it.
     */
    internal val mutableScreenEvent = MutableSharedFlow<AgreementEvent>()
    val screenEvent = mutableScreenEvent.asSharedFlow()

    /**
     * Starts empty and is replaced by a new list on each change, never mutated in place, so the
     * state flow sees each update.
     */
    internal val mutableAgreements = MutableStateFlow(listOf<AgreementItem>())
    val agreements = mutableAgreements.asStateFlow()

    /**
     * Stays empty until fetchAgreements resolves it, and is then copied into every sign-up request
     * built below.
     */
    private var country: String = ""

    /**
     * Routes first by social type, then by mode. With a social type other than NONE,
     * SOCIAL_QUICK_LINK and SOCIAL_EMAIL sign up through the social endpoints, USER_INFO_REQUIRED
     * connects the service, and any other mode does nothing. With NONE, every mode except
     * USER_INFO_REQUIRED sends a credential sign-up. Parameters the chosen path does not use are
     * ignored.
     */
    fun submitAcceptedAgreements(
        signUpMode: SignUpMode,
        userId: String,
        email: String,
        password: String,
        nickname: String,
        socialType: SocialType,
        socialIdToken: String
    ) {
        // Read once from the current list. The connectService paths do not use this value and read
        // the list again themselves.
        val agreementIds = getAcceptedAgreementIds()
        if (socialType != SocialType.NONE) {
            when (signUpMode) {
                SignUpMode.SOCIAL_QUICK_LINK -> {
                    val signUpRequest =
                        SignUpBySocialRequest(socialIdToken, nickname, country, agreementIds)
                    requestSignUpBySocial(socialType, signUpRequest, socialIdToken, email)
                    return
                }
                SignUpMode.SOCIAL_EMAIL -> {
                    val signUpRequest =
                        SignUpBySocialWithEmailRequest(
                            email,
                            socialIdToken,
                            nickname,
                            country,
                            agreementIds
                        )
                    requestSignUpBySocialWithEmail(socialType, signUpRequest)
                    return
                }
                // Only userId is passed on. The accepted IDs come from the agreement list at the
                // moment the request is built.
                SignUpMode.USER_INFO_REQUIRED -> connectService(userId)
                else -> {}
            }
        } else {
            when (signUpMode) {
                SignUpMode.USER_INFO_REQUIRED -> connectService(userId)
                else -> {
                    val signUpRequest =
                        SignUpByCredentialRequest(email, password, nickname, country, agreementIds)
                    requestSignUpWithCredential(signUpRequest)
                }
            }
        }
    }

    /**
     * On success the returned user ID is saved first, and only if a local repository exists, then
     * the success event is sent.
     */
    private fun requestSignUpWithCredential(signUpRequest: SignUpByCredentialRequest) {
        launchDataLoad {
            userRepository.signUpByCredential(signUpRequest)
                .collect { response ->
                    when (response) {
                        is NetworkResponse.Success -> { localRepository?.saveUser(response.body.userId); emitEvent(Event.SignUpWithCredentialSuccess) }

                        is NetworkResponse.ApiError -> handleApiError(response)

                        is NetworkResponse.NetworkError -> handleThrowable(
                            response.ioException,
                            null
                        )

                        is NetworkResponse.UnexpectedError -> handleThrowable(
                            response.throwable,
                            null
                        )
                    }
                }
        }
    }

    /**
     * Wraps signUpBySocial in the loading scope and passes the token and email along for its own
     * use.
     */
    private fun requestSignUpBySocial(
        socialType: SocialType,
        signUpRequest: SignUpBySocialRequest,
        socialIdToken: String,
        email: String
    ) {
        launchDataLoad {
            signUpBySocial(socialType, signUpRequest, socialIdToken, email)
        }
    }

    private fun requestSignUpBySocialWithEmail(
        socialType: SocialType,
        signUpRequest: SignUpBySocialWithEmailRequest
    ) {
        launchDataLoad {
            // The social type's enum constant name is what identifies the provider to the
            // repository.
            userRepository.signUpBySocialWithEmail(socialType.name, signUpRequest)
                .collect { response ->
                    when (response) {
                        is NetworkResponse.Success -> { localRepository?.saveUser(response.body.userId); emitEvent(Event.SignUpBySocialWithEmailSuccess) }

                        is NetworkResponse.ApiError -> handleApiError(response)

                        is NetworkResponse.NetworkError -> handleThrowable(
                            response.ioException,
                            null
                        )

                        is NetworkResponse.UnexpectedError -> handleThrowable(
                            response.throwable,
                            null
                        )
                    }
                }
        }
    }

    fun connectService(userId: String) {
        launchDataLoad {
            userRepository.connectService(userId, ConnectServiceRequest(getAcceptedAgreementIds()))
                .collect { response ->
                    when (response) {
                        is NetworkResponse.Success -> emitEvent(Event.ConnectServiceSuccess)

                        is NetworkResponse.ApiError -> when (response.errorCode) {
                            // These two codes mean identity verification is required, so instead
                            // of an error an identification session is created. All other API
                            // errors go to the shared handler.
                            ErrorCode.IDENTITY_VERIFICATION_ALREADY, ErrorCode.REQUIRED_IDENTIFICATION_SESSION -> createIdentifySession()
                            else -> handleApiError(response)
                        }

                        is NetworkResponse.NetworkError -> handleThrowable(
                            response.ioException
                        )

                        is NetworkResponse.UnexpectedError -> handleThrowable(
                            response.throwable
                        )
                    }
                }
        }
    }

    /**
     * Items with an empty ID are dropped even when agreed. For example, [a agreed, "" agreed, b
     * not agreed] yields [a].
     */
    internal fun getAcceptedAgreementIds() =
        mutableAgreements.value
            .filter { item -> item.agreementId.isNotEmpty() && item.agreed }
            .map { it.agreementId }

    /**
     * USER_INFO_REQUIRED loads service agreements and other modes load account agreements. The
     * language falls back to EN when the SDK language is unset. The country is resolved before any
     * request is made, so a throwing lookup means no agreements are requested.
     */
    fun fetchAgreements(signUpMode: SignUpMode, serviceId: String, ageRuleFormat: String) {
        launchDataLoad {
            val lang = AppInfo.accountSdkLanguage ?: SupportLanguage.EN
            country = getCountry(signUpMode)

            val agreementList = mutableListOf<AgreementItem>()
            val agreementsFlow =
                if (signUpMode == SignUpMode.USER_INFO_REQUIRED) userRepository.getServiceAgreements(
                    serviceId,
                    lang
                )
                else userRepository.getAccountAgreements(serviceId, lang)

            // A network failure offers a retry; other failures go to the error handling.
            FetchAgreementsFlow(agreementsFlow, agreementList, this@AgreementViewModel)
                .catch(FetchAgreementsErrorHandler(this@AgreementViewModel))
                .collect()
        }
    }

    /**
     * USER_INFO_REQUIRED reads the stored join country and other modes read the stored IP country.
     * A missing repository or store yields an empty string, which triggers the lookup.
     */
    private suspend fun getCountry(signUpMode: SignUpMode): String {
        var userCountry = localRepository?.getUserStore()?.let { store ->
            if (signUpMode == SignUpMode.USER_INFO_REQUIRED) store.joinCountry else store.ipCountry
        } ?: ""
        // Without a stored country, look it up and wait for the result
        return userCountry.ifEmpty {
            // A failed lookup is thrown to the caller. If that lookup returns empty, the empty
            // string is returned.
            userCountry = getIpCountry()
            userCountry
        }
    }

    fun onAgreementView() {
        analytics?.onLoginAgreeView()
    }

    /**
     * Sets every item to the opposite of wasAllAgreed rather than flipping each one. For example,
     * [agreed, not agreed] with wasAllAgreed false becomes [agreed, agreed].
     */
    fun onClickAllAgreement(wasAllAgreed: Boolean) {
        mutableAgreements.value = mutableListOf<AgreementItem>().apply {
            mutableAgreements.value.forEach {
                add(it.copy(agreed = !wasAllAgreed))
            }
        }
    }

    /**
     * Matches by equality, so every item equal to the clicked one flips, and a stale item that no
     * longer equals any current entry changes nothing.
     */
    fun onClickPolicyAgreementItem(item: AgreementItem) {
        mutableAgreements.value = mutableListOf<AgreementItem>().apply {
            mutableAgreements.value.forEach {
                add(if (it == item) item.copy(agreed = !item.agreed) else it)
            }
        }
    }

    fun onNextClick() {
        analytics?.onLoginAgreeNextClick()
    }

    fun onTitleBarBackClick() {
        analytics?.onLoginAgreeTitleBarBackClick()
    }

    fun onTitleBarCloseClick() {
        analytics?.onLoginAgreeTitleBarCloseClick()
    }

    /**
     * Must be called before the view and click hooks for them to record anything. Calling it again
     * replaces the previous instance.
     */
    fun setAnalytics(socialType: SocialType) {
        analytics = AgreementAnalytics(socialType)
    }

    private fun createIdentifySession() {
        // Creates a session for the accepted terms; the collector opens its web view.
        launchDataLoad(CreateIdentifySessionAction(this))
    }

    /**
     * Looks up sessions for the service ID held in AppInfo, not for a passed user. Each response
     * is handed to the collector, which holds this view model.
     */
    internal fun continueIdentifySession() {
        launchDataLoad {
            userRepository.getIdentificationSessionsForServiceConnection(AppInfo.serviceId)
                .collect(AgreementViewModelContinueIdentifyCollector(this@AgreementViewModel))
        }
    }
}

/*
 * Shared base for the account screens' view models. It reports errors and one-off UI happenings as
 * Event values on one event flow, and keeps a loading flag driven by a count of running loads.
 * Work started through launchDataLoad runs in viewModelScope, and any throwable it raises goes to
 * handleThrowable, which turns it into a network-error event, an API-error reaction or a message.
 * Every event leaves through emitEvent, so callers need not suspend.
 */
package co.evlera.account.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.evlera.account.AppInfo
import co.evlera.account.defines.ErrorCode
import co.evlera.account.defines.NicknameState
import co.evlera.account.exception.NetworkResponseException
import co.evlera.account.extension.isNicknameFormat
import co.evlera.account.extension.trimSpecial
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.repository.entity.request.IsBadWordsRequest
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import co.evlera.account.ui.scene.main.Event
import co.evlera.account.util.Logx
import co.evlera.account.util.MutableEventFlow
import co.evlera.account.util.asEventFlow
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import retrofit2.HttpException

abstract class BaseViewModel(
    val userRepository: UserRepository,
    val localRepository: LocalRepository?,
) : ViewModel() {

    /**
     * Number of launchDataLoad calls still running. For example, two overlapping loads raise it to
     * 2; the first finishing drops it to 1 and the flag stays true, and only the second clears it.
     */
    private var loadingCount = 0
    private val loadingState = MutableStateFlow(false)
    val isLoading = loadingState.asStateFlow()

    private val mutableEvent = MutableEventFlow<Event>()
    val event = mutableEvent.asEventFlow()

    suspend fun getIpCountry(): String {
        // The stored value comes first; with no local repository or an empty stored value, the
        // country is fetched from the server.
        var ipCountry = localRepository?.getUserStore()
            ?.ipCountry.orEmpty()
        if (ipCountry.isEmpty()) {
            coroutineScope {
                userRepository.getCountryCode()
                    .collect { response ->
                        when (response) {
                            is NetworkResponse.Success -> {
                                // The last success collected wins and is saved locally; a null
                                // country is stored as empty.
                                ipCountry = response.body.country.orEmpty()
                                localRepository?.saveIpCountry(ipCountry)
                            }

                            else -> {
                                // Any non-success response aborts the lookup, wrapped so that
                                // handleThrowable can later reach handleApiError when it is an
                                // ApiError.
                                throw NetworkResponseException(response)
                            }
                        }
                    }
            }
        }
        return ipCountry
    }

    fun cancelSignUp(text: String? = null) {
        emitEvent(Event.CancelSignUp(text))
    }

    /**
     * Only an ApiError wrapped in NetworkResponseException goes to handleApiError; other wrapped
     * responses and any other throwable fall through to a text message.
     */
    fun handleThrowable(t: Throwable, handleMessage: ((String?) -> Unit)? = null) {
        when (t) {
            is NetworkResponseException -> {
                val response = t.response
                if (response is NetworkResponse.ApiError) {
                    handleApiError(response, handleMessage)
                    return
                }
            }

            is SocketTimeoutException, is UnknownHostException -> {
                // Timeouts and unresolved hosts always become a network-error event, even when a
                // callback is given.
                emitEvent(Event.ShowNetworkError(t.toErrorMessage().orEmpty()))
                return
            }
        }
        handleMessage(t.toErrorMessage(), handleMessage)
    }

    fun handleApiError(
        apiError: NetworkResponse.ApiError,
        handleMessage: ((String?) -> Unit)? = null,
    ) {
        // Every code in the first branch opens the error page with the error response as text;
        // codes not listed anywhere here reach the callback or a toast with the API's message.
        when (apiError.errorResponse.errorCode) {
            ErrorCode.UNDEFINED,
            ErrorCode.INVALID_EMAIL_FORMAT,
            ErrorCode.INVALID_SERVICE_ID_OR_SECRET,
            ErrorCode.INVALID_USER,
            ErrorCode.SERVER_ERROR,
            ErrorCode.INVALID_ACCOUNT_STATE,
            ErrorCode.INVALID_SERVICE_USER_STATE,
            ErrorCode.INVALID_SOCIAL_ID_TOKEN,
            ErrorCode.INVALID_REQUEST_SOCIAL_CONNECTION,
            ErrorCode.OCCUPIED_SOCIAL_CONNECTION,
            ErrorCode.ALREADY_EXIST_USER,
            ErrorCode.NOT_EXIST_EMAIL_IN_ID_TOKEN,
            ErrorCode.ALREADY_CONNECTED,
            ErrorCode.INVALID_PASSWORD_FORMAT,
            ErrorCode.NICKNAME_FORMAT_ERROR,
            ErrorCode.NICKNAME_BADWORD,
            ErrorCode.NOT_MATCHED_SOCIAL_EMAIL,
            ErrorCode.NOT_FOUND_IDENTIFICATION_SESSION,
            ErrorCode.SDK_NOT_FOUND_TERMS,
                -> {
                emitEvent(Event.ShowErrorPage(apiError.errorResponse.toString()))
            }

            ErrorCode.RETIRED_USER,
            ErrorCode.RETIRED_USER_IN_90,
                ->
                emitEvent(Event.UserStatusRetire)

            ErrorCode.KIDS_ARE_NOT_ALLOWED ->
                emitEvent(Event.ShowNoKidsPage)

            ErrorCode.SNS_SIGNUP_WAS_NOT_ALLOWED_TO_KID_ACCOUNT ->
                emitEvent(Event.ShowKidsSnsErrorPage)

            ErrorCode.EXCEED_SOCIAL_CONNECTION_COUNT_3 ->
                emitEvent(Event.ExceedSocialConnection)

            else -> {
                handleMessage(apiError.errorMessage, handleMessage)
            }
        }
    }

    private fun handleMessage(message: String?, handleMessage: ((String?) -> Unit)? = null) {
        // Without a callback a null message is dropped; with one, the callback receives the
        // message even when it is null.
        if (handleMessage == null) {
            if (message != null) {
                emitEvent(Event.ShowToast(message))
            }
        } else {
            handleMessage.invoke(message)
        }
    }

    private fun Throwable?.toErrorMessage(): String? {
        Logx.e(this)

        // An HttpException becomes its status text, for example "HTTP 500"; anything else yields
        // its own message, which may be null.
        return when (this) {
            is HttpException -> {
                if (code() == 403) {
                    AppInfo.evleraAccountServer
                }
                "HTTP ${code()}"
            }

            else -> this?.message
        }
    }

    fun emitEvent(event: Event) {
        // Emitting in its own coroutine lets non-suspending callers send events.
        viewModelScope.launch {
            mutableEvent.emit(event)
        }
    }

    private fun startLoading() {
        loadingCount++
        loadingState.value = true
    }

    private fun stopLoading() {
        loadingCount--
        if (loadingCount <= 0) {
            // Resetting to zero keeps the counter from going negative when stops outnumber starts.
            loadingCount = 0
            loadingState.value = false
        }
    }

    fun launchDataLoad(block: suspend () -> Unit) {
        val job =
            viewModelScope
                .launch {
                    try {
                        block()
                    } catch (e: Throwable) {
                        // Errors are handled without a callback, so they surface as events or
                        // toasts.
                        handleThrowable(e)
                    }
                }
        // keep the loading state on until the job has finished
        viewModelScope.launch {
            startLoading()
            // The flag is cleared only after the load job has completed or failed.
            job.join()
            stopLoading()
        }
    }

    /**
     * Cold flow, so the checks run again on each collection; text failing the nickname format is
     * INVALID without any server call.
     */
    protected fun verifyNickname(name: String): Flow<NicknameState> =
        flow {
            // trim
            val text = name.trimSpecial()

            // regex
            if (text.isNicknameFormat().not()) {
                emit(NicknameState.INVALID)
                return@flow
            }

            // badword
            userRepository
                .isBadWords(
                    request = IsBadWordsRequest(text),
                ).collect { response ->
                    val state =
                        when (response) {
                            is NetworkResponse.Success -> {
                                when (response.body.containsBadWords) {
                                    // A null containsBadWords counts as VALID, since only true
                                    // maps to BAD_WORD.
                                    true -> NicknameState.BAD_WORD
                                    else -> NicknameState.VALID
                                }
                            }

                            else -> {
                                // A failed bad-word request marks the nickname INVALID instead of
                                // raising an error.
                                NicknameState.INVALID
                            }
                        }
                    emit(state)
                }
        }
}

/*
 * Creates or reopens an identification session through the user repository and turns each response
 * into state that a web view can observe. Both public methods run a repository flow inside
 * launchDataLoad and collect every response it emits. Success bodies go to onSessionReceived, and
 * each failure kind becomes an Event.Error passed to emitEvent. onSessionReceived is the one place
 * that writes sessionResult and sessionUrl, so each later success replaces what an earlier one
 * left.
 */
package co.evlera.account.ui.webview.identification

import co.evlera.account.AppInfo
import co.evlera.account.EvleraService
import co.evlera.account.external.model.AccountException
import co.evlera.account.external.model.IdentificationCategory
import co.evlera.account.external.model.IdentificationSession
import co.evlera.account.external.model.TermsCodeAndVersion
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.repository.entity.response.ConnectableIdentificationSessionResponse
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import co.evlera.account.ui.base.BaseViewModel
import co.evlera.account.ui.scene.main.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The default arguments fetch repositories from EvleraService, while the factory passes its own.
 */
class IdentificationWebViewViewModel(
    userRepository: UserRepository = EvleraService.requireUserRepository(),
    localRepository: LocalRepository? = EvleraService.requireLocalRepository()
) : BaseViewModel(userRepository, localRepository) {

    /**
     * Stays null until a non-null success body arrives; as a StateFlow it does not re-emit when
     * the same URL is published twice.
     */
    private val _sessionUrl = MutableStateFlow<String?>(null)
    val sessionUrl: StateFlow<String?> = _sessionUrl.asStateFlow()

    /**
     * Plain, non-observable field; callers read it after a new sessionUrl appears, since it is
     * assigned first.
     */
    var sessionResult: IdentificationSession? = null

    // A response missing its id or status leaves no session result, but its URL is still published.
    private fun onSessionReceived(connectableIdentificationSessionResponse: ConnectableIdentificationSessionResponse?) {
        // A success with a null body changes nothing, so the previous result and URL remain.
        if (connectableIdentificationSessionResponse != null) {
            // The !! operators throw on a missing id or status, and the catch turns that into
            // null, which also clears any earlier result.
            sessionResult = try {
                IdentificationSession(
                    sessionId = connectableIdentificationSessionResponse.sessionId!!,
                    status = connectableIdentificationSessionResponse.status!!
                )
            } catch (e: Exception) {
                null
            }
            // A body without a URL publishes null, resetting observers to no page.
            _sessionUrl.value = connectableIdentificationSessionResponse.sessionUrl
        }
    }

    fun identificationSession(
        category: IdentificationCategory,
        content: String,
        terms: List<TermsCodeAndVersion>
    ) {
        launchDataLoad {
            // AppInfo.serviceId ties the new session to this app, and every emitted response is
            // handled in turn.
            userRepository.createIdentificationSessionsForApplication(category, content,
                AppInfo.serviceId, terms).collect { response ->
                if (response is NetworkResponse.Success) {
                    onSessionReceived(response.body)
                } else if (response is NetworkResponse.ApiError) {
                    // The API error code is reduced to its number so that AccountException carries
                    // a plain code.
                    emitEvent(
                        Event.Error(
                            AccountException(
                                response.errorMessage, response.errorCode.number
                            )
                        )
                    )
                } else if (response is NetworkResponse.NetworkError) {
                    // The IOException is forwarded unchanged.
                    emitEvent(Event.Error(response.ioException))
                } else if (response is NetworkResponse.UnexpectedError) {
                    // A throwable that is not an Exception, or a null one, is wrapped. For
                    // example, an OutOfMemoryError becomes RuntimeException with its message, and
                    // a null throwable gives RuntimeException(null).
                    emitEvent(
                        Event.Error(
                            (response.throwable as? Exception)
                                ?: RuntimeException(response.throwable?.message)
                        )
                    )
                }
            }
        }
    }

    /**
     * Fetches an existing session by id, with the same handling as creation, so its result
     * overwrites the current state.
     */
    fun openIdentificationSession(sessionId: String) {
        launchDataLoad {
            userRepository.getIdentificationSessions(sessionId).collect { response ->
                if (response is NetworkResponse.Success) {
                    onSessionReceived(response.body)
                } else if (response is NetworkResponse.ApiError) {
                    emitEvent(
                        Event.Error(
                            AccountException(
                                response.errorMessage, response.errorCode.number
                            )
                        )
                    )
                } else if (response is NetworkResponse.NetworkError) {
                    emitEvent(Event.Error(response.ioException))
                } else if (response is NetworkResponse.UnexpectedError) {
                    emitEvent(
                        Event.Error(
                            (response.throwable as? Exception)
                                ?: RuntimeException(response.throwable?.message)
                        )
                    )
                }
            }
        }
    }
}

/*
 * Wraps a sign-up response flow. On collection, a success saves the user ID and emits
 * SignUpWithCredentialSuccess. Any other response is thrown so the catch stage passes API errors
 * to handleApiError and network or unexpected errors to handleThrowable. Nothing runs until the
 * caller collects the returned flow.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.exception.NetworkResponseException
import co.evlera.account.repository.entity.response.SignUpResponse
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import co.evlera.account.ui.scene.main.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

internal fun AgreementViewModel.signUpWithCredential(
    flow: Flow<NetworkResponse<SignUpResponse>>
) = flow.map {
    when (it) {
        is NetworkResponse.Success -> {
            localRepository?.saveUser(it.body.userId)
            emitEvent(Event.SignUpWithCredentialSuccess)
        }
        else -> throw NetworkResponseException(it)
    }
}.catch { throwable ->
    // Only failed network responses are reported; other errors are swallowed
    if (throwable is NetworkResponseException) {
        val networkResponse = throwable.response
        // A null response, or any response type besides the three below, is dropped without being
        // reported.
        if (networkResponse != null) when (networkResponse) {
            is NetworkResponse.ApiError -> handleApiError(networkResponse)
            is NetworkResponse.NetworkError -> handleThrowable(networkResponse.ioException)
            is NetworkResponse.UnexpectedError -> handleThrowable(networkResponse.throwable)
            else -> {}
        }
    }
}

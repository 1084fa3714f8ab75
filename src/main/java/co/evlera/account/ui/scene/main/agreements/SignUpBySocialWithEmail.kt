/*
 * Registers an account through a social provider using an email request. On success, the
 * repository's flow stores the returned user ID and emits a success event. Any other response is
 * thrown as NetworkResponseException, so the catch stage can pass API errors to handleApiError and
 * network or unexpected errors to handleThrowable. collect() suspends until the flow completes.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.defines.SocialType
import co.evlera.account.exception.NetworkResponseException
import co.evlera.account.repository.entity.request.SignUpBySocialWithEmailRequest
import co.evlera.account.repository.entity.response.SignUpResponse
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import co.evlera.account.ui.scene.main.Event
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

suspend fun AgreementViewModel.signUpBySocialWithEmail(socialType: SocialType, signUpBySocialWithEmailRequest: SignUpBySocialWithEmailRequest) =
    userRepository.signUpBySocialWithEmail(socialType.name, signUpBySocialWithEmailRequest).map { networkResponse ->
        when (networkResponse) {
            is NetworkResponse.Success -> {
                // The body is cast to SignUpResponse to read userId. When localRepository is null,
                // saving is skipped but the success event is still emitted.
                localRepository?.saveUser((networkResponse.body as SignUpResponse).userId)
                emitEvent(Event.SignUpBySocialWithEmailSuccess)
            }
            else -> throw NetworkResponseException(networkResponse)
        }
    }.catch { throwable ->
        // Only failed network responses are reported; other errors are swallowed
        if (throwable is NetworkResponseException) {
            val networkResponse = throwable.response
            if (networkResponse != null) when (networkResponse) {
                is NetworkResponse.ApiError -> handleApiError(networkResponse)
                is NetworkResponse.NetworkError -> handleThrowable(networkResponse.ioException)
                is NetworkResponse.UnexpectedError -> handleThrowable(networkResponse.throwable)
                else -> {}
            }
        }
    }.collect()

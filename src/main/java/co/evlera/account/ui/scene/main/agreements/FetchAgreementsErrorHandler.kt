/*
 * Acts as the catch step of the agreement fetch. It unwraps NetworkResponseException to choose a
 * reaction, and for most failures it reports the error and passes cancelSignUp as the follow-up.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.defines.ErrorCode
import co.evlera.account.exception.NetworkResponseException
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

/** Handles failures of the agreement list flow; used as its catch block. */
internal class FetchAgreementsErrorHandler(
    private val viewModel: AgreementViewModel,
) : suspend (FlowCollector<Unit>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Unit>, cause: Throwable) {
        // FetchAgreementsFlowCollector throws NetworkResponseException for any response that is
        // not a success, so this branch sees the original API, network or unexpected response.
        if (cause is NetworkResponseException) {
            when (val response = cause.response) {
                is NetworkResponse.ApiError -> {
                    when (response.errorCode) {
                        // This error code leads into continueIdentifySession instead of cancelling
                        // sign-up.
                        ErrorCode.IDENTITY_VERIFICATION_ALREADY -> {
                            viewModel.continueIdentifySession()
                        }
                        else -> {
                            viewModel.handleApiError(response) { viewModel.cancelSignUp(it) }
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // Network errors only ask the screen to offer a retry, and sign-up is not
                    // cancelled.
                    viewModel.mutableScreenEvent.emit(AgreementEvent.RetryFetchingAgreement)
                }
                is NetworkResponse.UnexpectedError -> {
                    viewModel.handleThrowable(response.throwable) { viewModel.cancelSignUp(it) }
                }
                else -> {}
            }
        } else {
            viewModel.handleThrowable(cause) { viewModel.cancelSignUp(it) }
        }
    }
}

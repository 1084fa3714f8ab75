/*
 * Turns each identification-session response into either a screen event or an error report on the
 * view model, with one branch per NetworkResponse subtype.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.repository.entity.response.ConnectableIdentificationSessionResponse
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

/** Collects the response and tries to open the identification WebView. */
internal class CreateIdentifySessionCollector(
    private val viewModel: AgreementViewModel,
) : FlowCollector<NetworkResponse<ConnectableIdentificationSessionResponse>> {

    override suspend fun emit(
        value: NetworkResponse<ConnectableIdentificationSessionResponse>,
    ) {
        when (value) {
            is NetworkResponse.Success -> {
                // Only a success carries the session body, which becomes the payload of the
                // WebView event.
                viewModel.mutableScreenEvent.emit(
                    AgreementEvent.IdentificationWebView(value.body),
                )
            }
            is NetworkResponse.ApiError -> {
                viewModel.handleApiError(value)
            }
            is NetworkResponse.NetworkError -> {
                // Network and unexpected failures both go to handleThrowable, each with the
                // exception it wraps.
                viewModel.handleThrowable(value.ioException)
            }
            is NetworkResponse.UnexpectedError -> {
                viewModel.handleThrowable(value.throwable)
            }
        }
    }
}

/*
 * Handles the identification-session lookup for AgreementViewModel. A success becomes a web-view
 * event carrying the session body on the view model's screen events, and each failure kind goes to
 * the view model's shared error handlers.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.repository.entity.response.ConnectableIdentificationSessionResponse
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

internal class AgreementViewModelContinueIdentifyCollector(val viewModel: AgreementViewModel) :
    FlowCollector<NetworkResponse<ConnectableIdentificationSessionResponse>> {

    /**
     * The success branch suspends until screen-event collectors take the event.
     */
    override suspend fun emit(value: NetworkResponse<ConnectableIdentificationSessionResponse>) {
        when (value) {
            is NetworkResponse.Success -> viewModel.mutableScreenEvent.emit(AgreementEvent.IdentificationWebView(value.body))

            is NetworkResponse.ApiError -> viewModel.handleApiError(value)

            is NetworkResponse.NetworkError -> viewModel.handleThrowable(value.ioException)

            is NetworkResponse.UnexpectedError -> viewModel.handleThrowable(value.throwable)
        }
    }
}

/*
 * Handles errors caught from the social sign-up flow; only a NetworkResponseException is handled,
 * and its wrapped response picks the reaction. An unverified-email API error emits an event
 * carrying the email, and other API errors and network or unexpected failures go to the view
 * model's handlers.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.defines.ErrorCode
import co.evlera.account.exception.NetworkResponseException
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import co.evlera.account.ui.scene.main.Event
import kotlinx.coroutines.flow.FlowCollector

internal class SignUpBySocialErrorHandler(
  private val viewModel: AgreementViewModel,
  private val email: String
) : suspend (FlowCollector<Unit>, Throwable) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Unit>, error: Throwable) {
    // Any other throwable is dropped without action by returning here.
    val response = (error as? NetworkResponseException)?.response ?: return

    when (response) {
      is NetworkResponse.ApiError -> when (response.errorCode) {
        ErrorCode.NOT_VERIFIED_EMAIL -> viewModel.emitEvent(
          Event.UserStatusEmailVerifyRequired(email)
        )
        else -> viewModel.handleApiError(response)
      }
      is NetworkResponse.NetworkError -> viewModel.handleThrowable(response.ioException)
      is NetworkResponse.UnexpectedError -> viewModel.handleThrowable(response.throwable)
      else -> Unit
    }
  }
}

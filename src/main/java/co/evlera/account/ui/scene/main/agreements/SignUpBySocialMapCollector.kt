/*
 * Finishes social sign-up for each token response: on success it saves both tokens, saves the user
 * id held in the shared holder, emits a success event and passes Unit downstream, while any other
 * response is thrown as NetworkResponseException.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.exception.NetworkResponseException
import co.evlera.account.repository.entity.response.TokenResponse
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import co.evlera.account.ui.scene.main.Event
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class SignUpBySocialMapCollector<T>(
  private val downstream: FlowCollector<T>,
  private val viewModel: AgreementViewModel,
  private val userIdHolder: Ref.ObjectRef<String?>
) : FlowCollector<NetworkResponse<TokenResponse>> {
  override suspend fun emit(value: NetworkResponse<TokenResponse>) {
    if (value is NetworkResponse.Success) {
      (value.body as TokenResponse).let { token ->
        viewModel.localRepository?.saveToken(token.accessToken, token.refreshToken)
      }
      // This relies on SignUpBySocialMapper having set the id before the token request.
      viewModel.localRepository?.saveUser(userIdHolder.element)
      viewModel.emitEvent(Event.SignUpBySocialSuccess)
      downstream.emit(Unit as T)
    } else throw NetworkResponseException(value)
  }
}

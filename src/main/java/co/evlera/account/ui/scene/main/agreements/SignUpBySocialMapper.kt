/*
 * Turns a sign-up response into the next request: on success it stores the returned user id in the
 * shared holder, then requests tokens using the social type's name and the id token. Any other
 * response is thrown as NetworkResponseException.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.defines.SocialType
import co.evlera.account.exception.NetworkResponseException
import co.evlera.account.repository.entity.request.SocialIdTokenRequest
import co.evlera.account.repository.entity.response.SignUpResponse
import co.evlera.account.repository.entity.response.TokenResponse
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

internal class SignUpBySocialMapper(
  private val userIdHolder: Ref.ObjectRef<String?>,
  private val viewModel: AgreementViewModel,
  private val socialType: SocialType,
  private val idToken: String
) : suspend (NetworkResponse<SignUpResponse>) -> Flow<NetworkResponse<TokenResponse>> {
  override suspend fun invoke(response: NetworkResponse<SignUpResponse>): Flow<NetworkResponse<TokenResponse>> {
    if (response is NetworkResponse.Success) {
      // The id is kept in the holder so SignUpBySocialMapCollector can save it after the token
      // request succeeds.
      userIdHolder.element = response.body.userId
      return viewModel.userRepository.getTokenBySocial(
        socialType.name, SocialIdTokenRequest(idToken)
      )
    } else throw NetworkResponseException(response)
  }
}

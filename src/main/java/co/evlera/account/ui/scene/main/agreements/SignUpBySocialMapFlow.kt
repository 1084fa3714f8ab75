/*
 * Overloads mapFlow for token-response flows, so each collect wraps the downstream collector in a
 * new SignUpBySocialMapCollector and storage and the success event run once per successful
 * response.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.repository.entity.response.TokenResponse
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<NetworkResponse<TokenResponse>>.mapFlow(
  viewModel: AgreementViewModel,
  userIdHolder: Ref.ObjectRef<String?>
): Flow<Unit> = object : Flow<Unit> {
  override suspend fun collect(collector: FlowCollector<Unit>) {
    this@mapFlow.collect(SignUpBySocialMapCollector(collector, viewModel, userIdHolder))
  }
}

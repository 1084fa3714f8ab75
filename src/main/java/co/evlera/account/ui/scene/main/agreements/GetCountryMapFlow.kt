/*
 * Adds a mapFlow extension that wraps a country-response flow in a cold Flow, where each collect
 * runs the source through a fresh GetCountryMapCollector.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.repository.entity.response.CountryResponse
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<NetworkResponse<CountryResponse>>.mapFlow(
  countryState: Ref.ObjectRef<String>,
  viewModel: AgreementViewModel
): Flow<Unit?> = object : Flow<Unit?> {
  override suspend fun collect(collector: FlowCollector<Unit?>) {
    this@mapFlow.collect(GetCountryMapCollector(collector, countryState, viewModel))
  }
}

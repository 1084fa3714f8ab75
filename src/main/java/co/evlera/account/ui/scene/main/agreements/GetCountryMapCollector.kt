/*
 * Unwraps each country response: success stores the country in the shared holder, saves it locally
 * and forwards the save result, while any other response is thrown as NetworkResponseException for
 * a catch step.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.exception.NetworkResponseException
import co.evlera.account.repository.entity.response.CountryResponse
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class GetCountryMapCollector<T>(
  private val downstream: FlowCollector<T>,
  private val countryState: Ref.ObjectRef<String>,
  private val viewModel: AgreementViewModel
) : FlowCollector<NetworkResponse<CountryResponse>> {
  override suspend fun emit(value: NetworkResponse<CountryResponse>) {
    if (value is NetworkResponse.Success) {
      // A missing country becomes an empty string, so the holder never holds null.
      countryState.element = (value.body as CountryResponse).country ?: ""
      // Emits null when there is no local repository to save to.
      val saved = viewModel.localRepository?.saveIpCountry(countryState.element)
      downstream.emit(saved as T)
    } else throw NetworkResponseException(value)
  }
}

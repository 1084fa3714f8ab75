package co.evlera.account.ui.scene.main.agreements

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

// Loads the country code, stores it locally and hands failures to the error handler.
internal class GetCountryBlock(
  private val viewModel: AgreementViewModel,
  private val countryState: Ref.ObjectRef<String>
) : suspend (CoroutineScope) -> Unit {
  /**
   * Collecting drives the whole chain. A non-success response thrown inside mapFlow reaches
   * GetCountryErrorHandler through catch instead of cancelling the caller.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.userRepository.getCountryCode()
      .mapFlow(countryState, viewModel)
      .catch(GetCountryErrorHandler(viewModel))
      .collect()
  }
}

/*
 * Loads the identification sessions for the current service connection and passes each response to
 * AgreementViewModelContinueIdentifyCollector, suspending until the repository flow completes.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.AppInfo

internal class ContinueIdentifySessionAction(
    private val viewModel: AgreementViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.userRepository
            .getIdentificationSessionsForServiceConnection(
                serviceId = AppInfo.serviceId,
            )
            .collect(AgreementViewModelContinueIdentifyCollector(viewModel))
    }
}

/*
 * Starts an identification session for the service connection with the agreement ids the user
 * accepted, and forwards each response to CreateIdentifySessionCollector.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.AppInfo
import co.evlera.account.defines.SupportLanguage

internal class CreateIdentifySessionAction(
    private val viewModel: AgreementViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Falls back to English when no SDK language has been set.
        val language = AppInfo.accountSdkLanguage ?: SupportLanguage.EN
        viewModel.userRepository
            .createIdentificationSessionsForServiceConnection(
                agreedTermsDocumentIds = viewModel.getAcceptedAgreementIds(),
                language = language,
                serviceId = AppInfo.serviceId,
            )
            .collect(CreateIdentifySessionCollector(viewModel))
    }
}

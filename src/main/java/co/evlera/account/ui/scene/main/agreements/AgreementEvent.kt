/*
 * Agreement screen events: retry fetching the agreement, or show an identification web view built
 * from a session response.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.repository.entity.response.ConnectableIdentificationSessionResponse

sealed class AgreementEvent {
    object RetryFetchingAgreement: AgreementEvent()

    data class IdentificationWebView(val response: ConnectableIdentificationSessionResponse): AgreementEvent()
}

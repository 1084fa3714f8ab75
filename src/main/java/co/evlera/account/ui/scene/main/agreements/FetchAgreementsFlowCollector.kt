/*
 * Consumes agreement-list responses. Successes are appended to the shared list and published, and
 * anything else is thrown as NetworkResponseException so a catch step such as
 * FetchAgreementsErrorHandler can react to it.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.dto.AgreementItem
import co.evlera.account.exception.NetworkResponseException
import co.evlera.account.repository.entity.response.ListAgreementResponse
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

internal class FetchAgreementsFlowCollector(
    private val collector: FlowCollector<Unit>,
    private val list: MutableList<AgreementItem>,
    private val viewModel: AgreementViewModel,
) : FlowCollector<NetworkResponse<ListAgreementResponse>> {

    override suspend fun emit(value: NetworkResponse<ListAgreementResponse>) {
        if (value is NetworkResponse.Success) {
            list.addAll(value.body.agreements.map { AgreementItem.from(it) })
            // The same list instance is assigned each time, so it accumulates agreements across
            // responses rather than being replaced.
            viewModel.mutableAgreements.value = list
            collector.emit(Unit)
        } else {
            throw NetworkResponseException(value)
        }
    }
}

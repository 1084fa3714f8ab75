/*
 * Exposes agreement-list responses as a Flow<Unit>. Each collection subscribes to the source and
 * lets FetchAgreementsFlowCollector fill the shared list and signal downstream.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.dto.AgreementItem
import co.evlera.account.repository.entity.response.ListAgreementResponse
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FetchAgreementsFlow(
    private val source: Flow<NetworkResponse<ListAgreementResponse>>,
    private val list: MutableList<AgreementItem>,
    private val viewModel: AgreementViewModel,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        // The source is collected again on every collect call, and results append to the same
        // list.
        source.collect(
            FetchAgreementsFlowCollector(
                collector = collector,
                list = list,
                viewModel = viewModel,
            ),
        )
    }
}

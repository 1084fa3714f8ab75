/*
 * Catch handler that reports any flow failure through handleThrowable with no follow-up action and
 * ignores the collector.
 */
package co.evlera.account.ui.scene.main.agreements

import kotlinx.coroutines.flow.FlowCollector

internal class GetCountryErrorHandler(
    private val viewModel: AgreementViewModel,
) : suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        viewModel.handleThrowable(cause)
    }
}

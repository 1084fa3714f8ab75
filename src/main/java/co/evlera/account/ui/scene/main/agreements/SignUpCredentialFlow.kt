/*
 * Wraps a flow so that each value goes through SignUpCredentialCollector, tied to the given view
 * model.
 */
package co.evlera.account.ui.scene.main.agreements

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SignUpCredentialFlow(
    private val flow: Flow<*>,
    private val model: AgreementViewModel
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Every upstream value is handed to the collector, which also keeps the downstream one.
        flow.collect(SignUpCredentialCollector(collector, model))
    }
}

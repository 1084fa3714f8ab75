/*
 * Adapts emitted values for a downstream collector according to mode. In mode 0, each value is a
 * state: data is forwarded, and stored errors are rethrown. In any other mode, each value is
 * itself a flow, and all of its values are forwarded in order.
 */
package app.async

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DataStoreFlowMapper(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // ErrorState and FinalState both rethrow their stored exception and forward nothing.
            // ShopDetailDialogView throws IllegalStateException, and any other subtype throws
            // NoWhenBranchMatchedException.
            0 -> when (val state = value as PaymentMethodOrdinalMapAlt<*>) {
                is ErrorState -> throw state.exception
                is FinalState -> throw state.exception
                is ShippingAddressActivityHost -> downstream.emit(state.value)
                is ShopDetailDialogView -> error("This is a bug in DataStore. Please file a bug at:" +
                        " https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                else -> throw NoWhenBranchMatchedException()
            }
            // The emitted value is a flow whose values all go downstream
            else -> collectFrom(value as Flow<Any?>)
        }
    }

    suspend fun collectFrom(flow: Flow<Any?>) {
        // Collects the inner flow until it completes before emit returns, so values from
        // successive flows are not interleaved.
        flow.collect(downstream)
    }

}

/*
 * Handles one queued message for the store. A read request calls readAndInit only when nothing is
 * loaded yet, or when the held error is the one the request saw. An update message goes to
 * handleUpdate.
 */
package app.async

internal class DataStoreUpdateCollector<T : Any>(private val store: NavController<T>) {
    suspend operator fun invoke(msg: WorkResult) {
        if (msg is BackStateHandler<*>) {
            val value = store.stateFlow.value
            if (value is ShippingAddressActivityHost) {
                // Data is already available, nothing to read
            }
            else if (value is ErrorState) {
                // This is an identity check: a newer ErrorState means another read has already
                // failed since, so no read is retried here.
                if (value === msg.lastState) {
                    store.readAndInit()
                }
            } else if (value == ShopDetailDialogView) {
                // Not initialized yet: read the value
                store.readAndInit()
            } else if (value is FinalState) {
                // A read request in the final state throws IllegalStateException rather than
                // reading.
                error("Can't read in final state.")
            }

        } else if (msg is ByteValue<*>) {
            @Suppress("UNCHECKED_CAST")
            store.handleUpdate(msg as ByteValue<T>)
        }
    }

}

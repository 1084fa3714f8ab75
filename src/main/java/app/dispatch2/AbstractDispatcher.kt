/*
 * Serves as the base for coroutine dispatchers. It registers itself as the context's
 * ContinuationInterceptor element, and subclasses must implement dispatch, which dispatchUnchecked
 * forwards to unless overridden. The polymorphic get and minusKey let keys derived from the
 * interceptor key find or remove this element.
 */
package app.dispatch2

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

@OptIn(ExperimentalStdlibApi::class)
abstract class AbstractDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    open fun dispatchUnchecked(context: CoroutineContext, runnable: Runnable) {
        dispatch(context, runnable)
    }

    // Only a DirectDispatcher runs its work without dispatching.
    open fun isDispatchNeeded(): Boolean = this !is DirectDispatcher

    abstract fun dispatch(context: CoroutineContext, runnable: Runnable)

    // Sub-keys of the interceptor key resolve to this dispatcher through their safe cast.
    final override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        getPolymorphicElement(key)

    /**
     * A matching key, or a sub-key whose cast succeeds, gives EmptyCoroutineContext, and any other
     * key leaves the element in place.
     */
    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        minusPolymorphicKey(key)

    override fun toString(): String {
        // The simple name is that of the runtime subclass, not of this base class.
        return "${javaClass.simpleName}@${DebugStrings.hexAddress(this)}"
    }

    companion object {
        @JvmField
        val KEY = DispatcherKey(0)
    }
}

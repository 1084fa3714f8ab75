/*
 * Adapts a one-argument function into a LiveData observer. Each onChanged value goes straight to
 * the wrapped function, and equals and hashCode both defer to that function, so two wrappers
 * around one function count as the same observer.
 */
package app.main

import androidx.lifecycle.Observer
import app.support.FunctionBase
import app.support.FunctionHolder

class FunctionObserver(
    @JvmField val kind: Int,
    @JvmField val function: Function1<Any?, Any?>
) : Observer<Any?>, FunctionHolder {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * The function is cast to FunctionBase here, and equality and hashing both depend on this
     * delegate.
     */
    override fun getFunctionDelegate(): FunctionBase = function as FunctionBase

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionHolder) {
            this.getFunctionDelegate() == (other as FunctionObserver).getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

package shipping.register

import app.language2.AppLanguage
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class RxLambdaAdapter(type: Int, callback: Function1<Any?, Any?>) : Consumer<Any?>, Function<Any?, Any?> {
    private val type = type
    private val callback = callback

    override fun accept(p0: Any?) {
        callback.invoke(p0)
    }

    /**
     * The casts check the callback's result by type: 13 must give AppLanguage, 14 Unit, and any
     * other SingleSource. A mismatch throws ClassCastException.
     */
    override fun apply(p0: Any): Any? {
        return when (type) {
            13 -> callback.invoke(p0) as AppLanguage
            14 -> callback.invoke(p0) as Unit
            else -> callback.invoke(p0) as SingleSource<*>
        }
    }
}

package shipping.register

import app.language2.AppLanguage

class RxLambdaAdapter(type: Int, callback: Function1<Any?, Any?>) : ii.c_2<Any?>, ii.f_2<Any?, Any?> {
    private val type = type
    private val callback = callback

    override fun e(p0: Any?) {
        callback.invoke(p0)
    }

    /**
     * The casts check the callback's result by type: 13 must give AppLanguage, 14 Unit, and any
     * other ei.t_2. A mismatch throws ClassCastException.
     */
    override fun a(p0: Any?): Any? {
        return when (type) {
            13 -> callback.invoke(p0) as AppLanguage
            14 -> callback.invoke(p0) as Unit
            else -> callback.invoke(p0) as ei.t_2<*>
        }
    }
}

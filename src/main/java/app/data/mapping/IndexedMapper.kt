package app.data.mapping

import io.reactivex.functions.Function

/**
 * Hands a response to one of the mappers of ResponseMapper2; index numbers the mapper so that
 * each loader's map step can be told apart.
 */
class IndexedMapper(@JvmField val index: Int, @JvmField val mapper: Function1<Any?, Any?>) : Function<Any, Any> {
    override fun apply(value: Any): Any = mapper.invoke(value)!!
}

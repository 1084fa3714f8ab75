package rx

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap

/**
 * The map step of the response mappers' calls: single with mapper as a SingleMap (every caller
 * passes kind 1); name names the mapped expression.
 */
object RxHelpers {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun map(single: SingleSource<*>, mapper: Function<*, *>, kind: Int, name: String): Single<Any?> {
        val source = single as SingleSource<Any?>
        return SingleMap(source, mapper as Function<Any?, Any?>)
    }

    @JvmStatic
    fun mapWith(single: SingleSource<*>, mapper: Function<*, *>, kind: Int, name: String): Single<Any?> =
        map(single, mapper, kind, name)

    /** The mapper that hands each value of single to fn; id tells the call sites apart. */
    @JvmStatic
    fun mapperFor(id: Int, fn: Function1<*, Any?>, single: SingleSource<*>): Function<Any?, Any?> {
        @Suppress("UNCHECKED_CAST")
        val transform = fn as Function1<Any?, Any?>
        return Function { transform(it) }
    }
}

package rx

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * The map step of the response mappers' calls: ri.h_2 over single with mapper (kind 1 maps, any
 * other kind flat-maps); name names the mapped expression.
 */
object RxHelpers {

    @JvmStatic
    fun map(single: SingleSource<*>, mapper: Function<*, *>, kind: Int, name: String): Single<Any?> {
        @Suppress("UNCHECKED_CAST")
        return ri.h_2(single as SingleSource<Any?>, mapper as Function<Any?, Any?>, kind)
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

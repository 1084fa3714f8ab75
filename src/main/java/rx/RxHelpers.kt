package rx

import io.reactivex.Single
import io.reactivex.functions.Function

/** Single operators the data calls build their requests with. */
object RxHelpers {
    /** The single mapped by [mapper]; [kind] and [name] only describe the step. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun mapWith(single: Single<*>, mapper: Function<*, *>, kind: Int, name: String): Single<Any?> =
        (single as Single<Any>).map(mapper as Function<in Any, out Any?>)
}

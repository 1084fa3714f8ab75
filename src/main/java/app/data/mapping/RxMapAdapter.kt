package app.data.mapping

import co.valmetro.weply.entity.UserMe

// Wraps a Kotlin function as a mapper and as a consumer; id selects the expected result type.
class RxMapAdapter(
    val id: Int,
    function: Function1<*, Any?>
) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any?> {

    /** The function takes what the stream gives; a function of a narrower argument gets it unchecked. */
    @Suppress("UNCHECKED_CAST")
    val transform = function as Function1<Any?, Any?>

    /**
     * Casts the mapped result to the type expected for id. Unlisted ids expect a SingleSource, and a
     * mismatch throws ClassCastException.
     */
    override fun apply(value: Any): Any = when (id) {
        0 -> transform(value) as List<*>
        1 -> transform(value) as List<*>
        2 -> transform(value) as UserMe
        3 -> transform(value) as UserMe
        4 -> transform(value) as UserMe
        10 -> transform(value) as List<*>
        11 -> transform(value) as io.reactivex.MaybeSource<*>
        23 -> transform(value) as io.reactivex.MaybeSource<*>
        26 -> transform(value) as io.reactivex.MaybeSource<*>
        else -> transform(value) as io.reactivex.SingleSource<*>
    }

    /**
     * Runs transform only for its side effect and drops the result. Every id takes the same path.
     */
    override fun accept(value: Any?) {
        when (id) {
            5 -> transform(value)
            6 -> transform(value)
            7 -> transform(value)
            8 -> transform(value)
            9 -> transform(value)
            12 -> transform(value)
            13 -> transform(value)
            14 -> transform(value)
            15 -> transform(value)
            16 -> transform(value)
            17 -> transform(value)
            18 -> transform(value)
            19 -> transform(value)
            20 -> transform(value)
            21 -> transform(value)
            22 -> transform(value)
            24 -> transform(value)
            25 -> transform(value)
            27 -> transform(value)
            else -> transform(value)
        }
    }
}

package app.main

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Hands a step of the main screen's streams to RxJava, as a mapper or as a consumer. [kind] only
 * names the place it is used.
 */
class Function1Wrapper(val kind: Int, val function: Function1<Any?, Any?>) : Function<Any?, Any?>, Consumer<Any?> {
    override fun apply(t: Any): Any? = function(t)

    override fun accept(t: Any?) {
        function(t)
    }
}

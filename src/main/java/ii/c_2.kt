package ii

import io.reactivex.functions.Consumer

/** RxJava's Consumer under its obfuscated name: implementers override e, the value callback. */
interface c_2<T> : Consumer<T> {
    fun e(t: T)

    override fun accept(t: T) = e(t)
}

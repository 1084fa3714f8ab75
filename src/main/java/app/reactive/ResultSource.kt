package app.reactive

import io.reactivex.Single

/** A Single that gives [value] at once (Single.just), under the name the order detail uses. */
object ResultSource {
    @JvmStatic
    fun <T : Any> of(value: T): Single<T> = Single.just(value)
}

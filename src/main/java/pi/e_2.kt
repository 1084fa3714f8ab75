package pi

import io.reactivex.Maybe

/** The Maybe that completes at once with no value. */
object e_2 {
    @JvmField
    val b: Maybe<Any?> = Maybe.empty()
}

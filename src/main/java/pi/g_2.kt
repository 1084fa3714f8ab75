package pi

/** The Maybe that emits the one value it is given. */
typealias g_2 = io.reactivex.internal.operators.maybe.MaybeJust<Any?>

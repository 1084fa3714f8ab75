package maybes

/** The Maybe operator class (observeOn, subscribeOn, doFinally by kind) under the cart's name. */
typealias MaybeOperator<T> = pi.i_2<T>

package reactive

/** A Single of any value, under the name the cart's delete listeners give it. */
typealias Single = io.reactivex.Single<Any>

/** A Maybe of any value, under the name the cart's delete listeners give it. */
typealias Flowable2 = io.reactivex.Maybe<*>

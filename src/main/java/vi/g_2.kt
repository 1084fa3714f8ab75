package vi

/** RxJava's Single flatMap operator, under the shrunk name the sign presenter builds it by. */
typealias g_2<T, R> = io.reactivex.internal.operators.single.SingleFlatMap<T, R>

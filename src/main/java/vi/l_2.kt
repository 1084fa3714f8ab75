package vi

/** RxJava's Single observeOn operator, under the shrunk name the sign presenter builds it by. */
typealias l_2<T> = io.reactivex.internal.operators.single.SingleObserveOn<T>

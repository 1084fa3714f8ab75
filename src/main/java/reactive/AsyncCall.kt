package reactive

/** RxJava's Single under the name the order sheet zips its five loads with. */
typealias AsyncCall<T> = io.reactivex.Single<T>

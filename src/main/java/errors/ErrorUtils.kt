package errors

/** RxJava's exception helpers (throwIfFatal) under the name the cart uses. */
typealias ErrorUtils = io.reactivex.exceptions.Exceptions

package streams

/** RxJava's plugin hooks (onError for an error nobody can take) under the name the cart uses. */
typealias StreamCloser = io.reactivex.plugins.RxJavaPlugins

package lambdas

/** The gateway call for a request DTO (kind 26 updates the user's location setting). */
internal typealias DeferredCall = app.async.LambdaDispatcher

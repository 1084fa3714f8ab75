package remote

/** The gateway call for a request DTO (kind 8 updates the cart's quantities). */
internal typealias UpdateCartCall = app.async.LambdaDispatcher

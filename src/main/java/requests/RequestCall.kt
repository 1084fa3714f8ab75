package requests

/** The gateway call for a request DTO (kind 13 the billing address change, 15 the order check). */
internal typealias RequestCall = app.async.LambdaDispatcher

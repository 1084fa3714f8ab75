package requests

/** The gateway call for a request DTO (kind 7 deletes cart items). */
internal typealias RequestCallable = app.async.LambdaDispatcher

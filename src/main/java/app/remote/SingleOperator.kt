package app.remote

/** The gateway call for a request DTO (kind 12 the order sheet, 14 the shipping companies). */
internal typealias SingleOperator = app.async.LambdaDispatcher

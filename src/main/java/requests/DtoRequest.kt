package requests

/** A call that sends one body, by kind (19 the survey QR code), as the survey QR screen names it. */
internal typealias DtoRequest = app.async.LambdaDispatcher

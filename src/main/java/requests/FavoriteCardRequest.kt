package requests

/** The gateway call for a request DTO (kind 17 a card made the favourite). */
internal typealias FavoriteCardRequest = app.async.LambdaDispatcher

package t7

/** A parsed app link (its view and query parameters), under the name the raffle guide uses. */
typealias DeepLink = app.download.DeepLinkParser

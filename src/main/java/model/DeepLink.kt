package model

/** A parsed app link (its view and query parameters). */
typealias DeepLink = app.download.DeepLinkParser

package app.data.mapping

/** The one-id calls under the name the reminder screen gives them (kind 9: the sale's reminder). */
typealias ProductDetailRequest = app.data.mapping.RaffleEntryRequest

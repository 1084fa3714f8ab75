package repository

/** The gateway call for one order sheet (kind 2 its detail), as RaffleEntryRequest makes it. */
typealias OrderRequest = app.data.mapping.RaffleEntryRequest

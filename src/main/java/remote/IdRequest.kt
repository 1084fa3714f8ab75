package remote

/** The calls that take one id, under the name the survey entry and cancel screens use. */
typealias IdRequest = app.data.mapping.RaffleEntryRequest

/** The calls that take an id and a code (kind 1: the survey in a language). */
typealias IdWithCodeRequest = app.data.mapping.RaffleDetailCall

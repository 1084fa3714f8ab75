package cashrequest

/** The cash history's request (kind 0 of the rewards queries: a page after the given cursor). */
typealias CashHistoryRequest = app.data.mapping.RewardsQuery

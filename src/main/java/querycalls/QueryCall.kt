package querycalls

/** The order-list page request under the name the list's scroll listener uses. */
typealias QueryCall = queries.OrderListQuery

package app.exchange

/**
 * The exchange wizard's steps, in the pager's page order (ExchangeOrderScreen shows page
 * `ordinal`): items, reason, address.
 */
enum class ExchangeOrderState { STATE1, STATE2, STATE3 }

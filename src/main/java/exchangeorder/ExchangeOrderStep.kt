/*
 * Names app.exchange.ExchangeOrderState as ExchangeOrderStep inside package exchangeorder.
 */
package exchangeorder

typealias ExchangeOrderStep = app.exchange.ExchangeOrderState

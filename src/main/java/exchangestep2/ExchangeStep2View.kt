/*
 * Step-2 exchange names for the photo slot listener and its fragment.
 */
package exchangestep2

typealias ExchangePhotoHandler = exchange.order.state2.AnimBuilder
typealias ExchangeStep2View = exchange.order.state2.ExchangeOrderState2View

/*
 * Gives ixterix.ReturnExchangePhotoView, the return and exchange photo view, the exchange name.
 */
package exchangephoto

typealias ExchangePhotoView = ixterix.ReturnExchangePhotoView

/*
 * Names app.myorder.MyOrderAdapter as ReturnExchangeOrderAdapter; one adapter type, two names.
 */
package returnexchangelist

typealias ReturnExchangeOrderAdapter = app.myorder.MyOrderAdapter

/*
 * Lets the tracking view take on the CartHandler contract without adding any members.
 */
package exchange.tracking

interface ExchangeDeliveryTrackingView2 : app.cart.CartHandler {}

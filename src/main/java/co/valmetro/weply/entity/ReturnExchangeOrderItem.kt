/*
 * Wraps an order item with a selection flag that starts false.
 */
package co.valmetro.weply.entity

class ReturnExchangeOrderItem(var orderItem: OrderItem) {
    var checked = false
}

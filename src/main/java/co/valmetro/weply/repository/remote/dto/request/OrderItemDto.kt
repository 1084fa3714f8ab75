/*
 * One order line: sale stock id, quantity and optional project code.
 */
package co.valmetro.weply.repository.remote.dto.request

data class OrderItemDto(val saleStockId: Long, val quantity: Int, val projectCode: String?)

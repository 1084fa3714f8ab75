/*
 * Request body carrying the list of cart item ids to send.
 */
package co.valmetro.weply.repository.remote.dto.request

data class CartItemIdsDto(val cartItemIds: List<Long>)

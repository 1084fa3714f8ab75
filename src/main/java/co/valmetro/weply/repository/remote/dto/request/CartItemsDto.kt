/*
 * Request body that wraps cart items under the saleItems field name.
 */
package co.valmetro.weply.repository.remote.dto.request

data class CartItemsDto(val saleItems: List<CartItemDto>)

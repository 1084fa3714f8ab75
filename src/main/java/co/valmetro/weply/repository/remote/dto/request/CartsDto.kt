/*
 * Request body that wraps a list of CartDto under the cartItems field.
 */
package co.valmetro.weply.repository.remote.dto.request

data class CartsDto(val cartItems: List<CartDto>)

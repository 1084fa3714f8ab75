/*
 * Wraps a single shipping address id as its own object.
 */
package co.valmetro.weply.repository.remote.dto.request

data class ShippingAddressIdDto(
    val shippingAddressId: Long,
)

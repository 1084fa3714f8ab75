/*
 * Shipping address with recipient name, phone and default flag.
 */
package co.valmetro.weply.repository.remote.dto.request

data class ShippingAddressDto(
    val firstName: String,
    val lastName: String,
    val tin: TINDto? = null,
    val isDefaultAddress: Boolean,
    val address: AddressDto,
    val phoneNumber: PhoneNumberDto,
)

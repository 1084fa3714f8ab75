/*
 * Request body pairing a bill key with a payment method string.
 */
package co.valmetro.weply.repository.remote.dto.request

data class EvleraCardFavoriteDto(
        val billKey: String,
        val paymentMethod: String
)

package co.valmetro.weply.repository.remote.dto.request

/**
 * Groups several AddOptionDto items so they are sent together.
 */
data class AddOptionsDto(
    val cartItems: List<AddOptionDto>
)

/*
 * Holds name, email, phone and whether this is the default sender.
 */
package co.valmetro.weply.repository.remote.dto.request

import co.valmetro.weply.entity.PhoneNumber

data class SyvaZaDto(
    val firstName: String,
    val lastName: String,
    val email: String,
    val isDefaultSender: Boolean,
    val phoneNumber: PhoneNumber
)

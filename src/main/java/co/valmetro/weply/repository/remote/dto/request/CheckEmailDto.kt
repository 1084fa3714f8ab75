/*
 * Holds a single email string as an immutable value.
 */
package co.valmetro.weply.repository.remote.dto.request

data class CheckEmailDto(val email: String)

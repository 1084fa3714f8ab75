/*
 * Holds a single boolean flag telling whether location is enabled.
 */
package co.valmetro.weply.repository.remote.dto.request

data class UserLocationDto(
    val isLocationEnabled: Boolean
)

/*
 * Bundles a key, a token and an integer sid, none of which may be null.
 */
package co.valmetro.weply.repository.remote.dto.request

data class EmailConfirmDto(val key: String, val token: String, val sid: Int)

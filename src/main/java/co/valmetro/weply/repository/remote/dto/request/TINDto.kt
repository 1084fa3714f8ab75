/*
 * Immutable pair of abbreviation and code strings, both required non-null.
 */
package co.valmetro.weply.repository.remote.dto.request

data class TINDto(
    val abbreviation: String,
    val code: String
)

/*
 * Wraps a single country value that may be null.
 */
package co.evlera.account.repository.entity.response

data class CountryResponse(
    val country: String?
)

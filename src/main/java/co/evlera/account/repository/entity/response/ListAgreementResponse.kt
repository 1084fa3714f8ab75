/*
 * Wraps the list of agreements returned in one response body.
 */
package co.evlera.account.repository.entity.response

data class ListAgreementResponse(
    val agreements: List<AgreementResponse>
)

/*
 * Holds one labelled agreement item whose value may be absent.
 */
package co.evlera.account.repository.entity.response

data class AgreementItemResponse(
    val label: String,
    val value: String?
)

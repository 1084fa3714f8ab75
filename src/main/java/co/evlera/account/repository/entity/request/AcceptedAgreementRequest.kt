/*
 * Holds an agreement id and its version string, visible only inside this module.
 */
package co.evlera.account.repository.entity.request

internal data class AcceptedAgreementRequest(
    val agreementId: String,
    val version: String
)

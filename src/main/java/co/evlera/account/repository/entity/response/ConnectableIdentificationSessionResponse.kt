/*
 * Carries an identification session's id, URL, timestamps and status; every field is nullable, so
 * callers must null-check each one.
 */
package co.evlera.account.repository.entity.response

import co.evlera.account.external.model.IdentificationSessionStatus

data class ConnectableIdentificationSessionResponse(
    val createdAt: String?,
    val expiredAt: String?,
    val sessionId: String?,
    val sessionUrl: String?,
    val status: IdentificationSessionStatus?
)

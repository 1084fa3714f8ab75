/*
 * Wraps a list of IdentificationSubject values, which has no default and must be supplied.
 */
package co.evlera.account.repository.entity.request

data class CreateIdentificationSessionForApplicationRequest(
    val subjects: List<IdentificationSubject>
)

package co.evlera.account.repository.entity.request

/**
 * subjects has no default, so the caller must always supply a list.
 */
internal data class CreateIdentificationSessionForApplicationRequest(
    val subjects: List<IdentificationSubject>
)

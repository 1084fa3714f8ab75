/*
 * Immutable value holding an identification category, its contents, a service id and a list of
 * terms code and version pairs, compared by value.
 */
package co.evlera.account.repository.entity.request

import co.evlera.account.external.model.IdentificationCategory
import co.evlera.account.external.model.TermsCodeAndVersion

data class IdentificationSubject(
    val category: IdentificationCategory,
    val contents: String,
    val serviceId: String,
    val terms: List<TermsCodeAndVersion>,
)

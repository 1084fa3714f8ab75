/*
 * Bundles agreed document ids, a language string and a service id; only the id list has a default,
 * an empty list.
 */
package co.evlera.account.repository.entity.request

data class CreateIdentificationSessionsForServiceConnectionRequest(
    val agreedTermsDocumentIds: List<String> = listOf(),
    val language: String,
    val serviceId: String
)

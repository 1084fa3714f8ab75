/*
 * Carries the agreed terms document ids, which default to an empty list when omitted.
 */
package co.evlera.account.repository.entity.request

data class ConnectServiceRequest(
    val agreedTermsDocumentIds: List<String> = listOf()
)

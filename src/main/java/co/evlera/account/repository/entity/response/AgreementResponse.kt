/*
 * Describes one agreement with its type, tags, required flag and title, plus optional document and
 * service details.
 */
package co.evlera.account.repository.entity.response

import co.evlera.account.defines.AgreementTag
import co.evlera.account.defines.AgreementType

/**
 * Only agreementId, type, tags, required and title must be given; the rest default to null, and
 * the items default to an empty list.
 */
data class AgreementResponse(
    val agreementId: String,
    val type: AgreementType,
    val tags: List<AgreementTag>,
    val required: Boolean,
    val title: String,
    val url: String?,
    val version: String?,
    val termsDocumentId: String? = null,
    val termsCode: String? = null,
    val language: String? = null,
    val serviceId: String? = null,
    val agreementItems: List<AgreementItemResponse> = emptyList()
)

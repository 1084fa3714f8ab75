package co.evlera.account.dto

import co.evlera.account.repository.entity.response.AgreementResponse

/** One row of the terms list: the document and whether the user has ticked it. */
data class AgreementItem(
    val agreementId: String,
    val title: String,
    val url: String?,
    val required: Boolean,
    val agreed: Boolean = false
) {
    companion object {
        fun from(response: AgreementResponse): AgreementItem =
            AgreementItem(response.agreementId, response.title, response.url, response.required)
    }
}

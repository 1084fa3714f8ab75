/*
 * Converts the agreements array into AgreementMultiLanguages entities in JSON order.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.AgreementMultiLanguages
import com.squareup.moshi.Json

class TossForeignPaymentAgreementsDto {
	@Json(name = "agreements")
	var agreements: MutableList<TossAgreementDto>? = null

	val agreementMultiLanguagesList: List<AgreementMultiLanguages>
		get() {
			// mapNotNull drops every agreement without a title, so the result can be shorter than
			// the array. A missing required counts as false, url may stay null, and a missing
			// agreements key yields an empty list.
			return agreements?.mapNotNull { tossAgreement ->
				tossAgreement.title?.let {
					AgreementMultiLanguages(
						it.getLanguagesValue(),
						tossAgreement.url,
						tossAgreement.required ?: false,
					)
				}
			} ?: emptyList()
		}

	class TossAgreementDto {
		@Json(name = "title")
		var title: TranslatedStringDto? = null

		@Json(name = "required")
		var required: Boolean? = null

		@Json(name = "url")
		var url: String? = null
	}
}

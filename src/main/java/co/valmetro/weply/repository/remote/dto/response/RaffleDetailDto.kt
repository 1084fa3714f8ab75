/*
 * Holds the raffle detail response as Moshi decodes it, with every field nullable, and turns it
 * into a RaffleDetail entity through the raffleDetail getter. The getter builds a new entity on
 * each access and copies only the fields that arrived non-null, so absent keys leave the entity's
 * own defaults. Nested agreements, questions and the popup are converted through their own DTOs.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.RaffleDetail
import com.squareup.moshi.Json

class RaffleDetailDto {

    @Json(name = "title")
    var title: String? = null

    @Json(name = "description")
    var description: String? = null

    @Json(name = "cautionInfos")
    var cautionInfos: List<String>? = null

    @Json(name = "agreements")
    var agreements: List<AgreementDto>? = null

    @Json(name = "questions")
    var questions: List<RaffleQuestionDto>? = null

    @Json(name = "popupInfo")
    var popupInfo: RaffleConditionDto.PopupInformationDto? = null

    @Json(name = "buttonTitle")
    var buttonTitle: String? = null

    @Json(name = "agreementConfirmTitle")
    var agreementConfirmTitle: String? = null

    val raffleDetail: RaffleDetail
        get() {
            return RaffleDetail().apply {
                this@RaffleDetailDto.title?.let {
                    this.title = it
                }

                this@RaffleDetailDto.description?.let {
                    this.description = it
                }

                cautionInfos?.let {
                    this.cautionInformationList = it
                }

                // Agreements whose converted value is null are skipped, so the entity's list can
                // be shorter than the response's list.
                agreements?.forEach { dto ->
                    dto.agreement?.let {
                        this.agreementList.add(it)
                    }
                }

                // Unlike agreements, every question DTO yields one entry, in response order.
                questions?.forEach { dto ->
                    this.questionList.add(dto.raffleQuestion)
                }

                popupInfo?.let {
                    // Popup conversion is handed to the nested DTO declared inside
                    // RaffleConditionDto.
                    this.popupInformation = it.getPopupInformation()
                }

                this@RaffleDetailDto.buttonTitle?.let {
                    this.buttonTitle = it
                }

                this@RaffleDetailDto.agreementConfirmTitle?.let {
                    this.agreementConfirmTitle = it
                }
            }
        }

}

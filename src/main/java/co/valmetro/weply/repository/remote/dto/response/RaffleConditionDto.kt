/*
 * Maps a decoded raffle check into a RaffleCondition. The validity flag is copied when present,
 * and the optional popup is converted by the nested PopupInformationDto into
 * RaffleCondition.PopupInformation.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.RaffleCondition
import com.squareup.moshi.Json
import app.download.LinkType

class RaffleConditionDto {
    @Json(name = "isValid") var isValid: Boolean? = null
    @Json(name = "popupInfo") var popupInfo: PopupInformationDto? = null

    class PopupInformationDto {
        @Json(name = "buttonTitle") var buttonTitle: String? = null
        @Json(name = "link") var link: String? = null
        @Json(name = "linkType") var linkType: String? = null
        @Json(name = "title") var title: String? = null

        /**
         * Fields absent from the popup JSON keep the defaults of the new PopupInformation.
         */
        fun getPopupInformation(): RaffleCondition.PopupInformation {
            return RaffleCondition.PopupInformation().apply {
                this@PopupInformationDto.buttonTitle?.let { buttonTitle = it }
                this@PopupInformationDto.link?.let { link = it }
                // Unlike the pre- and post-condition mappings, which store null, a present
                // linkType string here always yields a non-null value: an unmatched value such as
                // "foo" becomes NONE. An absent linkType leaves the default untouched.
                this@PopupInformationDto.linkType?.let {
                    // An unknown link type falls back to NONE
                    val type = try {
                        LinkType.valueOf(it)
                    } catch (e: Exception) {
                        LinkType.NONE
                    }
                    linkType = type
                }
                this@PopupInformationDto.title?.let { title = it }
            }
        }
    }

    /**
     * When popupInfo is missing from the response, popupInformation is not assigned, so callers
     * see whatever RaffleCondition starts with. isValid is likewise left untouched when it is
     * absent.
     */
    fun getRaffleCondition(): RaffleCondition {
        return RaffleCondition().apply {
            this@RaffleConditionDto.isValid?.let { isValid = it }
            this@RaffleConditionDto.popupInfo?.let { popupInformation = it.getPopupInformation() }
        }
    }
}

/*
 * Pairs a survey id and hash code with the user's mission, a participation flag and earned cash
 * starting at zero, plus display text and image URLs.
 */
package co.valmetro.weply.entity

import java.math.BigDecimal

class SurveyQRCode {
    var surveyId: Long = 0
    var hashCode: String = ""
    var userMission: MISSION = MISSION.NONE
    var isParticipated: Boolean = false
    var earnedCash: BigDecimal = BigDecimal.ZERO
    var mainImageUrl: String = ""
    var title: String = ""
    var description: String = ""
    var additionalInfo: String = ""
    var thumbnailImageUrl: String = ""

    enum class MISSION {
        NONE,
        SURVEY
    }
}

/*
 * Maps a QR-code survey response into a SurveyQRCode entity. The getter creates a new entity on
 * each read and copies only non-null fields, converting the cash amount to BigDecimal and the
 * mission string to the entity's MISSION enum.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.SurveyQRCode
import com.squareup.moshi.Json
import de.Logger2
import java.math.BigDecimal
import tm.CrashReporter

class SurveyQRCodeDto {
    @Json(name = "title")
    var title: String? = null

    @Json(name = "description")
    var description: String? = null

    @Json(name = "mainImageUrl")
    var mainImageUrl: String? = null

    @Json(name = "thumbnailImageUrl")
    var thumbnailImageUrl: String? = null

    @Json(name = "earnedCash")
    var earnedCash: Double? = null

    @Json(name = "surveyId")
    var surveyId: Long? = null

    @Json(name = "additionalInfo")
    var additionalInfo: String? = null

    @Json(name = "hashCode")
    var hashCode: String? = null

    @Json(name = "isParticipated")
    var participated: Boolean? = null

    @Json(name = "userMission")
    var userMission: String? = null

    val surveyQRCode: SurveyQRCode
        get() {
            val surveyQRCode = SurveyQRCode()
            description?.let {
                surveyQRCode.description = it
            }
            earnedCash?.let {
                // Going through the string form of the Double keeps its shortest decimal text, so
                // 0.1 becomes BigDecimal 0.1 with scale 1 instead of the long binary expansion
                // that BigDecimal(Double) would produce.
                surveyQRCode.earnedCash = BigDecimal("$it")
            }
            mainImageUrl?.let {
                surveyQRCode.mainImageUrl = it
            }
            surveyId?.let {
                surveyQRCode.surveyId = it
            }
            thumbnailImageUrl?.let {
                surveyQRCode.thumbnailImageUrl = it
            }
            title?.let {
                surveyQRCode.title = it
            }
            additionalInfo?.let {
                surveyQRCode.additionalInfo = it
            }
            hashCode?.let {
                surveyQRCode.hashCode = it
            }
            participated?.let {
                surveyQRCode.isParticipated = it
            }
            userMission?.let {
                try {
                    // valueOf matches enum constant names exactly, case included, and throws
                    // IllegalArgumentException otherwise. In that case userMission keeps the
                    // entity's default, and the raw string is handed to Logger2.log together with
                    // the exception.
                    surveyQRCode.userMission = SurveyQRCode.MISSION.valueOf(it)
                } catch (ex: Exception) {
                    // report the unknown mission value
                    val logger = CrashReporter.logger
                    ex.toString()
                    logger.javaClass
                    Logger2.log(it, ex)
                }
            }
            return surveyQRCode
        }
}

/*
 * Builds an EventSurvey entity from the decoded survey JSON. Title and description are copied when
 * present. Each list is appended to the entity's matching list in JSON order, and a missing key
 * leaves that list untouched.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.EventSurvey
import com.squareup.moshi.Json

class EventSurveyDto {
    @Json(name = "agreements") var agreements: List<AgreementDto>? = null
    @Json(name = "cautionInfos") var cautionInfos: List<String>? = null
    @Json(name = "description") var description: String? = null
    @Json(name = "questions") var questions: List<SurveyDto.QuestionDto>? = null
    @Json(name = "title") var title: String? = null

    fun getEventSurvey(): EventSurvey {
        return EventSurvey().also {
            title?.let { title ->
                it.title = title
            }
            description?.let { description ->
                it.description = description
            }
            questions?.let { list ->
                for (question in list) {
                    // Each QuestionDto contributes only its question value.
                    it.questionList.add(question.question)
                }
            }
            cautionInfos?.let { list ->
                it.cautionInformationList.addAll(list)
            }
            agreements?.let { list ->
                for (agreement in list) {
                    // Agreements whose inner value is null are skipped, so agreementList can end
                    // up shorter than the JSON array.
                    agreement.agreement?.let { item -> it.agreementList.add(item) }
                }
            }
        }
    }
}

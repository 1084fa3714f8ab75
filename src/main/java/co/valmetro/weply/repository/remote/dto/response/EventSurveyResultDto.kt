/*
 * Copies the title and description of a survey result response into an EventSurveyResult, skipping
 * any key the JSON left out so the entity keeps its own value.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.EventSurveyResult
import com.squareup.moshi.Json

class EventSurveyResultDto {
    @Json(name = "description") var description: String? = null
    @Json(name = "title") var title: String? = null

    fun getEventSurveyResult(): EventSurveyResult {
        return EventSurveyResult().also {
            title?.let { title ->
                it.title = title
            }
            description?.let { description ->
                it.description = description
            }
        }
    }
}

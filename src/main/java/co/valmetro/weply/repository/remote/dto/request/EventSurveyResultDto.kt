/*
 * Request body for event survey answers, where the results list may be null.
 */
package co.valmetro.weply.repository.remote.dto.request

data class EventSurveyResultDto(
    val languageCode: String,
    val results: List<SurveyResultDto.ResultDto>?,
)

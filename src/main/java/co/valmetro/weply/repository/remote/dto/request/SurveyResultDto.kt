/*
 * Holds survey results, each pairing a question id with answer ids and a nullable subjective
 * string.
 */
package co.valmetro.weply.repository.remote.dto.request

data class SurveyResultDto(
    val surveyId: Long,
    val languageCode: String,
    val results: List<ResultDto>
) {
    data class ResultDto(
        val answer: AnswerDto,
        val questionId: Long
    )

    data class AnswerDto(
        val answerIds: List<Long>,
        val subjective: String?
    )
}

/*
 * Groups answers by question id in a list tagged with one language code.
 */
package co.valmetro.weply.repository.remote.dto.request

data class RaffleCompleteDto(
  val languageCode: String,
  val results: List<RaffleResultDto>
) {

  data class RaffleResultDto(
    val answer: RaffleAnswerDto,
    val questionId: Long
  )

  /**
   * The subjective text is nullable, so an answer may carry only its answerIds.
   */
  data class RaffleAnswerDto(
    val answerIds: List<Long>,
    val subjective: String?
  )

}

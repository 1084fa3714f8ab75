/*
 * Decodes a raffle question with its answer options and converts both levels into entities. The
 * raffleQuestion getter first maps each RaffleAnswerDto through its own raffleAnswer getter. It
 * then copies the question's non-null scalar fields, so missing keys keep the entity's defaults.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.RaffleAnswer
import co.valmetro.weply.entity.RaffleQuestion
import com.squareup.moshi.Json

class RaffleQuestionDto {

    @Json(name = "questionId")
    var questionId: Long? = null

    @Json(name = "title")
    var title: String? = null

    @Json(name = "description")
    var description: String? = null

    @Json(name = "type")
    var type: String? = null

    @Json(name = "placeholder")
    var placeholder: String? = null

    /**
     * Bound to the JSON key isRequired but named required here. Its value is copied to the
     * entity's isRequired.
     */
    @Json(name = "isRequired")
    var required: Boolean? = null

    @Json(name = "answers")
    var answers: List<RaffleAnswerDto>? = null

    val raffleQuestion: RaffleQuestion
        get() {
            return RaffleQuestion().apply {
                // Every answer DTO produces one RaffleAnswer, in response order.
                answers?.forEach { dto ->
                    this.answerList.add(dto.raffleAnswer)
                }

                this@RaffleQuestionDto.title?.let {
                    this.title = it
                }

                this@RaffleQuestionDto.description?.let {
                    this.description = it
                }

                placeholder?.let {
                    // The placeholder text is stored as the entity's hint.
                    this.hint = it
                }

                this@RaffleQuestionDto.required?.let {
                    this.isRequired = it
                }

                this@RaffleQuestionDto.questionId?.let {
                    this.questionId = it
                }

                this@RaffleQuestionDto.type?.let {
                    // A type string that names no RaffleQuestion.Type constant throws in valueOf
                    // and is mapped to NONE. A null type leaves the entity's default untouched.
                    this.type = try {
                        RaffleQuestion.Type.valueOf(it)
                    } catch (e: Exception) {
                        RaffleQuestion.Type.NONE
                    }
                }
            }
        }

    /**
     * Nested answer DTO. Its getter builds a fresh RaffleAnswer on each access from whichever of
     * id and description are present.
     */
    class RaffleAnswerDto {
        @Json(name = "answerId")
        var answerId: Long? = null

        @Json(name = "description")
        var description: String? = null

        val raffleAnswer: RaffleAnswer
            get() {
                return RaffleAnswer().apply {
                    this@RaffleAnswerDto.answerId?.let {
                        this.answerId = it
                    }

                    this@RaffleAnswerDto.description?.let {
                        this.description = it
                    }
                }
            }
    }
}

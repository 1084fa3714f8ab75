/*
 * Moshi binds a survey response onto these nullable DTO fields, and the survey getter turns them
 * into a Survey entity tree. Each QuestionDto becomes a Question through its question getter,
 * which in turn turns each AnswerDto into an Answer. Every getter builds fresh entities on each
 * read and copies only the fields that arrived non-null, so absent JSON keys leave the entity's
 * own defaults in place. Lists keep their JSON order.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.Answer
import co.valmetro.weply.entity.Question
import co.valmetro.weply.entity.Survey
import com.squareup.moshi.Json

class SurveyDto {
    @Json(name = "surveyId")
    var surveyId: Long? = null // 설문 아이디

    @Json(name = "title")
    var title: String? = null // 설문 제목

    @Json(name = "questions")
    var questions: MutableList<QuestionDto>? = null

    /**
     * Reading this twice yields two separate Survey objects. A missing questions key leaves
     * questionList as Survey creates it.
     */
    val survey: Survey
        get() {
            val survey = Survey()
            surveyId?.let {
                survey.surveyId = it
            }
            title?.let {
                survey.title = it
            }
            questions?.let {
                for (question in it) {
                    survey.questionList.add(question.question)
                }
            }
            return survey
        }

    class QuestionDto {
        @Json(name = "questionId")
        var questionId: Long? = null

        @Json(name = "description")
        var description: String? = null

        @Json(name = "isRequired")
        var required: Boolean? = null

        @Json(name = "isMultipleSelection")
        var multipleSelection: Boolean? = null

        @Json(name = "isSubjective")
        var subjective: Boolean? = null

        @Json(name = "openableAnswerId")
        var openableAnswerId: Long? = null

        @Json(name = "openableQuestionId")
        var openableQuestionId: Long? = null

        @Json(name = "answers")
        var answers: MutableList<AnswerDto>? = null

        /**
         * Answers are appended before the scalar fields are copied. The order does not matter,
         * because each step writes a different property of the new Question.
         */
        val question: Question
            get() {
                val question = Question()
                answers?.let {
                    for (answer in it) {
                        question.answerList.add(answer.answer)
                    }
                }
                description?.let {
                    question.description = it
                }
                multipleSelection?.let {
                    question.isMultipleSelection = it
                }
                required?.let {
                    question.isRequired = it
                }
                subjective?.let {
                    question.isSubjective = it
                }
                openableAnswerId?.let {
                    question.openableAnswerId = it
                }
                openableQuestionId?.let {
                    question.openableQuestionId = it
                }
                questionId?.let {
                    question.questionId = it
                }
                return question
            }

        class AnswerDto {
            @Json(name = "description")
            var description: String? = null

            @Json(name = "answerId")
            var answerId: Long? = null

            /**
             * A null answerId or description leaves the Answer default untouched rather than
             * writing null.
             */
            val answer: Answer
                get() {
                    val answer = Answer()
                    answerId?.let {
                        answer.answerId = it
                    }
                    description?.let {
                        answer.description = it
                    }
                    return answer
                }
        }
    }
}

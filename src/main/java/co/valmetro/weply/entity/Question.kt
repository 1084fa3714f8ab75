/*
 * Mutable question model holding its answer list, the user's comment and the answers chosen so
 * far.
 */
package co.valmetro.weply.entity

class Question {
    var questionId = 0L
    var description: String = ""
    var isSubjective = false
    var isMultipleSelection = false
    var isRequired = false
    var userComment: String? = null
    var openableAnswerId = 0L
    var openableQuestionId = 0L
    var answerList = mutableListOf<Answer>()
    var enabled = true
    /**
     * Chosen answer ids; because this is a set, choosing the same id twice keeps one entry.
     */
    var selectedAnswerIdSet = mutableSetOf<Long>()
}

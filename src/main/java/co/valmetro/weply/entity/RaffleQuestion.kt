/*
 * Raffle question whose Type names its kind, from name, photo and birthday fields to single,
 * multiple or subjective choice; type starts as NONE.
 */
package co.valmetro.weply.entity

class RaffleQuestion {
    enum class Type {
        NONE, LAST_NAME, FIRST_NAME, PHOTO, BIRTHDAY, SINGLE, MULTIPLE, SUBJECTIVE
    }

    var type = Type.NONE
    var questionId = 0L
    var title: String? = null
    var description: String? = null
    var hint: String? = null
    var subjective: String? = null
    var answerList = mutableListOf<RaffleAnswer>()
    var isRequired = false
    var selectedAnswerIdSet = mutableSetOf<Long>()
}

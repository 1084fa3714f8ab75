/*
 * Holds a survey's id, title and its questions, which start as an empty list.
 */
package co.valmetro.weply.entity

class Survey {
    var surveyId: Long = 0
    var title: String = ""
    var questionList: MutableList<Question> = ArrayList()
}

/*
 * Survey content: title, description, caution texts, agreements and questions, each list starting
 * empty and mutable.
 */
package co.valmetro.weply.entity

class EventSurvey {
    var title: String = ""
    var description: String = ""
    var cautionInformationList: MutableList<String> = mutableListOf()
    var agreementList: MutableList<Agreement> = mutableListOf()
    var questionList: MutableList<Question> = mutableListOf()
}

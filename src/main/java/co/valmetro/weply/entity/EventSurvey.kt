package co.valmetro.weply.entity

/**
 * Every list starts empty, never null, so iteration needs no null checks.
 */
class EventSurvey {
    var title: String = ""
    var description: String = ""
    var cautionInformationList: List<String> = mutableListOf()
    var agreementList: List<Agreement> = mutableListOf()
    var questionList: List<Question> = mutableListOf()
}

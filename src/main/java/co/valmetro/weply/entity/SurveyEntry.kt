/*
 * Holds a survey's listing details: images, title, description, detail link and a list of language
 * codes.
 */
package co.valmetro.weply.entity

class SurveyEntry {
    var surveyId: Long = 0
    var mainImageUrl: String = ""
    var title: String = ""
    var description: String = ""
    var detailLink: String = ""
    var thumbnailImageUrl: String = ""
    var languageCodeList: MutableList<String> = ArrayList()
}

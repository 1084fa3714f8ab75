/*
 * Title and description pair, both defaulting to empty strings.
 */
package co.valmetro.weply.entity

class EventSurveyResult {
    var title: String = ""
    var description: String = ""
}

/*
 * Notice entry with id, title, content and creation date kept as text.
 */
package co.valmetro.weply.entity

class Notice {
    var id: Long = 0
    var title: String = ""
    var content: String = ""
    var createdDate: String = ""
}

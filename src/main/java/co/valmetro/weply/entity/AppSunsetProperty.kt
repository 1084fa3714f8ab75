/*
 * Sunset settings: a flag plus optional content keyed by string, each entry holding a title, a
 * body, a link button and a cancel button.
 */
package co.valmetro.weply.entity

class AppSunsetProperty {
    var appSunset: Boolean = false
    var contentMap: Map<String, Content>? = null

    data class Content(
        val title: String,
        val body: String,
        val linkButton: LinkButton,
        val cancelButton: Button
    )

    data class LinkButton(
            val name: String,
            val link: String
    )

    data class Button(
            val name: String
    )
}

/*
 * Event property adding sns_type to the base body for a caller-given page.
 */
package co.evlera.account.analytics.model

internal class EnterNickNameProperty(
    action: String,
    pagePath: String,
    val socialType: String? = null,
) : BaseEventProperty(action, pagePath) {

    object Value

    override fun toBodyMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map.putAll(super.toBodyMap())
        // The key is written as a literal here and equals the SNS_TYPE constant the other
        // properties use.
        map["sns_type"] = socialType ?: ""
        return map
    }

    companion object
}

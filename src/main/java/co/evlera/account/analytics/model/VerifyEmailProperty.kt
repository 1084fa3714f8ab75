/*
 * Event property for a caller-given page that appends sns_type to the base body, sending an empty
 * string when no social type is set.
 */
package co.evlera.account.analytics.model

internal class VerifyEmailProperty(
    actionId: String,
    pageId: String,
    val socialType: String? = null,
) : BaseEventProperty(actionId, pageId) {

    override fun toBodyMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map.putAll(super.toBodyMap())
        map[Value.SNS_TYPE] = socialType ?: ""
        return map
    }

    object Value {
        const val SNS_TYPE = "sns_type"
    }
}

/*
 * Event property for a caller-given page whose body adds sns_type to the base fields.
 */
package co.evlera.account.analytics.model

internal class HomeEventProperty(
    actionId: String,
    pageId: String,
    val socialType: String? = null,
) : BaseEventProperty(actionId, pageId) {

    object Value {
        const val SNS_TYPE = "sns_type"
    }

    override fun toBodyMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        // Copying into a new map keeps sns_type out of the base instance's cached body map.
        map.putAll(super.toBodyMap())
        map[Value.SNS_TYPE] = socialType ?: ""
        return map
    }
}

/*
 * Event property for a caller-given page whose body adds the social type under sns_type.
 */
package co.evlera.account.analytics.model

internal class SocialEmailProperty(
    action: String,
    view: String,
    val socialType: String? = null,
) : BaseEventProperty(action, view) {

    object Value {
        const val SNS_TYPE = "sns_type"
    }

    override fun toBodyMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map.putAll(super.toBodyMap())
        // A null type becomes an empty string, so the key is always sent.
        map[Value.SNS_TYPE] = socialType ?: ""
        return map
    }
}

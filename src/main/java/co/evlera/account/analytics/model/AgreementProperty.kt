/*
 * Event property that adds the social login type to the shared base body fields.
 */
package co.evlera.account.analytics.model

internal class AgreementProperty(
    action: String,
    pagePath: String,
    val socialType: String? = null,
) : BaseEventProperty(action, pagePath) {

    override fun toBodyMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map.putAll(super.toBodyMap())
        // A null socialType becomes an empty string, so the sns_type key is always present.
        map[Value.SNS_TYPE] = socialType ?: ""
        return map
    }

    object Value {
        const val SNS_TYPE = "sns_type"
    }
}

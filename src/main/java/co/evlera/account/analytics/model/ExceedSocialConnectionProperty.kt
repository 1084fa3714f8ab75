/*
 * Event property fixed to the social-login error page, adding the provider name as sns_type to the
 * base body.
 */
package co.evlera.account.analytics.model

internal class ExceedSocialConnectionProperty(
    action: String,
    val serviceProvider: String? = null,
) : BaseEventProperty(action, EventProperty.Page.LOGIN_SNS_ERROR) {

    object Value {
        const val SNS_TYPE = "sns_type"
    }

    override fun toBodyMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map.putAll(super.toBodyMap())
        // A null provider is sent as an empty string.
        map[Value.SNS_TYPE] = serviceProvider ?: ""
        return map
    }
}

/*
 * Event property pinned to the social password-input page, taking the action as name and adding
 * sns_type to the base body.
 */
package co.evlera.account.analytics.model

internal class SocialPasswordProperty(
    name: String,
    val socialType: String? = null,
) : BaseEventProperty(name, EventProperty.Page.LOGIN_SNS_INPUT_PW) {

    object Value {
        const val SNS_TYPE = "sns_type"
    }

    override fun toBodyMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map.putAll(super.toBodyMap())
        map[Value.SNS_TYPE] = socialType ?: ""
        return map
    }
}

/*
 * Event property pinned to the social account-exist page; the body adds sns_type, with a null type
 * sent as an empty string.
 */
package co.evlera.account.analytics.model

internal class SocialEmailExistProperty(
    actionId: String,
    val socialType: String? = null,
) : BaseEventProperty(actionId, EventProperty.Page.LOGIN_SNS_ACCOUNT_EXIST) {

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

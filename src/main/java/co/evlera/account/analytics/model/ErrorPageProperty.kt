/*
 * Event property pinned to the email-login error page, sending only the base body.
 */
package co.evlera.account.analytics.model

internal class ErrorPageProperty(action: String) :
    BaseEventProperty(action, EventProperty.Page.LOGIN_ERROR) {

    override fun toBodyMap(): Map<String, String> {
        return super.toBodyMap()
    }

    object Value
}

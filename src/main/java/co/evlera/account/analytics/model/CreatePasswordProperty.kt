/*
 * Event property pinned to the password-setup page, whose body is exactly the base body.
 */
package co.evlera.account.analytics.model

internal class CreatePasswordProperty(action: String) :
    BaseEventProperty(action, EventProperty.Page.LOGIN_PW_SETUP) {

    override fun toBodyMap(): Map<String, String> {
        return super.toBodyMap()
    }

    object Value
}

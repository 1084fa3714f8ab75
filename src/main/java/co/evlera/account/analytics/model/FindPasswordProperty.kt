/*
 * Event property that sends only the base body fields for a caller-chosen page.
 */
package co.evlera.account.analytics.model

internal class FindPasswordProperty(actionId: String, pageId: String) :
    BaseEventProperty(actionId, pageId) {

    override fun toBodyMap(): Map<String, String> {
        return super.toBodyMap()
    }

    object Value
}

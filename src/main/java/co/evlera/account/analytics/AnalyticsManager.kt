/*
 * Sends each analytics event to every registered sender, after dropping an event equal to the
 * previous one that arrives within throttleMillis of it. Before initialize runs, the list is empty
 * and events go nowhere.
 */
package co.evlera.account.analytics

import co.evlera.account.analytics.model.BaseEventProperty
import co.evlera.account.analytics.model.StaticEventProperty

object AnalyticsManager {

    private val analyticsManagers = mutableListOf<BaseAnalyticsManagerInterface>()

    private var lastEventProperty: BaseEventProperty? = null
    private var lastSendTimeMillis = 0L

    private var throttleMillis = 300
    /**
     * Each call adds another EvleraAnalyticsManager, so calling twice sends every event twice.
     */
    fun initialize() {
        val wam = EvleraAnalyticsManager()

        analyticsManagers.add(wam)
    }

    fun sendEvent(eventProperty: BaseEventProperty) {
        // Duplication Prevention
        if (lastEventProperty == eventProperty && (System.currentTimeMillis() - lastSendTimeMillis) <= throttleMillis) {
            return
        }
        lastEventProperty = eventProperty
        lastSendTimeMillis = System.currentTimeMillis()

        for (bami in analyticsManagers) {
            bami.sendEvent(StaticEventProperty, eventProperty)
        }
    }
}

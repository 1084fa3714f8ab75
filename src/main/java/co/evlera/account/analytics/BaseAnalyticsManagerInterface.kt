/*
 * AnalyticsManager hands each event, plus the shared static properties, to every implementation.
 */
package co.evlera.account.analytics

import co.evlera.account.analytics.model.BaseEventProperty
import co.evlera.account.analytics.model.StaticEventProperty

interface BaseAnalyticsManagerInterface {
    fun sendEvent(staticEventProperty: StaticEventProperty,eventProperty: BaseEventProperty)
}

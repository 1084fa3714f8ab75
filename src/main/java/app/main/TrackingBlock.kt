package app.main

import analytics2.AnalyticsDispatcher
import co.valmetro.weply.entity.BaseNotification

/**
 * Tells the trackers what the main screen learned: kind 0 the user's notification settings,
 * kind 1 the signed-in user's key.
 */
class TrackingBlock(val value: Any?, val kind: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> AnalyticsDispatcher.setItems(value as List<BaseNotification>)
            else -> AnalyticsDispatcher.showMessage(value as String)
        }
    }
}

/*
 * Fans analytics calls out to every ActionHandler in listeners, in registration order, once
 * register has filled that list at start-up. execute and logEvent drop a call whose category,
 * action and label match the last forwarded call within DEDUP_WINDOW_MS. onFailure does the same
 * by comparing the ActionError, and the last-seen values and times are kept in this singleton's
 * fields. showMessage and setItems forward with no filtering.
 */
package analytics2

import android.app.Application
import app.analytics.ActionError
import app.analytics.SaleDetails
import co.valmetro.weply.R
import co.valmetro.weply.entity.BaseNotification
import com.appsflyer.AppsFlyerLib

object AnalyticsDispatcher : ActionHandler {
    /**
     * The window is inclusive: after an event is forwarded at t=1000, an identical one at t=1300
     * is dropped (300 <= 300) and one at t=1301 is forwarded.
     */
    const val DEDUP_WINDOW_MS = 300
    var mainListener: BrazeTracker? = null
    var fallbackListener: ServerLogTracker? = null
    var firebaseTracker: AppsFlyerTracker? = null
    var appsFlyerTracker: AppsFlyerTracker? = null
    var lastCategory: TrackingScreen? = null
    var lastAction: EventAction? = null
    var lastLabel: AnalyticsCategory? = null
    var lastEventTime: Long = 0L
    var lastCustomEvent: ActionError? = null
    var lastCustomEventTime: Long = 0L
    val listeners = ArrayList<ActionHandler>()

    /**
     * Creates the trackers and registers them at start-up (Application.onCreate): Braze, the
     * server log, Firebase (mode 1) and AppsFlyer (mode 0), in that order, in place of any earlier.
     */
    fun register(application: Application) {
        // Clearing first keeps a repeated register call from forwarding to both the old and the
        // new trackers.
        listeners.clear()
        // The host is set before the mode-0 AppsFlyerTracker below initialises and starts the
        // AppsFlyer SDK.
        AppsFlyerLib.getInstance().setHost(
            application.getString(R.string.appsflyer_host_prefix), application.getString(R.string.appsflyer_host))
        mainListener = BrazeTracker(application)
        fallbackListener = ServerLogTracker(application)
        firebaseTracker = AppsFlyerTracker(application, 1)
        appsFlyerTracker = AppsFlyerTracker(application, 0)
        listeners.addAll(listOf(mainListener!!, fallbackListener!!, firebaseTracker!!, appsFlyerTracker!!))
    }

    /**
     * screen and eventProperty are not compared, so a second call inside the window with the same
     * category, action and label but a different sale is dropped. On the first call lastCategory
     * is null and cannot equal the non-null category, so that call passes.
     */
    override fun execute(
        category: TrackingScreen,
        action: EventAction,
        label: AnalyticsCategory?,
        screen: String?,
        eventProperty: SaleDetails
    ) {
        // 중복 체크
        if (lastCategory == category &&
            lastAction == action &&
            lastLabel == label &&
            System.currentTimeMillis() - lastEventTime <= DEDUP_WINDOW_MS
        ) {
            return  // 중복이면 처리 안 함
        }

        // 마지막 이벤트 정보 갱신
        lastCategory = category
        lastAction = action
        lastLabel = label
        // The time is set only for forwarded events, so the window counts from the last forwarded
        // event, not from the last dropped one.
        lastEventTime = System.currentTimeMillis()

        // 중복이 아니면 실제 처리
        for (listener in listeners) {
            listener.execute(category, action, label, screen, eventProperty)
        }
    }

    // The callers' forms without a screen string.
    fun execute(category: TrackingScreen, action: EventAction, label: AnalyticsCategory?, eventProperty: SaleDetails) =
        execute(category, action, label, null, eventProperty)

    fun logEvent(category: TrackingScreen, action: EventAction, label: AnalyticsCategory?, eventProperty: SaleDetails) =
        execute(category, action, label, null, eventProperty)

    override fun showMessage(userKey: String) {
        for (listener in listeners) {
            listener.showMessage(userKey)
        }
    }

    override fun setItems(baseNotificationList: List<BaseNotification>) {
        for (listener in listeners) {
            listener.setItems(baseNotificationList)
        }

    }

    /**
     * This uses the same window as execute but checks only ActionError equality; the first call
     * passes because lastCustomEvent starts as null.
     */
    override fun onFailure(customEvent: ActionError) {
        if (lastCustomEvent == customEvent
            && System.currentTimeMillis() - lastCustomEventTime <= DEDUP_WINDOW_MS
        ) {
            return
        }

        // 마지막 이벤트 정보 갱신
        lastCustomEvent = customEvent
        lastCustomEventTime = System.currentTimeMillis()

        // 중복이 아니면 실제 처리
        for (listener in listeners) {
            listener.onFailure(customEvent)
        }
    }
}

/*
 * Reports login error page analytics through AnalyticsManager. Each event wraps an action built by
 * EventProperty.getAction in an ErrorPageProperty, and the methods differ only in the action parts
 * they pass.
 */
package co.evlera.account.ui.common.errorcase

import co.evlera.account.analytics.AnalyticsManager
import co.evlera.account.analytics.BaseAnalyticsInterface
import co.evlera.account.analytics.model.ErrorPageProperty
import co.evlera.account.analytics.model.EventProperty

class ErrorPageAnalytics : BaseAnalyticsInterface {

    fun onLoginErrorView() {
        AnalyticsManager.sendEvent(ErrorPageProperty(action = EventProperty.getAction("view")))
    }

    /**
     * Back button at the bottom of the page, sent as the parts click, bottom, back.
     */
    fun onLoginErrorBackClick() {
        AnalyticsManager.sendEvent(
            ErrorPageProperty(
                action = EventProperty.getAction(
                    "click",
                    "bottom",
                    "back"
                )
            )
        )
    }

    /**
     * Close button in the top title bar, sent as click, top, close, so it can be told apart from
     * the bottom back event.
     */
    fun onLoginErrorTitleBarCloseClick() {
        AnalyticsManager.sendEvent(
            ErrorPageProperty(
                action = EventProperty.getAction(
                    "click",
                    "top",
                    "close"
                )
            )
        )
    }

}

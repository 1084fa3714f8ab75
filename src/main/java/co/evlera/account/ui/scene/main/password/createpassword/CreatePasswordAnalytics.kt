/*
 * Sends password-setup screen analytics. Each method wraps one fixed action in a
 * CreatePasswordProperty and passes it to AnalyticsManager.sendEvent, so one call sends one event.
 * Unlike the nickname analytics, it carries no page path or social type, so the class holds no
 * state and one instance can serve the whole screen.
 */
package co.evlera.account.ui.scene.main.password.createpassword

import co.evlera.account.analytics.AnalyticsManager
import co.evlera.account.analytics.BaseAnalyticsInterface
import co.evlera.account.analytics.model.CreatePasswordProperty
import co.evlera.account.analytics.model.EventProperty

class CreatePasswordAnalytics: BaseAnalyticsInterface {

    fun onLoginPasswordSetupView() {
        AnalyticsManager.sendEvent(
            CreatePasswordProperty(
                action = EventProperty.getAction("view")
            )
        )
    }

    fun onLoginPasswordSetupNextClick() {
        AnalyticsManager.sendEvent(
            CreatePasswordProperty(
                action = EventProperty.getAction("click", "bottom", "next")
            )
        )
    }

    fun onLoginPasswordSetupTitleBarBackClick() {
        AnalyticsManager.sendEvent(
            CreatePasswordProperty(
                action = EventProperty.getAction("click", "top", "back")
            )
        )
    }

    fun onLoginPasswordSetupTitleBarCloseClick() {
        AnalyticsManager.sendEvent(
            CreatePasswordProperty(
                action = EventProperty.getAction("click", "top", "close")
            )
        )
    }

}

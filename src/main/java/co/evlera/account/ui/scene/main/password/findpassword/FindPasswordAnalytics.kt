/*
 * Sends analytics events for the password-reset screen and its email-sent popup. Each method
 * builds a FindPasswordProperty from an action made by EventProperty.getAction and a screen name,
 * then passes it to AnalyticsManager.sendEvent inside tryBlock.
 */
package co.evlera.account.ui.scene.main.password.findpassword

import co.evlera.account.analytics.AnalyticsManager
import co.evlera.account.analytics.BaseAnalyticsInterface
import co.evlera.account.analytics.model.EventProperty
import co.evlera.account.analytics.model.FindPasswordProperty

class FindPasswordAnalytics : BaseAnalyticsInterface {
    /**
     * Click events give getAction an event type, a position and a target, such as "click",
     * "bottom", "next".
     */
    fun onLoginPasswordResetNextClick() {
        tryBlock {
            AnalyticsManager.sendEvent(
                FindPasswordProperty(
                    EventProperty.getAction("click", "bottom", "next"),
                    "login/pw_reset"
                )
            )
        }
    }

    fun onLoginPasswordResetTitleBarBackClick() {
        tryBlock {
            AnalyticsManager.sendEvent(
                FindPasswordProperty(
                    EventProperty.getAction("click", "top", "back"),
                    "login/pw_reset"
                )
            )
        }
    }

    /**
     * View events pass only "view" to getAction, with no position or target.
     */
    fun onLoginPasswordResetView() {
        tryBlock {
            AnalyticsManager.sendEvent(
                FindPasswordProperty(
                    EventProperty.getAction("view"),
                    "login/pw_reset"
                )
            )
        }
    }

    /**
     * The popup events use the screen name "pop_up_pw_email_sent", not "login/pw_reset".
     */
    fun onPopUpPasswordEmailSentOkClick() {
        tryBlock {
            AnalyticsManager.sendEvent(
                FindPasswordProperty(
                    EventProperty.getAction("click", "bottom", "ok"),
                    "pop_up_pw_email_sent"
                )
            )
        }
    }

    fun onPopUpPasswordEmailSentView() {
        tryBlock {
            AnalyticsManager.sendEvent(
                FindPasswordProperty(
                    EventProperty.getAction("view"),
                    "pop_up_pw_email_sent"
                )
            )
        }
    }

}

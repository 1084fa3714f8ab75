/*
 * Sends analytics events for the account login screen and the social-network connect pop-up. Each
 * method builds a HomeEventProperty from an action made by EventProperty.getAction and a screen
 * path, either "login/account" or "pop_up/sns_connect". It passes that to
 * AnalyticsManager.sendEvent inside tryBlock from BaseAnalyticsInterface. The methods keep no
 * state, so they can be called in any order.
 */
package co.evlera.account.ui.scene.main.home

import co.evlera.account.analytics.AnalyticsManager
import co.evlera.account.analytics.BaseAnalyticsInterface
import co.evlera.account.analytics.model.EventProperty
import co.evlera.account.analytics.model.HomeEventProperty

class HomeAnalytics : BaseAnalyticsInterface {
    /**
     * View events pass only the "view" action, with no position or target parts.
     */
    fun onLoginAccountView() {
        tryBlock {
            AnalyticsManager.sendEvent(
                HomeEventProperty(EventProperty.getAction("view"), "login/account")
            )
        }
    }

    fun onLoginAccountLoginClick() {
        tryBlock {
            AnalyticsManager.sendEvent(
                HomeEventProperty(
                    EventProperty.getAction("click", "middle", "login"), "login/account"
                )
            )
        }
    }

    /**
     * This is the only event built with a third argument: socialType is passed as given.
     */
    fun onLoginAccountSNSLoginClick(socialType: String) {
        tryBlock {
            AnalyticsManager.sendEvent(
                HomeEventProperty(
                    EventProperty.getAction("click", "login", "sns"),
                    "login/account",
                    socialType
                )
            )
        }
    }

    fun onLoginAccountTitleBarCloseClick() {
        tryBlock {
            AnalyticsManager.sendEvent(
                HomeEventProperty(
                    EventProperty.getAction("click", "top", "close"), "login/account"
                )
            )
        }
    }

    fun onLoginAccountForgetPasswordClick() {
        tryBlock {
            AnalyticsManager.sendEvent(
                HomeEventProperty(
                    EventProperty.getAction("click", "middle", "forget_pw"), "login/account"
                )
            )
        }
    }

    fun onPopUpSNSConnectView() {
        tryBlock {
            AnalyticsManager.sendEvent(
                HomeEventProperty(EventProperty.getAction("view"), "pop_up/sns_connect")
            )
        }
    }

    /**
     * The pop-up's ok and cancel events differ only in the last action part, and both are placed
     * at "bottom".
     */
    fun onPopupSNSConnectOk() {
        tryBlock {
            AnalyticsManager.sendEvent(
                HomeEventProperty(
                    EventProperty.getAction("click", "bottom", "ok"), "pop_up/sns_connect"
                )
            )
        }
    }

    fun onPopupSNSConnectCancel() {
        tryBlock {
            AnalyticsManager.sendEvent(
                HomeEventProperty(
                    EventProperty.getAction("click", "bottom", "cancel"), "pop_up/sns_connect"
                )
            )
        }
    }
}

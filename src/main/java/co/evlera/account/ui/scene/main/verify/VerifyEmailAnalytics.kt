/*
 * Sends analytics events for the email verification screen. Each public method builds one
 * VerifyEmailProperty from an action descriptor, the page name and the social type's value, then
 * passes it to AnalyticsManager.sendEvent. The only state is the social type and the page name,
 * and both are fixed at construction. The methods can therefore be called in any order and any
 * number of times, and each call sends exactly one event.
 */
package co.evlera.account.ui.scene.main.verify

import co.evlera.account.analytics.AnalyticsManager
import co.evlera.account.analytics.BaseAnalyticsInterface
import co.evlera.account.analytics.model.EventProperty
import co.evlera.account.analytics.model.VerifyEmailProperty
import co.evlera.account.defines.SocialType

/**
 * Because socialType never changes, pageName is worked out once. For example, SocialType.NONE
 * gives "login/email_verify", and any other value gives "login_sns/email_verify".
 */
class VerifyEmailAnalytics(val socialType: SocialType): BaseAnalyticsInterface {

    // Page name differs between normal login and sns login
    private var pageName: String = if (socialType == SocialType.NONE) "login/email_verify" else "login_sns/email_verify"

    /**
     * Records a click on the bottom "to_login" control. The other click methods below differ only
     * in the location and target they pass to getAction.
     */
    fun onLoginEmailVerifyConnectClick() {
        AnalyticsManager.sendEvent(
                VerifyEmailProperty(
                        EventProperty.getAction("click", "bottom", "to_login"),
                        pageName,
                        socialType.value
                )
        )
    }

    fun onLoginEmailVerifyTitleBarBackClick() {
        AnalyticsManager.sendEvent(
                VerifyEmailProperty(
                        EventProperty.getAction("click", "top", "back"),
                        pageName,
                        socialType.value
                )
        )
    }

    fun onLoginEmailVerifyTitleBarCloseClick() {
        AnalyticsManager.sendEvent(
                VerifyEmailProperty(
                        EventProperty.getAction("click", "top", "close"),
                        pageName,
                        socialType.value
                )
        )
    }

    /**
     * Unlike the click methods, this one passes only "view" to EventProperty.getAction, with no
     * location or target.
     */
    fun onLoginEmailVerifyView() {
        AnalyticsManager.sendEvent(
                VerifyEmailProperty(
                        EventProperty.getAction("view"),
                        pageName,
                        socialType.value
                )
        )
    }
}

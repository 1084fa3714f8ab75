/*
 * Sends analytics events for the social password screen. Each method builds a
 * SocialPasswordProperty from an action name and the constructor's socialType value, then hands it
 * to AnalyticsManager.sendEvent inside tryBlock from BaseAnalyticsInterface. The methods share
 * only socialType, so they can be called in any order.
 */
package co.evlera.account.ui.scene.main.social.socialpassword

import co.evlera.account.analytics.AnalyticsManager
import co.evlera.account.analytics.BaseAnalyticsInterface
import co.evlera.account.analytics.model.EventProperty
import co.evlera.account.analytics.model.SocialPasswordProperty
import co.evlera.account.defines.SocialType

class SocialPasswordAnalytics(
    val socialType: SocialType
) : BaseAnalyticsInterface {

    /**
     * The view event uses a one-part action, while every click event below passes three parts:
     * kind, screen area, then target.
     */
    fun onSocialPasswordView() {
        tryBlock {
            val properties = SocialPasswordProperty(
                name = EventProperty.getAction("view"),
                socialType = socialType.value
            )
            AnalyticsManager.sendEvent(properties)
        }
    }

    /**
     * The "bottom" area groups login and forgot-password; the "top" area groups back and close.
     */
    fun onSocialPasswordLogin() {
        tryBlock {
            val properties = SocialPasswordProperty(
                name = EventProperty.getAction("click", "bottom", "login"),
                socialType = socialType.value
            )
            AnalyticsManager.sendEvent(properties)
        }
    }

    fun onSocialPasswordForgetPassword() {
        tryBlock {
            val properties = SocialPasswordProperty(
                name = EventProperty.getAction("click", "bottom", "forget_pw"),
                socialType = socialType.value
            )
            AnalyticsManager.sendEvent(properties)
        }
    }

    fun onSocialPasswordTitleBarBackClick() {
        tryBlock {
            val properties = SocialPasswordProperty(
                name = EventProperty.getAction("click", "top", "back"),
                socialType = socialType.value
            )
            AnalyticsManager.sendEvent(properties)
        }
    }

    /**
     * This differs from the back-click event only in its last action part, "close".
     */
    fun onSocialPasswordTitleBarCloseClick() {
        tryBlock {
            val properties = SocialPasswordProperty(
                name = EventProperty.getAction("click", "top", "close"),
                socialType = socialType.value
            )
            AnalyticsManager.sendEvent(properties)
        }
    }
}

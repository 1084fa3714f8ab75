/*
 * Sends analytics events for the screen where a social account's email already exists, each tagged
 * with the social type given at construction. Every method builds a SocialEmailExistProperty from
 * an action descriptor and socialType.value and passes it to AnalyticsManager.sendEvent. That call
 * sits inside tryBlock from BaseAnalyticsInterface.
 */
package co.evlera.account.ui.scene.main.social.socialemailexist

import co.evlera.account.analytics.AnalyticsManager
import co.evlera.account.analytics.BaseAnalyticsInterface
import co.evlera.account.analytics.model.EventProperty
import co.evlera.account.analytics.model.SocialEmailExistProperty
import co.evlera.account.defines.SocialType

class SocialEmailExistAnalytics(val socialType: SocialType) : BaseAnalyticsInterface {

    /**
     * The view event gives only the action name. The click events add a position, top or bottom,
     * and a target.
     */
    fun onSocialEmailExistView() {
        tryBlock {
            AnalyticsManager.sendEvent(
                SocialEmailExistProperty(
                    EventProperty.getAction("view"),
                    socialType.value
                )
            )
        }
    }

    fun onSocialEmailExistTitleBarBackClick() {
        tryBlock {
            AnalyticsManager.sendEvent(
                SocialEmailExistProperty(
                    EventProperty.getAction("click", "top", "back"),
                    socialType.value
                )
            )
        }
    }

    fun onSocialEmailExistTitleBarCloseClick() {
        tryBlock {
            AnalyticsManager.sendEvent(
                SocialEmailExistProperty(
                    EventProperty.getAction("click", "top", "close"),
                    socialType.value
                )
            )
        }
    }

    /**
     * Cancel and connect share the bottom position and differ only in the last action argument.
     */
    fun onSocialEmailExistCancelClick() {
        tryBlock {
            AnalyticsManager.sendEvent(
                SocialEmailExistProperty(
                    EventProperty.getAction("click", "bottom", "cancel"),
                    socialType.value
                )
            )
        }
    }

    fun onSocialEmailExistConnectClick() {
        tryBlock {
            AnalyticsManager.sendEvent(
                SocialEmailExistProperty(
                    EventProperty.getAction("click", "bottom", "connect"),
                    socialType.value
                )
            )
        }
    }
}

/*
 * Reports nickname-entry screen events to AnalyticsManager. Each of the four methods builds one
 * EnterNickNameProperty from a fixed action, the page path chosen at construction and the social
 * type's value, then sends it. The methods share only those two values and change neither, so they
 * can be called in any order or repeatedly, and each call sends exactly one event.
 */
package co.evlera.account.ui.scene.main.nickname

import co.evlera.account.analytics.AnalyticsManager
import co.evlera.account.analytics.BaseAnalyticsInterface
import co.evlera.account.analytics.model.EnterNickNameProperty
import co.evlera.account.analytics.model.EventProperty
import co.evlera.account.defines.SocialType

class EnterNickNameAnalytics(val socialType: SocialType) : BaseAnalyticsInterface {

    // SNS sign-ups are tracked under a separate page path
    private var pagePath: String = if (socialType == SocialType.NONE)
        "login/input_nickname"
    else
        "login_sns/input_nickname"

    fun onLoginInputNicknameView() {
        AnalyticsManager.sendEvent(
            EnterNickNameProperty(
                action = EventProperty.getAction("view"),
                pagePath = pagePath,
                socialType = socialType.value
            )
        )
    }

    fun onLoginInputNicknameNextClick() {
        AnalyticsManager.sendEvent(
            EnterNickNameProperty(
                action = EventProperty.getAction("click", "bottom", "next"),
                pagePath = pagePath,
                socialType = socialType.value
            )
        )
    }

    fun onLoginInputNicknameTitleBarBackClick() {
        AnalyticsManager.sendEvent(
            EnterNickNameProperty(
                action = EventProperty.getAction("click", "top", "back"),
                pagePath = pagePath,
                socialType = socialType.value
            )
        )
    }

    fun onLoginInputNicknameTitleBarCloseClick() {
        AnalyticsManager.sendEvent(
            EnterNickNameProperty(
                action = EventProperty.getAction("click", "top", "close"),
                pagePath = pagePath,
                socialType = socialType.value
            )
        )
    }
}

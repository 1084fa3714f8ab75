/*
 * Sends the agreement screen's analytics events through AnalyticsManager, with each send wrapped
 * in tryBlock from BaseAnalyticsInterface. Every event carries the same page path, chosen once
 * from the social type, along with the social type's value. The four methods differ only in the
 * action: a view, or a click on the bottom next button or on the top back or close button.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.analytics.AnalyticsManager
import co.evlera.account.analytics.BaseAnalyticsInterface
import co.evlera.account.analytics.model.AgreementProperty
import co.evlera.account.analytics.model.EventProperty
import co.evlera.account.defines.SocialType

class AgreementAnalytics(val socialType: SocialType) : BaseAnalyticsInterface {
    /**
     * Set at construction: SocialType.NONE gives login/agree and every other social type gives
     * login_sns/agree.
     */
    private var pagePath: String = if (socialType == SocialType.NONE) {
        "login/agree"
    } else {
        "login_sns/agree"
    }

    fun onLoginAgreeView() = tryBlock {
        AnalyticsManager.sendEvent(
            AgreementProperty(
                action = EventProperty.getAction("view"),
                pagePath = pagePath,
                socialType = socialType.value
            )
        )
    }

    fun onLoginAgreeNextClick() = tryBlock {
        AnalyticsManager.sendEvent(
            AgreementProperty(
                action = EventProperty.getAction("click", "bottom", "next"),
                pagePath = pagePath,
                socialType = socialType.value
            )
        )
    }

    fun onLoginAgreeTitleBarBackClick() = tryBlock {
        AnalyticsManager.sendEvent(
            AgreementProperty(
                action = EventProperty.getAction("click", "top", "back"),
                pagePath = pagePath,
                socialType = socialType.value
            )
        )
    }

    fun onLoginAgreeTitleBarCloseClick() = tryBlock {
        AnalyticsManager.sendEvent(
            AgreementProperty(
                action = EventProperty.getAction("click", "top", "close"),
                pagePath = pagePath,
                socialType = socialType.value
            )
        )
    }
}

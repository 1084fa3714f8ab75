package co.evlera.account.ui.scene.main.social.socialemail

import co.evlera.account.analytics.AnalyticsManager
import co.evlera.account.analytics.BaseAnalyticsInterface
import co.evlera.account.analytics.model.EventProperty
import co.evlera.account.analytics.model.SocialEmailProperty
import co.evlera.account.defines.SocialType

/**
 * The social type is fixed per instance, so each login provider needs its own instance for its
 * screen events to be tagged correctly.
 */
internal class SocialEmailAnalytics(val socialType: SocialType) : BaseAnalyticsInterface {

    /**
     * Social Login 이메일 입력 화면 진입
     */
    internal fun onLoginSNSInputEmailView() = tryBlock {
        AnalyticsManager.sendEvent(
            SocialEmailProperty(
                action = EventProperty.getAction("view"),
                view = "login_sns/input_email",
                socialType = socialType.value
            )
        )
    }

    /**
     * Social Login 이메일 입력 화면 다음 버튼 클릭
     */
    internal fun onLoginSNSNextClick() = tryBlock {
        // This uses the same view string as the screen-entry event, so the entry, next and close
        // events all group under one screen.
        AnalyticsManager.sendEvent(
            SocialEmailProperty(
                action = EventProperty.getAction("click", "bottom", "next"),
                view = "login_sns/input_email",
                socialType = socialType.value
            )
        )
    }

    /**
     * Social Login 이메일 입력 화면 타이틀바 닫기 버튼 클릭
     */
    internal fun onLoginSNSTitleBarCloseClick() = tryBlock {
        AnalyticsManager.sendEvent(
            SocialEmailProperty(
                action = EventProperty.getAction("click", "top", "close"),
                view = "login_sns/input_email",
                socialType = socialType.value
            )
        )
    }

    /**
     * Social Login 이메일 입력 팝업 창 진입
     */
    fun onPopupInputEmailView() = tryBlock {
        // Popup events pass no socialType, so SocialEmailProperty's default is sent for them
        // instead of this instance's provider.
        AnalyticsManager.sendEvent(
            SocialEmailProperty(
                action = EventProperty.getAction("view"),
                view = "pop_up/input_email"
            )
        )
    }

    /**
     * Social Login 이메일 입력 팝업창 취소 버튼 클릭
     */
    fun onPopupInputEmailCancelClick() = tryBlock {
        AnalyticsManager.sendEvent(
            SocialEmailProperty(
                action = EventProperty.getAction("click", "bottom", "cancel"),
                view = "pop_up/input_email"
            )
        )
    }

    /**
     * Social Login 이메일 입력 팝업창 확인 버튼 클릭
     */
    fun onPopupInputEmailOkClick() = tryBlock {
        AnalyticsManager.sendEvent(
            SocialEmailProperty(
                action = EventProperty.getAction("click", "bottom", "ok"),
                view = "pop_up/input_email"
            )
        )
    }
}

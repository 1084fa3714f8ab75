/*
 * Reports analytics for the exceeded-social-connection screen. Every event carries the service
 * provider value of the social type fixed at construction. The three methods differ only in the
 * action: a view, a bottom back click, or a top close click, built the same way as in
 * ErrorPageAnalytics.
 */
package co.evlera.account.ui.common.errorcase

import co.evlera.account.analytics.AnalyticsManager
import co.evlera.account.analytics.BaseAnalyticsInterface
import co.evlera.account.analytics.model.EventProperty
import co.evlera.account.analytics.model.ExceedSocialConnectionProperty
import co.evlera.account.defines.SocialType

/**
 * socialType cannot change after construction, so each provider needs its own instance.
 */
class ExceedSocialConnectionAnalytics(val socialType: SocialType): BaseAnalyticsInterface {

  fun onExceedSocialConnectionView() {
    AnalyticsManager.sendEvent(
      ExceedSocialConnectionProperty(
        action = EventProperty.getAction("view"),
        serviceProvider = socialType.value,
      )
    )
  }

  fun onExceedSocialConnectionBackClick() {
    AnalyticsManager.sendEvent(
      ExceedSocialConnectionProperty(
        action = EventProperty.getAction(
          "click",
          "bottom",
          "back",
        ),
        serviceProvider = socialType.value,
      )
    )
  }

  /**
   * Uses the same parts as the login error close event, click, top, close, and is told apart by
   * its property type and provider.
   */
  fun onExceedSocialConnectionTitleBarCloseClick() {
    AnalyticsManager.sendEvent(
      ExceedSocialConnectionProperty(
        action = EventProperty.getAction(
          "click",
          "top",
          "close",
        ),
        serviceProvider = socialType.value,
      )
    )
  }
}

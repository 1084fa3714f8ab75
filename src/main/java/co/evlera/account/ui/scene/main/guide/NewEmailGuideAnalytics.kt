/*
 * Reports analytics for the new-email guide screen: one view event and three click events. Each
 * method builds a NewEmailGuideProperty from an action and sends it through AnalyticsManager
 * inside tryBlock.
 */
package co.evlera.account.ui.scene.main.guide

import co.evlera.account.analytics.AnalyticsManager
import co.evlera.account.analytics.BaseAnalyticsInterface
import co.evlera.account.analytics.model.EventProperty
import co.evlera.account.analytics.model.NewEmailGuideProperty

class NewEmailGuideAnalytics : BaseAnalyticsInterface {
    fun onNewEmailGuideView() {
        tryBlock {
            AnalyticsManager.sendEvent(NewEmailGuideProperty(EventProperty.getAction("view")))
        }
    }

    fun onNewEmailGuideCancelClick() {
        tryBlock {
            // Both bottom buttons share the click action and the bottom position, and only the
            // last argument separates cancel from sign-up.
            AnalyticsManager.sendEvent(NewEmailGuideProperty(EventProperty.getAction("click", "bottom", "cancel")))
        }
    }

    fun onNewEmailGuideSignUpClick() {
        tryBlock {
            AnalyticsManager.sendEvent(NewEmailGuideProperty(EventProperty.getAction("click", "bottom", "sign_up")))
        }
    }

    fun onNewEmailGuideTitleBarCloseClick() {
        tryBlock {
            // The top position keeps this close event apart from the bottom cancel.
            AnalyticsManager.sendEvent(NewEmailGuideProperty(EventProperty.getAction("click", "top", "close")))
        }
    }
}

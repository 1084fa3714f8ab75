/*
 * Exposes the navigation graph's global actions under the guide screen's own directions type, so
 * callers can navigate by it; every function forwards to WaNavigationMainDirections and returns
 * the NavDirections it gets back.
 */
package co.evlera.account.ui.scene.main.guide

import androidx.navigation.NavDirections
import co.evlera.account.WaNavigationMainDirections
import co.evlera.account.defines.VerifyEmailNext

class NewEmailGuideFragmentDirections {
    companion object {
        fun actionGlobalAgreementFragment(): NavDirections =
            WaNavigationMainDirections.actionGlobalAgreementFragment()

        fun actionGlobalErrorKidsSnsFragment(): NavDirections =
            WaNavigationMainDirections.actionGlobalErrorKidsSnsFragment()

        fun actionGlobalErrorNoKidsFragment(): NavDirections =
            WaNavigationMainDirections.actionGlobalErrorNoKidsFragment()

        /**
         * The message string is handed through as the error page's argument with no checks here.
         */
        fun actionGlobalErrorPageFragment(message: String): NavDirections =
            WaNavigationMainDirections.actionGlobalErrorPageFragment(message)

        /**
         * Callers that omit nextAction get BACK_TO_LOGIN.
         */
        fun actionGlobalVerifyEmailFragment(
            nextAction: VerifyEmailNext = VerifyEmailNext.BACK_TO_LOGIN
        ): NavDirections =
            WaNavigationMainDirections.actionGlobalVerifyEmailFragment(nextAction)
    }
}

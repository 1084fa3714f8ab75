/*
 * Gives the home screen the same five global navigation actions as the guide screen's directions
 * type. Each is a one-line forward to WaNavigationMainDirections that returns its NavDirections.
 */
package co.evlera.account.ui.scene.main.home

import androidx.navigation.NavDirections
import co.evlera.account.WaNavigationMainDirections
import co.evlera.account.defines.VerifyEmailNext

class HomeFragmentDirections {
    companion object {
        fun actionGlobalAgreementFragment(): NavDirections =
            WaNavigationMainDirections.actionGlobalAgreementFragment()

        fun actionGlobalErrorKidsSnsFragment(): NavDirections =
            WaNavigationMainDirections.actionGlobalErrorKidsSnsFragment()

        fun actionGlobalErrorNoKidsFragment(): NavDirections =
            WaNavigationMainDirections.actionGlobalErrorNoKidsFragment()

        /**
         * The error page receives message as its only argument.
         */
        fun actionGlobalErrorPageFragment(message: String): NavDirections =
            WaNavigationMainDirections.actionGlobalErrorPageFragment(message)

        /**
         * Omitting nextAction sends BACK_TO_LOGIN to the verify-email screen.
         */
        fun actionGlobalVerifyEmailFragment(
            nextAction: VerifyEmailNext = VerifyEmailNext.BACK_TO_LOGIN
        ): NavDirections =
            WaNavigationMainDirections.actionGlobalVerifyEmailFragment(nextAction)
    }
}

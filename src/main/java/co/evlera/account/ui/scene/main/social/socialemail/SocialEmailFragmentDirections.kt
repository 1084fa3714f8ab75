/*
 * Exposes the app-wide navigation actions through this screen's own directions class, so callers
 * reach the agreement, error and email verification destinations; each call only delegates to the
 * matching WaNavigationMainDirections action with the same arguments.
 */
package co.evlera.account.ui.scene.main.social.socialemail

import co.evlera.account.WaNavigationMainDirections
import co.evlera.account.defines.VerifyEmailNext

class SocialEmailFragmentDirections {

    companion object {

        fun actionGlobalAgreementFragment() = WaNavigationMainDirections.actionGlobalAgreementFragment()
        fun actionGlobalErrorKidsSnsFragment() = WaNavigationMainDirections.actionGlobalErrorKidsSnsFragment()
        fun actionGlobalErrorNoKidsFragment() = WaNavigationMainDirections.actionGlobalErrorNoKidsFragment()
        fun actionGlobalErrorPageFragment(message: String) = WaNavigationMainDirections.actionGlobalErrorPageFragment(message)
        /**
         * With no argument, the next step after verification is BACK_TO_LOGIN.
         */
        fun actionGlobalVerifyEmailFragment(nextAction: VerifyEmailNext = VerifyEmailNext.BACK_TO_LOGIN) = WaNavigationMainDirections.actionGlobalVerifyEmailFragment(nextAction)
    }
}

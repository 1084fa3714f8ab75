/*
 * Provides the navigation actions available from the find-password screen by passing each call
 * unchanged to the matching global action in WaNavigationMainDirections. The private constructor
 * makes the companion functions the only way in.
 */
package co.evlera.account.ui.scene.main.password.findpassword

import co.evlera.account.WaNavigationMainDirections
import co.evlera.account.defines.VerifyEmailNext

class FindPasswordFragmentDirections private constructor() {
    companion object {
        fun actionGlobalAgreementFragment() = WaNavigationMainDirections.actionGlobalAgreementFragment()

        fun actionGlobalErrorKidsSnsFragment() = WaNavigationMainDirections.actionGlobalErrorKidsSnsFragment()

        fun actionGlobalErrorNoKidsFragment() = WaNavigationMainDirections.actionGlobalErrorNoKidsFragment()

        fun actionGlobalErrorPageFragment(message: String) = WaNavigationMainDirections.actionGlobalErrorPageFragment(message)

        /**
         * Callers that omit nextAction get BACK_TO_LOGIN passed through to the global verify-email
         * action.
         */
        fun actionGlobalVerifyEmailFragment(nextAction: VerifyEmailNext = VerifyEmailNext.BACK_TO_LOGIN) = WaNavigationMainDirections.actionGlobalVerifyEmailFragment(nextAction)
    }
}

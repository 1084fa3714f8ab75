/*
 * A class that can't be instantiated and whose calls each forward to the matching global action in
 * WaNavigationMainDirections. The targets are the agreement screen, two error screens, an error
 * page with a message and email verification.
 */
package co.evlera.account.ui.scene.main.agreements

import co.evlera.account.WaNavigationMainDirections
import co.evlera.account.defines.VerifyEmailNext

class AgreementFragmentDirections private constructor() {
    companion object {
        fun actionGlobalAgreementFragment() =
            WaNavigationMainDirections.actionGlobalAgreementFragment()

        fun actionGlobalErrorKidsSnsFragment() =
            WaNavigationMainDirections.actionGlobalErrorKidsSnsFragment()

        fun actionGlobalErrorNoKidsFragment() =
            WaNavigationMainDirections.actionGlobalErrorNoKidsFragment()

        fun actionGlobalErrorPageFragment(message: String) =
            WaNavigationMainDirections.actionGlobalErrorPageFragment(message)

        /**
         * Called with no argument, it opens email verification with VerifyEmailNext.BACK_TO_LOGIN
         * as the next action.
         */
        fun actionGlobalVerifyEmailFragment(nextAction: VerifyEmailNext = VerifyEmailNext.BACK_TO_LOGIN) =
            WaNavigationMainDirections.actionGlobalVerifyEmailFragment(nextAction)
    }
}

/*
 * Repeats the nickname screen's five forwarders in this package. Each returns the
 * WaNavigationMainDirections action unchanged. The two copies are separate, so editing one leaves
 * the other as it was.
 */
package co.evlera.account.ui.scene.main.password.createpassword

import co.evlera.account.WaNavigationMainDirections
import co.evlera.account.defines.VerifyEmailNext

class CreatePasswordFragmentDirections {

    companion object {
        fun actionGlobalErrorKidsSnsFragment() = WaNavigationMainDirections.actionGlobalErrorKidsSnsFragment()
        fun actionGlobalErrorNoKidsFragment() = WaNavigationMainDirections.actionGlobalErrorNoKidsFragment()
        fun actionGlobalErrorPageFragment(message: String) = WaNavigationMainDirections.actionGlobalErrorPageFragment(message)
        fun actionGlobalAgreementFragment() = WaNavigationMainDirections.actionGlobalAgreementFragment()
        /**
         * Calling this with no argument navigates with VerifyEmailNext.BACK_TO_LOGIN.
         */
        fun actionGlobalVerifyEmailFragment(nextAction: VerifyEmailNext = VerifyEmailNext.BACK_TO_LOGIN)
            = WaNavigationMainDirections.actionGlobalVerifyEmailFragment(nextAction)
    }

}

/*
 * Provides the same five global navigation actions as the social password screen's directions,
 * also from a class that is never instantiated. Each companion function forwards its arguments to
 * WaNavigationMainDirections and returns the resulting NavDirections.
 */
package co.evlera.account.ui.scene.main.verify

import androidx.navigation.NavDirections
import co.evlera.account.WaNavigationMainDirections
import co.evlera.account.defines.VerifyEmailNext

class VerifyEmailFragmentDirections private constructor() {
    
    companion object {
        fun actionGlobalAgreementFragment(): NavDirections = WaNavigationMainDirections.actionGlobalAgreementFragment()
        
        fun actionGlobalErrorKidsSnsFragment(): NavDirections = WaNavigationMainDirections.actionGlobalErrorKidsSnsFragment()
        
        fun actionGlobalErrorNoKidsFragment(): NavDirections = WaNavigationMainDirections.actionGlobalErrorNoKidsFragment()
        
        fun actionGlobalErrorPageFragment(message: String): NavDirections = WaNavigationMainDirections.actionGlobalErrorPageFragment(message)
        
        /**
         * If nextAction is omitted, this sends BACK_TO_LOGIN, the value VerifyEmailFragmentArgs
         * restores when the argument is missing.
         */
        fun actionGlobalVerifyEmailFragment(nextAction: VerifyEmailNext = VerifyEmailNext.BACK_TO_LOGIN): NavDirections = WaNavigationMainDirections.actionGlobalVerifyEmailFragment(nextAction)
    }
}

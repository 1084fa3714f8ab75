/*
 * Provides the navigation actions reachable from the social password screen, grouped in a
 * companion object on a class with a private constructor so that it is never instantiated. Each
 * function forwards its arguments to the matching global action in WaNavigationMainDirections and
 * returns that NavDirections unchanged.
 */
package co.evlera.account.ui.scene.main.social.socialpassword

import androidx.navigation.NavDirections
import co.evlera.account.WaNavigationMainDirections
import co.evlera.account.defines.VerifyEmailNext

class SocialPasswordFragmentDirections private constructor() {
    
    companion object {
        
        /**
         * Calling this without an argument sends BACK_TO_LOGIN, which is the same value
         * VerifyEmailFragmentArgs falls back to when nextAction is absent.
         */
        fun actionGlobalVerifyEmailFragment(nextAction: VerifyEmailNext = VerifyEmailNext.BACK_TO_LOGIN): NavDirections = WaNavigationMainDirections.actionGlobalVerifyEmailFragment(nextAction)
        
        fun actionGlobalErrorPageFragment(message: String): NavDirections = WaNavigationMainDirections.actionGlobalErrorPageFragment(message)
        
        fun actionGlobalErrorNoKidsFragment(): NavDirections = WaNavigationMainDirections.actionGlobalErrorNoKidsFragment()
        
        fun actionGlobalErrorKidsSnsFragment(): NavDirections = WaNavigationMainDirections.actionGlobalErrorKidsSnsFragment()
        
        fun actionGlobalAgreementFragment(): NavDirections = WaNavigationMainDirections.actionGlobalAgreementFragment()
    }
}

/*
 * Gives this screen named navigation actions, each of which hands off to the matching global
 * action in WaNavigationMainDirections. The private constructor leaves the companion functions as
 * the only way in. Every function returns a NavDirections.
 */
package co.evlera.account.ui.scene.main.social.socialemailexist

import androidx.navigation.NavDirections
import co.evlera.account.WaNavigationMainDirections
import co.evlera.account.defines.VerifyEmailNext

internal class SocialEmailExistFragmentDirections private constructor() {
  companion object {
    /**
     * When no nextAction is passed, BACK_TO_LOGIN is used.
     */
    public fun actionGlobalVerifyEmailFragment(nextAction: VerifyEmailNext = VerifyEmailNext.BACK_TO_LOGIN): NavDirections = WaNavigationMainDirections.actionGlobalVerifyEmailFragment(nextAction)

    public fun actionGlobalAgreementFragment(): NavDirections = WaNavigationMainDirections.actionGlobalAgreementFragment()

    public fun actionGlobalErrorKidsSnsFragment(): NavDirections = WaNavigationMainDirections.actionGlobalErrorKidsSnsFragment()

    public fun actionGlobalErrorNoKidsFragment(): NavDirections = WaNavigationMainDirections.actionGlobalErrorNoKidsFragment()

    /**
     * The message is passed through unchanged to the error page.
     */
    public fun actionGlobalErrorPageFragment(message: String): NavDirections = WaNavigationMainDirections.actionGlobalErrorPageFragment(message)
  }
}

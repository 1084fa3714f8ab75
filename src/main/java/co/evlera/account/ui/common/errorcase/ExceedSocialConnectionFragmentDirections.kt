/*
 * Lists the navigation actions reachable from this screen, each passing its arguments to the
 * global action of the same name in WaNavigationMainDirections. The private constructor leaves
 * only the companion functions.
 */
package co.evlera.account.ui.common.errorcase

import co.evlera.account.WaNavigationMainDirections
import co.evlera.account.defines.VerifyEmailNext
import androidx.navigation.NavDirections

public class ExceedSocialConnectionFragmentDirections private constructor() {
  public companion object {
    /**
     * When the caller gives no nextAction, the action carries BACK_TO_LOGIN.
     */
    public fun actionGlobalVerifyEmailFragment(nextAction: VerifyEmailNext =
        VerifyEmailNext.BACK_TO_LOGIN): NavDirections =
        WaNavigationMainDirections.actionGlobalVerifyEmailFragment(nextAction)

    public fun actionGlobalAgreementFragment(): NavDirections =
        WaNavigationMainDirections.actionGlobalAgreementFragment()

    public fun actionGlobalErrorNoKidsFragment(): NavDirections =
        WaNavigationMainDirections.actionGlobalErrorNoKidsFragment()

    public fun actionGlobalErrorKidsSnsFragment(): NavDirections =
        WaNavigationMainDirections.actionGlobalErrorKidsSnsFragment()

    /**
     * The message is passed on unchanged as the error page's argument.
     */
    public fun actionGlobalErrorPageFragment(message: String): NavDirections =
        WaNavigationMainDirections.actionGlobalErrorPageFragment(message)
  }
}

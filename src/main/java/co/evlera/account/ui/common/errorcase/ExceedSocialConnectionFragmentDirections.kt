package co.evlera.account.ui.common.errorcase

import co.evlera.account.WaNavigationMainDirections
import co.evlera.account.defines.VerifyEmailNext
import androidx.navigation.NavDirections as g0_2

/**
 * Private constructor: use only the companion factories, each of which forwards to the matching
 * global action.
 */
public class ExceedSocialConnectionFragmentDirections private constructor() {
  public companion object {
    /**
     * Defaults to returning to login when no next step is given.
     */
    public fun actionGlobalVerifyEmailFragment(nextAction: VerifyEmailNext =
        VerifyEmailNext.BACK_TO_LOGIN): g0_2 =
        WaNavigationMainDirections.actionGlobalVerifyEmailFragment(nextAction)

    public fun actionGlobalAgreementFragment(): g0_2 =
        WaNavigationMainDirections.actionGlobalAgreementFragment()

    public fun actionGlobalErrorNoKidsFragment(): g0_2 =
        WaNavigationMainDirections.actionGlobalErrorNoKidsFragment()

    public fun actionGlobalErrorKidsSnsFragment(): g0_2 =
        WaNavigationMainDirections.actionGlobalErrorKidsSnsFragment()

    public fun actionGlobalErrorPageFragment(message: String): g0_2 =
        WaNavigationMainDirections.actionGlobalErrorPageFragment(message)
  }
}

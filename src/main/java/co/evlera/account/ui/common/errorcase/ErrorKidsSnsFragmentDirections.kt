package co.evlera.account.ui.common.errorcase

import androidx.navigation.NavDirections
import co.evlera.account.WaNavigationMainDirections
import co.evlera.account.defines.VerifyEmailNext

/** Variations of navigation actions which can be performed from ErrorKidsSnsFragment. */
public class ErrorKidsSnsFragmentDirections {
  /**
   * Every action delegates to the global actions of WaNavigationMainDirections, so they behave the
   * same from any destination. The verify-email action defaults to BACK_TO_LOGIN, and the
   * error-page action passes its message as the argument.
   */
  public companion object {
    /**
     * Performs navigation to [VerifyEmailFragment] from all destinations.
     */
    public fun actionGlobalVerifyEmailFragment(nextAction: VerifyEmailNext = VerifyEmailNext.BACK_TO_LOGIN):
        NavDirections = WaNavigationMainDirections.actionGlobalVerifyEmailFragment(nextAction)

    /**
     * Performs navigation to [AgreementFragment] from all destinations.
     */
    public fun actionGlobalAgreementFragment(): NavDirections =
        WaNavigationMainDirections.actionGlobalAgreementFragment()

    /**
     * Performs navigation to [ErrorKidsSnsFragment] from all destinations.
     */
    public fun actionGlobalErrorKidsSnsFragment(): NavDirections =
        WaNavigationMainDirections.actionGlobalErrorKidsSnsFragment()

    /**
     * Performs navigation to [ErrorNoKidsFragment] from all destinations.
     */
    public fun actionGlobalErrorNoKidsFragment(): NavDirections =
        WaNavigationMainDirections.actionGlobalErrorNoKidsFragment()

    /**
     * Performs navigation to [ErrorPageFragment] from all destinations.
     */
    public fun actionGlobalErrorPageFragment(message: String): NavDirections =
        WaNavigationMainDirections.actionGlobalErrorPageFragment(message)
  }
}

/*
 * Supplies the navigation directions the no-kids error screen can follow. Each function forwards
 * unchanged to the matching global action in WaNavigationMainDirections, so these destinations
 * stay in step with the main graph.
 */
package co.evlera.account.ui.common.errorcase

import androidx.navigation.NavDirections
import co.evlera.account.WaNavigationMainDirections
import co.evlera.account.defines.VerifyEmailNext

/**
 * The private constructor allows no instances, so callers use only the companion functions.
 */
class ErrorNoKidsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAgreementFragment(): NavDirections =
        WaNavigationMainDirections.actionGlobalAgreementFragment()

    fun actionGlobalErrorKidsSnsFragment(): NavDirections =
        WaNavigationMainDirections.actionGlobalErrorKidsSnsFragment()

    fun actionGlobalErrorNoKidsFragment(): NavDirections =
        WaNavigationMainDirections.actionGlobalErrorNoKidsFragment()

    fun actionGlobalErrorPageFragment(message: String): NavDirections =
        WaNavigationMainDirections.actionGlobalErrorPageFragment(message)

    /**
     * Callers that omit nextAction get BACK_TO_LOGIN.
     */
    fun actionGlobalVerifyEmailFragment(nextAction: VerifyEmailNext = VerifyEmailNext.BACK_TO_LOGIN): NavDirections =
        WaNavigationMainDirections.actionGlobalVerifyEmailFragment(nextAction)
  }
}

/*
 * Screen state for the find-password flow. Its only job is to forward UI events to analytics: each
 * on... method makes exactly one call on FindPasswordAnalytics and keeps no other state. The
 * repositories go straight to BaseViewModel, and localRepository may be null.
 */
package co.evlera.account.ui.scene.main.password.findpassword

import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.ui.base.BaseViewModel

class FindPasswordViewModel(
        userRepository: UserRepository,
        localRepository: LocalRepository?
) : BaseViewModel(userRepository, localRepository) {

    /**
     * A single analytics instance lives as long as this view model, and every event method reports
     * through it.
     */
    val analytics = FindPasswordAnalytics()

    fun onLoginPasswordResetView() {
        analytics.onLoginPasswordResetView()
    }

    fun onNextClick() {
        analytics.onLoginPasswordResetNextClick()
    }

    fun onTitleBarBackClick() {
        analytics.onLoginPasswordResetTitleBarBackClick()
    }

    fun onPopUpPasswordEmailSentView() {
        analytics.onPopUpPasswordEmailSentView()
    }

    fun onPopUpPasswordEmailSentOk() {
        analytics.onPopUpPasswordEmailSentOkClick()
    }

}

/*
 * Turns the new-email guide screen's view and button events into analytics calls; each handler
 * forwards to one method of a private NewEmailGuideAnalytics and keeps no other state.
 */
package co.evlera.account.ui.scene.main.guide

import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.ui.base.BaseViewModel

class NewEmailGuideViewModel(
    userRepository: UserRepository,
    localRepository: LocalRepository?,
) : BaseViewModel(userRepository, localRepository) {

    /**
     * Created once per view model, so every handler reports through this same instance.
     */
    private val analytics = NewEmailGuideAnalytics()

    fun onNewEmailGuideView() {
        analytics.onNewEmailGuideView()
    }

    fun onTitleBarCloseClick() {
        analytics.onNewEmailGuideTitleBarCloseClick()
    }

    fun onSignUpClick() {
        analytics.onNewEmailGuideSignUpClick()
    }

    fun onCancelClick() {
        analytics.onNewEmailGuideCancelClick()
    }
}

/*
 * Forwards error page UI events to ErrorPageAnalytics. The repositories go only to BaseViewModel,
 * and localRepository may be null when the fragment lacked a context.
 */
package co.evlera.account.ui.common.errorcase

import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.ui.base.BaseViewModel

class ErrorPageViewModel(
    userRepository: UserRepository,
    localRepository: LocalRepository?
) : BaseViewModel(userRepository, localRepository) {

    /**
     * Created with the view model, so one analytics object serves the screen for the view model's
     * lifetime.
     */
    private val analytics = ErrorPageAnalytics()

    fun onLoginErrorView() {
        analytics.onLoginErrorView()
    }

    fun onBackClick() {
        analytics.onLoginErrorBackClick()
    }

    fun onTitleBarCloseClick() {
        analytics.onLoginErrorTitleBarCloseClick()
    }

}

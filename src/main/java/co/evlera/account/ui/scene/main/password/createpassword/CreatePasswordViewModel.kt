/*
 * Passes its repositories straight to BaseViewModel, including a null localRepository. Its four
 * public methods only forward UI callbacks to its CreatePasswordAnalytics, one event each.
 */
package co.evlera.account.ui.scene.main.password.createpassword

import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.ui.base.BaseViewModel

class CreatePasswordViewModel(
    userRepository: UserRepository, localRepository: LocalRepository?,

    ) : BaseViewModel(userRepository, localRepository) {

    /**
     * Each view model creates its own instance; the class holds no state, so nothing is shared.
     */
    private val analytics = CreatePasswordAnalytics()

    fun onLoginPasswordSetupView() = analytics.onLoginPasswordSetupView()
    fun onNextClick() = analytics.onLoginPasswordSetupNextClick()
    fun onTitleBarBackClick() = analytics.onLoginPasswordSetupTitleBarBackClick()
    fun onTitleBarCloseClick() = analytics.onLoginPasswordSetupTitleBarCloseClick()


}

/*
 * Turns this screen's UI actions into analytics calls for one social type. Until setAnalytics
 * runs, analytics is null and every call does nothing.
 */
package co.evlera.account.ui.common.errorcase

import co.evlera.account.defines.SocialType
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.ui.base.BaseViewModel

internal class ExceedSocialConnectionViewModel(
    userRepository: UserRepository,
    localRepository: LocalRepository?
) : BaseViewModel(userRepository, localRepository) {

    private var analytics: ExceedSocialConnectionAnalytics? = null

    fun onBackClick() {
        analytics?.onExceedSocialConnectionBackClick()
    }

    fun onExceedSocialConnectionView() {
        analytics?.onExceedSocialConnectionView()
    }

    fun onTitleBarCloseClick() {
        analytics?.onExceedSocialConnectionTitleBarCloseClick()
    }

    /**
     * Each call replaces the previous analytics instance, so later events use the newest social
     * type.
     */
    fun setAnalytics(socialType: SocialType) {
        this.analytics = ExceedSocialConnectionAnalytics(socialType)
    }
}

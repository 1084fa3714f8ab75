/*
 * Checks a social-login name and turns the result into one navigation event, and also forwards
 * screen and popup actions to an analytics tracker. The check runs inside launchDataLoad. Each
 * collected state writes the nickname flow first, and the event is then picked from that stored
 * value, so observers see the new nickname before they react to the event. Analytics calls do
 * nothing until setAnalytics has created the tracker.
 */
package co.evlera.account.ui.scene.main.social.socialemail

import co.evlera.account.defines.NicknameState
import co.evlera.account.defines.SocialType
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.ui.base.BaseViewModel
import co.evlera.account.ui.scene.main.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SocialEmailViewModel(userRepository: UserRepository, localRepository: LocalRepository?) :
    BaseViewModel(userRepository, localRepository) {

    /**
     * 닉네임 체크.
     * 유효: 서비스 연동 요청으로 이동.
     * 잘못된 닉네임: 프로필 업데이트 요청으로 이동.
     */
    fun checkSocialNameAndNextSignUpStep(socialName: String) {
        launchDataLoad {
            verifyNickname(socialName).collect { nicknameState ->
                _nickname.value = when (nicknameState) {
                    NicknameState.VALID -> {
                        socialName
                    }
                    else -> ""
                }

                // For example, VALID with "mina" stores "mina" and gives
                // ServiceConnectionRequired. An invalid state stores "" and gives
                // ProfileUpdateRequired, and so does a VALID name made only of spaces.
                emitEvent(
                    if (_nickname.value.isBlank()) Event.ProfileUpdateRequired else Event.ServiceConnectionRequired
                )
            }
        }
    }

    //region Stat
    private var analytics: SocialEmailAnalytics? = null

    /**
     * Each call replaces the tracker, so later events carry the new social type.
     */
    fun setAnalytics(socialType: SocialType) {
        analytics = SocialEmailAnalytics(socialType)
    }

    fun onSocialEmailView() {
        analytics?.onLoginSNSInputEmailView()
    }
    fun onTitleBarCloseClick() {
        analytics?.onLoginSNSTitleBarCloseClick()
    }
    fun onNextClick() {
        analytics?.onLoginSNSNextClick()
    }
    fun onPopupInputEmailView() {
        analytics?.onPopupInputEmailView()
    }
    fun onPopupInputEmailCancel() {
        analytics?.onPopupInputEmailCancelClick()
    }
    fun onPopupInputEmailOk() {
        analytics?.onPopupInputEmailOkClick()
    }

    //endregion

    //region State variables

    private val _nickname = MutableStateFlow("")
    val nickname: StateFlow<String> = _nickname.asStateFlow()

    //endregion
}

/*
 * Links a social account using an ID token, and can then set the user's nickname from the social
 * name. On success, the social link stores the returned tokens and then emits
 * Event.CheckUserInfoRequired through the base class. The nickname update also emits that event
 * when it succeeds. Failures in either path go to the base class's error handlers. The screenEvent
 * flow carries only the request to enter a nickname by hand. Analytics calls do nothing until
 * setAnalytics has been called.
 */
package co.evlera.account.ui.scene.main.social.socialemailexist

import co.evlera.account.defines.NicknameState
import co.evlera.account.defines.SocialType
import co.evlera.account.repository.domain.LocalRepository
import co.evlera.account.repository.domain.UserRepository
import co.evlera.account.repository.entity.request.SocialIdTokenRequest
import co.evlera.account.repository.entity.request.UpdateProfileRequest
import co.evlera.account.repository.remote.retrofit.NetworkResponse
import co.evlera.account.ui.base.BaseViewModel
import co.evlera.account.ui.scene.main.Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first

internal class SocialEmailExistViewModel(
  userRepository: UserRepository,
  localRepository: LocalRepository?
) : BaseViewModel(userRepository, localRepository) {
  /**
   * Created with no replay or buffer, so emit suspends until current collectors receive the event,
   * and an event emitted while nothing collects is dropped.
   */
  private val mutableScreenEvent: MutableSharedFlow<SocialEmailExistEvent> = MutableSharedFlow()
  val screenEvent = mutableScreenEvent.asSharedFlow()
  /**
   * Stays null until setAnalytics runs, so the safe calls in the click and view handlers are
   * no-ops before then.
   */
  private var analytics: SocialEmailExistAnalytics? = null

  fun setAnalytics(socialType: SocialType) {
    analytics = SocialEmailExistAnalytics(socialType)
  }

  fun onSocialEmailView() {
    analytics?.onSocialEmailExistView()
  }

  fun onConnectClick() {
    analytics?.onSocialEmailExistConnectClick()
  }

  fun onCancelClick() {
    analytics?.onSocialEmailExistCancelClick()
  }

  fun onTitleBarBackClick() {
    analytics?.onSocialEmailExistTitleBarBackClick()
  }

  fun onTitleBarCloseClick() {
    analytics?.onSocialEmailExistTitleBarCloseClick()
  }

  fun connectSocialWithIdToken(socialType: SocialType, socialIdToken: String) = launchDataLoad {
    userRepository.connectSocialWithIdToken(
      socialType.name,
      SocialIdTokenRequest(socialIdToken)
    ).collect { response ->
      when (response) {
        is NetworkResponse.Success -> {
          // With a null localRepository the tokens are not saved, but the event below is still
          // emitted.
          localRepository?.saveToken(
            accessToken = response.body.accessToken,
            refreshToken = response.body.refreshToken
          )

          emitEvent(Event.CheckUserInfoRequired)
        }

        is NetworkResponse.ApiError -> handleApiError(response)
        is NetworkResponse.NetworkError -> handleThrowable(response.ioException)
        is NetworkResponse.UnexpectedError -> handleThrowable(response.throwable)
      }
    }
  }

  fun updateNickname(userId: String, socialName: String) = launchDataLoad {
    // Only the first state from verifyNickname is used, and any state other than VALID asks the
    // screen for a manual nickname instead of updating the profile.
    when (verifyNickname(socialName).first()) {
      NicknameState.VALID -> {
        updateProfile(userId, socialName)
      }

      else -> {
        mutableScreenEvent.emit(SocialEmailExistEvent.EnterNickname)
      }
    }
  }

  private suspend fun updateProfile(userId: String, nickname: String) {
    // The request pairs the nickname with the value from getIpCountry.
    userRepository.updateProfile(userId, UpdateProfileRequest(nickname, getIpCountry())).collect { response ->
      when (response) {
        is NetworkResponse.Success -> {
          emitEvent(Event.CheckUserInfoRequired)
        }

        is NetworkResponse.ApiError -> handleApiError(response)
        is NetworkResponse.NetworkError -> handleThrowable(response.ioException)
        is NetworkResponse.UnexpectedError -> handleThrowable(response.throwable)
      }
    }
  }
}

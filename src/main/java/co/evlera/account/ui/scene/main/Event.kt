/*
 * Defines the closed set of outcomes and navigation requests the main screen can emit, as
 * subclasses of one sealed base so that a `when` over Event can be exhaustive. Cases without a
 * payload are singleton objects compared by identity, while data classes carry values and get
 * value-based equality.
 */
package co.evlera.account.ui.scene.main

import co.evlera.account.defines.SocialType

/**
 * 메인 화면에서 발생하는 이벤트.
 */
sealed class Event {

    data class Error(val exception: Exception) : Event()

    object UserStatusActive : Event()
    /**
     * isSocial is nullable but defaults to false, so a consumer must decide how to treat an
     * explicit null separately from false.
     */
    data class UserStatusEmailVerifyRequired(val email: String, val isSocial: Boolean? = false) : Event()
    data class UserStatusEmailVerifyRequiredForKids(val email: String, val message: String?) : Event()
    object UserStatusNoPassword : Event()
    object UserStatusRetire : Event()
    object UserStatusNotRegistered : Event()
    object ResendVerifyEmailSuccess : Event()
    object RequestResetPasswordSuccess : Event()
    data class InvalidEmailFormat(val text: String) : Event()
    data class NotAllowedInstantEmail(val text: String) : Event()
    data class ResetPasswordSuccess(val email: String) : Event()
    data class AlreadyExistUser(val text: String) : Event()
    object CreatePasswordDone : Event()
    /**
     * These three social cases share the type, ID token and name; SocialEmailRequired is the one
     * without an email.
     */
    data class ConnectSocialWithExistEmail(val socialType: SocialType, val socialIdToken: String, val socialName: String, val email: String) : Event()
    data class SignUpBySocialEmail(val socialType: SocialType, val socialIdToken: String, val socialName: String, val email: String) : Event()
    data class SocialEmailRequired(val socialType: SocialType, val socialIdToken: String, val socialName: String) : Event()

    object ProfileUpdateRequired : Event()
    object ServiceConnectionRequired : Event()
    data class InvalidSocialIdToken(val text: String) : Event()
    object ExceedSocialConnection : Event()
    data class ShowErrorPage(val text: String) : Event()
    object ShowNoKidsPage : Event()
    object ShowKidsSnsErrorPage : Event()
    object CheckUserInfoRequired : Event()
    object ShowFindPassword : Event()
    object BackToLogin : Event()
    object SignUpWithCredentialSuccess : Event()
    object FailToResendEmail30Sec : Event()
    object InvalidNicknameFormat : Event()
    object SignUpBySocialSuccess : Event()
    object SignUpBySocialWithEmailSuccess : Event()
    object ConnectServiceSuccess : Event()
    /**
     * Both fields default to null, so ShowDialog() with neither title nor text is a valid event.
     */
    data class ShowDialog(val title: String? = null, val text: String? = null) : Event()
    data class ShowToast(val text: String) : Event()
    data class ShowNetworkError(val text: String) : Event()
    data class CancelSignUp(val text: String?) : Event()

    /**
     * Title bar clicks travel through the same event type as the results above.
     */
    object TitleBarCloseClick : Event()
    object TitleBarBackClick : Event()
}

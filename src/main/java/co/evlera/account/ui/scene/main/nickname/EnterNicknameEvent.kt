/*
 * Sealed, so a when over EnterNicknameEvent can handle all three nickname-carrying cases
 * exhaustively.
 */
package co.evlera.account.ui.scene.main.nickname

sealed class EnterNicknameEvent {
    data class OnSuggestNickname(val nickname: String) : EnterNicknameEvent()
    data class SignUpNext(val nickname: String) : EnterNicknameEvent()
    data class UpdateNicknameNext(val nickname: String) : EnterNicknameEvent()
}

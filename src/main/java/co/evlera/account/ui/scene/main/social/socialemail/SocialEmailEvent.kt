/*
 * Sealed event hierarchy whose only case carries a nickname string, so exhaustive `when` needs
 * just one branch.
 */
package co.evlera.account.ui.scene.main.social.socialemail

internal sealed class SocialEmailEvent {
    data class UpdateNicknameNext(val nickname: String) : SocialEmailEvent()
}

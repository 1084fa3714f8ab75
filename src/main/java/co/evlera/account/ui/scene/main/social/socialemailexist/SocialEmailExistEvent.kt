/*
 * Lists the events for the existing-email screen, whose only case asks for a nickname.
 */
package co.evlera.account.ui.scene.main.social.socialemailexist

sealed class SocialEmailExistEvent {
    object EnterNickname : SocialEmailExistEvent()
}

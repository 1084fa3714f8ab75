/*
 * A sealed hierarchy of screen events; EnterNickname, an object with no data, is its only case.
 */
package co.evlera.account.ui.scene.main.social.socialpassword

sealed class SocialPasswordEvent {
    object EnterNickname: SocialPasswordEvent()
}

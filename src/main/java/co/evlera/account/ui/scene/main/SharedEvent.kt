/*
 * A closed event type whose one case, sign-in success, carries nullable access and refresh tokens.
 */
package co.evlera.account.ui.scene.main

sealed class SharedEvent {
    data class SignInSuccess(val accessToken: String?, val refreshToken: String?) : SharedEvent()
}

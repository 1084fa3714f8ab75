package co.valmetro.weply.screen.my.sign

import sign.EmailNotVerifiedException
import sign.SocialNotConnectedException
import sign.UserNotFoundException

/**
 * A failed step of the sign screen: an email no account has goes on to sign-up (a password for
 * the new account), a sign-in refused for an unverified email to the verify-again step, a
 * provider's sign-in that no account has to the email step (which connects it or signs up with
 * it); anything else shows its message.
 */
fun SignPresenter.handleErrorResponse(t: Throwable) {
    when (t) {
        is UserNotFoundException -> changeState(SignPresenter.SignState.CREATE_PASSWORD)
        is EmailNotVerifiedException -> changeState(SignPresenter.SignState.RE_VERIFY_EMAIL)
        is SocialNotConnectedException -> changeState(SignPresenter.SignState.ENTER_EMAIL)
        else -> handleError(t)
    }
}

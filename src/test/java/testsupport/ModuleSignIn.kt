package testsupport

import android.app.Activity
import android.view.View
import co.evlera.account.EvleraService
import co.evlera.account.R
import co.evlera.account.repository.entity.store.UserStore

/**
 * Signs in through the account module's own screens after the app asked for it from [from]: the
 * bridge the module started, then its sign-in host, e-mail and password; the host's result goes
 * back to the bridge, which hands the token to the app.
 */
fun signInThroughModule(from: Activity, email: String, password: String) {
    val s = SignInHost(null, from)
    s.type(R.id.emailEditText, email)
    s.view<View>(R.id.continueEmailButton).tap()
    awaitMain { s.host.findViewById<View>(R.id.signInButton)?.isShown == true }
    s.type(R.id.passwordEditText, password)
    s.view<View>(R.id.signInButton).tap()
    awaitMain { s.host.isFinishing }
    s.returnResult()
    settle()
}

private var storeBefore: UserStore? = null

/** The account module holds a signed-in user's token, as after a sign-in; signOut puts back what it held before. */
fun signIn() {
    storeBefore = EvleraService.userStore
    EvleraService.userStore = UserStore("access-token", "refresh-token", "1001", "mina@example.com", "mina", "US", "US", true)
}

fun signOut() {
    EvleraService.userStore = storeBefore
}

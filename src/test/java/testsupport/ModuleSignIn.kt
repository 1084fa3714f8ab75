package testsupport

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import co.evlera.account.EvleraService
import co.evlera.account.R
import co.evlera.account.external.BridgeActivity
import co.evlera.account.repository.entity.store.UserStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Signs in through the account module's own screens after the app asked for it from [from]: the
 * bridge the module started, then its sign-in host, e-mail and password; the host's result goes
 * back to the bridge, which hands the token to the app.
 */
fun signInThroughModule(from: Activity, email: String, password: String) {
    val bridgeIntent = shadowOf(from).nextStartedActivity
    val bridge = Robolectric.buildActivity(BridgeActivity::class.java, bridgeIntent).setup().get()
    // The bridge opens the host once the module's language is known (its first start asks the server);
    // the bridge's own start stands on the app's started-for-result list too.
    awaitMain { shadowOf(bridge).peekNextStartedActivityForResult()?.intent?.component?.className == co.evlera.account.ui.scene.main.MainActivity::class.java.name }
    val hostIntent = shadowOf(bridge).nextStartedActivityForResult.intent
    val host = Robolectric.buildActivity(co.evlera.account.ui.scene.main.MainActivity::class.java, hostIntent).setup().get()
    fun type(id: Int, text: String) {
        host.findViewById<EditText>(id).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }
    type(R.id.emailEditText, email)
    host.findViewById<View>(R.id.continueEmailButton).tap()
    awaitMain { host.findViewById<View>(R.id.signInButton)?.isShown == true }
    type(R.id.passwordEditText, password)
    host.findViewById<View>(R.id.signInButton).tap()
    awaitMain { host.isFinishing }
    shadowOf(bridge).receiveResult(hostIntent, shadowOf(host).resultCode, shadowOf(host).resultIntent)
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

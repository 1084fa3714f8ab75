package co.evlera.account

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.core.view.isVisible
import org.robolectric.RuntimeEnvironment
import co.evlera.account.external.BridgeActivity
import co.evlera.account.external.EvleraAccountClient
import co.evlera.account.external.EvleraAccountListener
import co.evlera.account.external.model.EvleraToken
import co.evlera.account.ui.scene.main.MainActivity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AccountTestServer
import testsupport.awaitMain
import testsupport.tap

@RunWith(RobolectricTestRunner::class)
class AccountSignInTest {

    @Test
    fun signInWithEmailAndPasswordHandsTheTokenToTheListener() {
        val app = RuntimeEnvironment.getApplication()
        AccountTestServer.initSdk(app)
        AccountTestServer.seedAccount("fan@example.com", "pass-word1")

        var token: EvleraToken? = null
        EvleraAccountClient.signIn(app, object : EvleraAccountListener.SignInListener {
            override fun onSuccess(value: EvleraToken) { token = value }
            override fun onError(e: Exception) = throw e
            override fun onCancel() = throw AssertionError("cancelled")
        })
        val bridgeIntent = shadowOf(app as android.content.ContextWrapper).nextStartedActivity
        val bridge = Robolectric.buildActivity(BridgeActivity::class.java, bridgeIntent).setup().get()
        awaitMain { shadowOf(bridge).peekNextStartedActivityForResult() != null }
        val hostIntent = shadowOf(bridge).nextStartedActivityForResult.intent
        val host = Robolectric.buildActivity(MainActivity::class.java, hostIntent).setup().get()

        host.findViewById<EditText>(R.id.emailEditText).setText("fan@example.com")
        host.findViewById<android.view.View>(R.id.continueEmailButton).tap()
        awaitMain { host.findViewById<android.view.View>(R.id.signInButton).isVisible }
        host.findViewById<EditText>(R.id.passwordEditText).setText("pass-word1")
        host.findViewById<android.view.View>(R.id.signInButton).tap()
        awaitMain { host.isFinishing }

        val result = shadowOf(host).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        shadowOf(bridge).receiveResult(hostIntent, Activity.RESULT_OK, result)
        assertNotNull(token?.accessToken)
        assertEquals(token?.accessToken, EvleraAccountClient.getEvleraToken()?.accessToken)
    }
}

package testsupport

import android.app.Application
import android.os.Looper
import android.view.View
import co.evlera.account.EvleraService
import co.evlera.account.defines.EvleraAccountServer
import co.evlera.account.external.EvleraAccountClient
import co.evlera.account.external.EvleraAccountClientConfig
import co.evlera.account.extension.GlobalThrottleFirstEvent
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Base64
import org.robolectric.Shadows.shadowOf
import stubserver.account.AccountStubServer

/**
 * One account stand-in per test JVM, on a free port of this machine; the module's server settings
 * point at it before the SDK starts.
 */
object AccountTestServer {
    val server: AccountStubServer by lazy {
        AccountStubServer().start().also {
            System.setProperty(EvleraAccountServer.SERVER_URL_SETTING, it.url)
        }
    }

    private var sdkStarted = false

    /** Starts the SDK with the tests' client and device and the app's sign-in providers, once per test JVM (after the app's start). */
    fun initSdk(app: Application) {
        server
        if (!sdkStarted) {
            sdkStarted = true
            // The store is a per-process singleton made on the first test's files: an earlier test's
            // pending work can hold it, so this start gets a fresh store on this test's files, unless
            // the app's own start made it on them in this test (two stores on one file fail).
            if (!java.io.File(app.filesDir, "datastore/wev_account.preferences_pb").exists()) {
                val delegate = Class.forName("co.evlera.account.extension.ContextKt").getDeclaredField("dataStore\$delegate")
                    .apply { isAccessible = true }.get(null)
                delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
            }
            // The start blocks on its store read; off the main thread, the main looper keeps running.
            val start = Thread {
                EvleraAccountClient.init(
                    app,
                    EvleraAccountClientConfig.Builder()
                        .setClient("weply", "weply-secret")
                        .setDeviceId("test-device")
                        .apply { EvleraAccountClient.config?.socialAccounts?.forEach { addSocialAccount(it) } }
                        .build()
                )
            }
            start.start()
            awaitMain(30_000) { !start.isAlive }
        }
        awaitMain { EvleraService.userStore != null }
    }

    /** An account signed up and verified through the stand-in's own calls. */
    fun seedAccount(email: String, password: String, nickname: String = "member") {
        post("api/v2/signup/by-credentials", """{"email":"$email","password":"$password","nickname":"$nickname","joinCountry":"US"}""")
        server.mails.last { it.to == email && it.kind == "verify-email" }.let { server.open(it) }
    }

    /** An unsigned JWT such as a provider would give: "sub" names the user, "email" its address. */
    fun idToken(subject: String, email: String?): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val payload = if (email == null) """{"sub":"$subject"}""" else """{"sub":"$subject","email":"$email"}"""
        return enc.encodeToString("""{"alg":"none"}""".toByteArray()) + "." + enc.encodeToString(payload.toByteArray()) + "."
    }

    private fun post(path: String, json: String): Int {
        val connection = URL(server.url + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("X-SDK-SERVICE-ID", "weply")
        connection.outputStream.use { it.write(json.toByteArray()) }
        return connection.responseCode.also { connection.disconnect() }
    }
}

/** Runs the main looper, letting time pass, until the condition holds (network replies come on other threads). */
fun awaitMain(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Timed out waiting on the main looper" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** A click as the module's throttled click handlers take it (they drop clicks within 500 ms of the last). */
fun View.tap() {
    GlobalThrottleFirstEvent.lastTimeMillis = 0
    performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The module's sign-in host as EvleraAccountClient.signIn opens it: the bridge, then the host it
 * starts; with no listener, the sign-in the app asked for from [from].
 */
internal class SignInHost(listener: co.evlera.account.external.EvleraAccountListener.SignInListener?, from: android.content.ContextWrapper? = null) {
    private val app = org.robolectric.RuntimeEnvironment.getApplication()
    val bridge: co.evlera.account.external.BridgeActivity
    val hostIntent: android.content.Intent
    val host: co.evlera.account.ui.scene.main.MainActivity

    init {
        if (listener != null) {
            AccountTestServer.initSdk(app)
            EvleraAccountClient.signIn(app, listener)
        }
        val bridgeIntent = shadowOf(from ?: app as android.content.ContextWrapper).nextStartedActivity
        bridge = org.robolectric.Robolectric.buildActivity(co.evlera.account.external.BridgeActivity::class.java, bridgeIntent).setup().get()
        // The bridge opens the host once the module's language is known (its first start asks the server);
        // the bridge's own start stands on the app's started-for-result list too.
        awaitMain { shadowOf(bridge).peekNextStartedActivityForResult()?.intent?.component?.className == co.evlera.account.ui.scene.main.MainActivity::class.java.name }
        hostIntent = shadowOf(bridge).nextStartedActivityForResult.intent
        host = org.robolectric.Robolectric.buildActivity(co.evlera.account.ui.scene.main.MainActivity::class.java, hostIntent).setup().get()
    }

    fun <T : View> view(id: Int): T = host.findViewById(id)

    fun type(id: Int, text: String) {
        view<android.widget.EditText>(id).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    val destination: Int?
        get() = androidx.navigation.Navigation.findNavController(host, co.evlera.account.R.id.nav_host_fragment).currentDestination?.id

    /** Hands the host's result back to the bridge, as the system does when the host finishes. */
    fun returnResult() {
        shadowOf(bridge).receiveResult(hostIntent, shadowOf(host).resultCode, shadowOf(host).resultIntent)
    }
}

/** The text of the last toast, plain or the module's own toast view. */
fun latestToastText(): String? {
    val toast = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
    return toast.view?.findViewById<android.widget.TextView>(co.evlera.account.R.id.textView)?.text?.toString()
        ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
}

/**
 * Lets the main looper finish the work a test leaves running. The module's DataStore runs each edit
 * on its caller's dispatcher; an edit whose main-thread part is dropped when Robolectric resets the
 * looper would hold every later edit of the test JVM.
 */
fun settle() {
    repeat(25) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}

package testsupport

import androidx.lifecycle.Lifecycle
import app.download.ServerEnvironment
import app.elsalin.ShopCurrencyPrefs
import org.junit.rules.ExternalResource
import stubserver.ShopState
import stubserver.StubServer

/**
 * Starts the shop server replacement (stubserver.StubServer) with fresh seed state on a free port
 * of this machine and points the app's server setting at it: the setting "weply.server.url", and
 * the stored base URL "143" when the app's preferences are set up. Stops it after the test.
 */
class ShopServerRule : ExternalResource() {
    lateinit var server: StubServer

    val state: ShopState get() = server.state

    public override fun before() {
        server = StubServer().start()
        System.setProperty(ServerEnvironment.SERVER_URL_SETTING, server.url)
        ShopCurrencyPrefs.prefs?.edit()?.putString("143", server.url)?.commit()
    }

    public override fun after() {
        // A resumed cart tab watches each layout for the keyboard: paused, it lays out nothing in the next test's setup.
        openedMainScreens.filter { it.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }.forEach { it.pause() }
        openedMainScreens.clear()
        server.stop()
        System.clearProperty(ServerEnvironment.SERVER_URL_SETTING)
        // The failures of requests still open land now, on this test's screens: posted after the
        // test's end, they would lay out its windows in the next test's setup, before its app exists.
        settle()
    }
}

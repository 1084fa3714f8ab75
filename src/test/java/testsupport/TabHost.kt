package testsupport

import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.artist.ArtistShopSessionBase
import app.base.ActivityViewBase
import app.base.BaseActivity2
import co.evlera.account.EvleraService
import co.evlera.account.repository.entity.store.UserStore
import co.valmetro.weply.base.BaseExceptionPresenter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A BaseActivity2 that shows one tab fragment as the main screen's tab bar does (added once the
 * screen is up), for the tab screens while MainActivity is not in the build.
 */
class TabHost : BaseActivity2() {
    override fun createPresenter(): app.base.ActivityPresenter = HostPresenter(this)
    override fun createView(): app.artist.ActivityFactory = HostView(this)

    class HostPresenter(activity: BaseActivity2) :
        BaseExceptionPresenter<Any, Any>(activity, ArtistShopSessionBase()), app.base.ActivityPresenter

    class HostView(activity: BaseActivity2) : ActivityViewBase(activity) {
        override fun initView(context: Context) {
            activity.setContentView(FrameLayout(activity).apply { id = CONTAINER })
        }
    }

    companion object {
        const val CONTAINER = 0x7f0f0001

        /** The host, started and shown, with [fragment] added as the selected tab. */
        fun show(fragment: Fragment): ActivityController<TabHost> {
            val controller = Robolectric.buildActivity(TabHost::class.java).setup()
            controller.get().supportFragmentManager.beginTransaction().add(CONTAINER, fragment, "tab").commitNow()
            return controller
        }
    }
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

/**
 * Hosts the main screen's tab fragments through the app's own FragmentNavigator, as the main
 * screen does, while the main screen itself is not in the build.
 */
class TabHostActivity : BaseActivity2() {
    val container by lazy { androidx.fragment.app.FragmentContainerView(this).apply { id = android.R.id.tabcontent } }
    val navigator by lazy { app.main.nav.FragmentNavigator(container, supportFragmentManager) }

    override fun createPresenter(): app.base.ActivityPresenter = HostPresenter(this)
    override fun createView(): app.artist.ActivityFactory = HostView(this)

    class HostView(activity: BaseActivity2) : ActivityViewBase(activity) {
        override fun initView(context: Context) {
            activity.setContentView((activity as TabHostActivity).container, android.view.ViewGroup.LayoutParams(-1, -1))
        }
    }

    class HostPresenter(activity: BaseActivity2) : BaseExceptionPresenter<Any, Any>(activity, ArtistShopSessionBase()) {
        override fun onReceiveIntent(context: Context, intent: android.content.Intent?) {}
    }
}

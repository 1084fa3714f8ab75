package testsupport

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import app.artist.ActivityFactory
import app.artist.ArtistShopSessionBase
import app.base.ActivityPresenter
import app.base.ActivityViewBase
import app.base.BaseActivity2
import app.main.nav.FragmentNavigator
import co.valmetro.weply.base.BaseExceptionPresenter

/**
 * Hosts the main screen's tab fragments through the app's own FragmentNavigator, as the main
 * screen does, while the main screen itself is not in the build.
 */
class TabHostActivity : BaseActivity2() {
    val container by lazy { FragmentContainerView(this).apply { id = android.R.id.tabcontent } }
    val navigator by lazy { FragmentNavigator(container, supportFragmentManager) }

    override fun createPresenter(): ActivityPresenter = HostPresenter(this)
    override fun createView(): ActivityFactory = HostView(this)

    class HostView(activity: BaseActivity2) : ActivityViewBase(activity) {
        override fun initView(context: Context) {
            activity.setContentView((activity as TabHostActivity).container, ViewGroup.LayoutParams(-1, -1))
        }
    }

    class HostPresenter(activity: BaseActivity2) : BaseExceptionPresenter<Any, Any>(activity, ArtistShopSessionBase()) {
        override fun onReceiveIntent(context: Context, intent: Intent?) {}
    }
}

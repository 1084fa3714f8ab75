package testsupport

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MyPageBindingBase
import app.my.MyDataView
import app.my.MyFragment
import app.main.MainScreen
import co.valmetro.weply.screen.main.MainActivity
import co.valmetro.weply.screen.my.MyFragmentPresenter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** The My tab (tab 2) as the launcher's main screen shows it once its tab is tapped, signed in or not. */
class MyTab(signedIn: Boolean = true) {
    val controller: ActivityController<MainActivity>
    val host: MainActivity get() = controller.get()
    val view: MyDataView get() = ((host.getBindingView() as MainScreen).navigator.fragmentAt(2) as MyFragment).getFragmentView() as MyDataView
    val binding: MyPageBindingBase get() = view.binding as MyPageBindingBase
    val presenter: MyFragmentPresenter get() = view.getPresenter() as MyFragmentPresenter

    init {
        // The account module's first read of its store (started by the app) comes before the sign-in.
        awaitMain { co.evlera.account.EvleraService.userStore != null }
        settle()
        if (signedIn) signIn()
        // A shop chosen at an earlier start, so the start-up's service-setting screen stays closed.
        if (app.config.AppConfig.artistShop.shopType == null) chooseGlobalShop()
        // Signed out, the tab is tapped once the start-up's badge step has saved the notice and event
        // as new: it stores the read time before it saves them, so a tab loading in between reads neither.
        controller = openMainTab(co.valmetro.weply.R.id.myTextView) {
            signedIn || (repository.MyPageRepository.flag(repository.MyPageRepository.KEY_NEW_NOTICE) && repository.MyPageRepository.flag(repository.MyPageRepository.KEY_NEW_EVENT))
        }
        if (signedIn) {
            awaitMain { binding.listView.visibility == View.VISIBLE && (binding.listView.adapter?.itemCount ?: 0) > 0 }
            layOut(binding.listView)
        }
    }
}

/** The main screens openMainTab opened in the running test; ShopServerRule pauses them at its end. */
internal val openedMainScreens = ArrayList<ActivityController<MainActivity>>()

/**
 * The main screen as the launcher's intent starts it, with the tab of the tab bar's view [tabView]
 * tapped once the start-up shows its first tab (which would cover a tab tapped before it) and [ready] holds.
 */
fun openMainTab(tabView: Int, ready: () -> Boolean = { true }): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    openedMainScreens.add(controller)
    awaitMain { (controller.get().getBindingView() as MainScreen).navigator.fragmentAt(0) != null && ready() }
    controller.get().findViewById<View>(tabView).tap()
    return controller
}

/** Measures and lays out a view as a phone screen would, so that a list makes its rows. */
fun layOut(view: View, width: Int = 1080, height: Int = 4000) {
    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
    view.layout(0, 0, width, height)
}

/** The texts a view shows, itself and its children, in layout order. */
fun texts(view: View): List<String> {
    val out = ArrayList<String>()
    fun walk(v: View) {
        if (v is TextView && v.visibility == View.VISIBLE) out.add(v.text.toString())
        if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
    }
    walk(view)
    return out
}

/** The row of a list that shows [text]. */
fun RecyclerView.rowWithText(text: String): View =
    (0 until childCount).map { getChildAt(it) }.first { text in texts(it) }

/*
 * Drives the support web page. onReceiveIntent reads a title, url and button type from the intent,
 * sets up the toolbar, and closes the page if the url is missing. updateSignInState then either
 * loads the url once with headers from NetworkHelper or closes the page when the user is signed
 * out. handleActivityResult chains the image picker: an OK result for 1000 configures the shared
 * picker settings and starts MatisseActivity under 10001, and the chosen uris are delivered to the
 * screen. Back presses first step back through the web view's history.
 */
package co.valmetro.weply.screen.more.help.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseSignInPresenter
import com.zhihu.matisse.ui.MatisseActivity
import root.detect.DisposableList
import app.callbacks.DomainInterface
import engines.ImageEngine as SelectionFilter
import mimetypes.MatisseHelper
import app.download.NetworkHelper
import app.download.WebHeaderType
import picker.IntentBuilder
import com.zhihu.matisse.internal.entity.SelectionSpec
import imaging.AddressTracker
import app.artist.SafeRunner
import app.melmetor.ButtonType
import app.melmetor.OneOnOneLauncher
import app.melmetor.WebDataScreen

class SupportWebPresenter(activity: BaseActivity2, domainInterface: DomainInterface) :
    BaseSignInPresenter<WebDataScreen, DomainInterface>(activity, domainInterface), ActivityPresenter {

    /**
     * url stays null until onReceiveIntent reads it, and a null or blank value finishes the
     * activity there.
     */
    var url: String? = null
    var title: String? = null
    /**
     * This flag is set on the first signed-in update, so repeated sign-in callbacks do not reload
     * the page.
     */
    var urlLoaded = false
    /**
     * buttonType picks the toolbar icon. It falls back to BACK when the intent carries no value or
     * a value of another type.
     */
    var buttonType: ButtonType = ButtonType.BACK

    val disposables8 = DisposableList()

    override fun onStart() {
        // onStart and onResume both retry the pending exit request while needProcessExit is set.
        if (needProcessExit) processExitRequest(true)

        SafeRunner.tryBlock(OneOnOneLauncher.INSTANCE)
    }

    override fun onResume() {
        super.onResume()

        if (needProcessExit) processExitRequest(true)

        SafeRunner.tryBlock(OneOnOneLauncher.INSTANCE)
    }

    override fun onNewIntent(intent: Intent?) {}

    /** The toolbar's back or close button (ClickDispatcher2 kind 21): the page closes. */
    fun onCloseClick() = finishActivity()

    override fun onPause() {}

    @Synchronized
    fun processExitRequest(finish: Boolean) {
        // Nothing happens while the activity is finishing or destroyed, or when no exit is
        // pending. Because the method is @Synchronized and clears the flag first, a second call
        // from onStart or onResume does nothing.
        if (isFinishingOrDestroyed() || !needProcessExit) return

        needProcessExit = false

        locked = true
        releaseLock()
    }

    // 1000 opens the image picker, 10001 carries the picker's result
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // releaseLock runs before any request code is checked, so it runs for every result,
        // including unknown codes.
        releaseLock()
        when (requestCode) {
            1000 -> {
                // If the first step is cancelled, an empty list is delivered, so the screen still
                // gets a callback.
                if (resultCode == Activity.RESULT_OK) {
                    IntentBuilder(view.activity)
                    val mimeTypes = MatisseHelper.imageTypes()
                    // Reset the picker settings, then configure single image selection
                    val config = SelectionSpec.getInstance()
                    config.showSingleMediaType = false
                    config.themeId = R.style.Matisse_Zhihu
                    config.countable = false
                    config.captureStrategy = null
                    config.maxImageSelectable = 0
                    config.maxSelectable = 1
                    config.filters = null
                    config.capture = false
                    config.spanCount = 3
                    config.gridExpectedSize = 0
                    config.thumbnailScale = 0.5f
                    config.imageEngine = AddressTracker()
                    config.hasInited = true
                    config.originalMaxSize = Int.MAX_VALUE
                    config.mimeTypeSet = mimeTypes
                    config.mediaTypeExclusive = true
                    config.orientation = -1
                    config.showSingleMediaType = true
                    val filter = SelectionFilter()
                    // filters was set to null above, so this always creates a fresh list that
                    // holds only this one filter.
                    if (config.filters == null) {
                        config.filters = ArrayList()
                    }
                    config.filters!!.add(filter)
                    config.countable = true
                    config.capture = false
                    config.maxSelectable = 1
                    config.countable = false
                    // A pixel size from a dimension resource replaces the 0 assigned earlier.
                    config.gridExpectedSize =
                        activity.hostContext.resources.getDimensionPixelSize(R.dimen.grid_expected_size)
                    config.orientation = 1
                    config.thumbnailScale = 0.85f
                    config.imageEngine = AddressTracker()
                    val context = activity.hostContext
                    val intent = Intent(context, MatisseActivity::class.java)
                    // The picker is started under 10001, so its result comes back into the second
                    // branch.
                    startActivityForResult(intent, 10001)
                } else {
                    view.deliverUris(ArrayList())
                }
            }
            10001 -> {
                val deliverUris = if (resultCode == Activity.RESULT_OK) {
                    // A cancelled picker or a missing extra yields null, which becomes an empty
                    // list below.
                    data?.getParcelableArrayListExtra<Uri>("extra_result_selection")
                } else null

                view.deliverUris(deliverUris ?: ArrayList())
            }
        }
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        view.let {
            // Every received intent wipes the web view's cache, history and form data, so a reused
            // page keeps nothing from an earlier url.
            it.binding.webView.clearCache(true)
            it.binding.webView.clearHistory()
            it.binding.webView.clearFormData()
        }
        intent?.run {
            title = intent.getStringExtra("title")
            url = intent.getStringExtra("url")
            buttonType = intent.getSerializableExtra("buttonType") as? ButtonType ?: ButtonType.BACK
        }
        // For example, a url of "" or "  " finishes the activity and returns, which skips the
        // toolbar setup.
        if (url.isNullOrBlank()) {
            finishActivity()
            return
        }
        // The toolbar text and icon change only when a title was supplied. With a null title, both
        // keep their defaults.
        title?.let { title ->
            view.let {
                it.binding.toolbar.setTitleText(title)
                with(it.binding.toolbar) {
                    val backIcon = when (buttonType) {
                        ButtonType.BACK -> R.drawable.vector_appbar_back_black
                        ButtonType.CLOSE -> R.drawable.vector_appbar_close_black
                    }
                    backImageResource = backIcon
                }
                return@let
            }
        }
        // Clearing the flag keeps later onStart and onResume calls from running processExitRequest
        // for this intent.
        needProcessExit = false
    }

    override fun handleBackPressed() = view.let {
        // This returns true when web history consumed the back press. Returning false leaves the
        // back press to the caller.
        if (it.binding.webView.canGoBack()) {
            it.binding.webView.goBack()
            return@let true
        }

        return@let false
    }

    override fun updateSignInState(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            if (urlLoaded) return

            urlLoaded = true
            url?.let { url ->
                view.let {
                    it.binding.webView.loadUrl(url, NetworkHelper.buildHeaders(
                        WebHeaderType.WEB_WITH_TOKEN))
                }
            }
        } else {
            // A signed-out update closes the page, whether or not the url was already loaded.
            finishActivity()
        }
    }
}

/*
 * Runs a web-based pod editor. An incoming intent must carry an editor URL and a non-empty
 * parcelable sale item list; then the web view is reset and the URL is loaded with token headers,
 * otherwise the activity finishes. Back presses are passed to the page as a script event.
 */
package co.valmetro.weply.screen.pod_editor

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import app.base.BaseActivity2
import co.valmetro.weply.base.BaseExceptionPresenter
import compat.IntentExtraCompat
import app.databinding.WebContentBinding
import app.download.NetworkHelper
import app.download.WebHeaderType
import lanvetro.LanveTroContract
import lanvetro.LanveTroDomain
import app.lanvetro.LanveTroView

/*
* pod 에디터 페이지
*/
class LanveTroPresenter(
    activity: BaseActivity2,
    domainInterface: LanveTroDomain,
) :
    BaseExceptionPresenter<LanveTroView, LanveTroDomain>(activity, domainInterface),
    LanveTroContract {

    /**
     * One list instance is kept. Each accepted intent clears and refills it, so no items from an
     * earlier intent remain.
     */
    val podSaleItems = ArrayList<Parcelable>()

    private var lanveTroUrl: String = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun handleBackPressed(): Boolean {
        ((activity.screenView as LanveTroView).getBinding() as WebContentBinding).webView.loadUrl("javascript:window.dispatchEvent(doEditorHistoryBack)")
        // Returns true every time, whatever the page does with the doEditorHistoryBack event
        // dispatched above.
        return true
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        if (intent != null) {
            val editorUrl = intent.getStringExtra("lanveTroUrl")
            if (editorUrl != null) {
                lanveTroUrl = editorUrl
                // Above SDK level 32 the list is read through IntentExtraCompat; otherwise it is
                // read directly by the key podSaleItemList.
                val _podSaleItems = if (Build.VERSION.SDK_INT > 32) {
                    IntentExtraCompat.getParcelableArrayListExtraCompat(intent)
                } else {
                    intent.getParcelableArrayListExtra<Parcelable>("podSaleItemList")
                }

                if (_podSaleItems != null) {
                    podSaleItems.run {
                        clear()
                        addAll(_podSaleItems)
                    }

                    if (podSaleItems.isNotEmpty()) {
                        ((activity.screenView as LanveTroView).getBinding() as WebContentBinding).run {
                            // Cache, history and form data are wiped before the load, so the
                            // editor page starts without earlier web state.
                            webView.clearCache(true)
                            webView.clearHistory()
                            webView.clearFormData()
                        }

                        ((activity.screenView as LanveTroView).getBinding() as WebContentBinding).run {
                            webView.loadUrl(lanveTroUrl, NetworkHelper.buildHeaders(WebHeaderType.WEB_WITH_TOKEN))
                        }

                        return
                    }
                }
            }
        }

        // Reached for a null intent, a missing URL, a missing list or an empty one; for example, a
        // URL with zero items still closes the screen.
        finishActivity()
    }

    override fun onNewIntent(intent: Intent?) {}
}

/*
 * Answers JavaScript calls from the editor page, which arrive on a WebView background thread,
 * using the view's activity, WebView and presenter. The view's WebViewClient keeps currentUrl
 * updated, and getAuthorization checks it so that a bearer token is returned only while the page
 * shares scheme, host and port with the lanveTroUrl extra.
 */
package app.lanvetro

import android.app.Activity
import android.net.Uri
import android.webkit.JavascriptInterface
import java.util.concurrent.FutureTask
import app.databinding.WebContentBinding
import com.squareup.moshi.Moshi.Builder as JsonBuilder
import app.jsonadapter.DateAdapter
import logging.Logger2
import app.elsalin.ShopCurrencyPrefs as SharedPreferencesFactory
import co.valmetro.weply.entity.PodSaleItemList
import co.valmetro.weply.screen.pod_editor.LanveTroPresenter
import co.evlera.account.external.EvleraAccountClient
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class LanveTroJsBridge(private val view: LanveTroView) {
    /**
     * Written on the UI thread and read on the bridge thread.
     */
    @Volatile
    var currentUrl: String? = null

    private fun isEditorPage(): Boolean {
        val editorUrl = view.activity.intent?.getStringExtra("lanveTroUrl") ?: return false
        val pageUrl = currentUrl ?: return false
        val editor = Uri.parse(editorUrl)
        val page = Uri.parse(pageUrl)
        // Uri.getPort gives -1 when no port is written, so an explicit :443 on one side against an
        // implied port on the other fails the match.
        return editor.host != null &&
            editor.scheme.equals(page.scheme, ignoreCase = true) &&
            editor.host.equals(page.host, ignoreCase = true) &&
            editor.port == page.port
    }

    @JavascriptInterface
    fun getLocalStorage(): String {
        val prefs = SharedPreferencesFactory.prefs
        val data = prefs?.getString("150", null)
        return data ?: ""
    }

    @JavascriptInterface
    fun setLocalStorage(data: String?) {
        val safeData = data ?: ""
        // Null input is stored as an empty string, and when there is no editor nothing is saved.
        SharedPreferencesFactory.prefsEditor?.putString("150", safeData)?.commit()
    }

    @JavascriptInterface
    fun getUserAgent(): String {
        val webView = (view.binding as WebContentBinding).webView
        // WebView settings are read on the UI thread, and this bridge thread blocks on get until
        // that read has run.
        val task = FutureTask<String> { webView.getSettings().getUserAgentString() }
        view.activity.runOnUiThread(task)
        return task.get()
    }

    @JavascriptInterface
    fun goCart() {
        val psf = view.presenter as LanveTroPresenter
        // The OK result is set before finishing so the caller receives it.
        psf.setResultCode(Activity.RESULT_OK)
        psf.finishActivity()
    }

    @JavascriptInterface
    fun getSaleItemList(): String {
        val psf = view.presenter as LanveTroPresenter
        var jsonItemList = ""
        try {
            val builder = JsonBuilder()
            builder.add(DateAdapter()).add(KotlinJsonAdapterFactory())
            // Only PodSaleItem entries are serialized, and on any exception the page gets an empty
            // string.
            jsonItemList = builder.build().adapter(PodSaleItemList::class.java)
                .toJson(PodSaleItemList(psf.podSaleItems.filterIsInstance<PodSaleItemList.PodSaleItem>()))
        } catch (e: Exception) {
            Logger2.reportError()
            jsonItemList = ""
        }
        return jsonItemList
    }

    @JavascriptInterface
    fun closeEditor() {
        view.activity
            .finish()
    }

    @JavascriptInterface
    fun getAuthorization(): String? {
        if (!isEditorPage()) {
            return null
        }
        val evleraToken = EvleraAccountClient.getEvleraToken()
        val accessToken = evleraToken?.accessToken
        return if (accessToken != null) {
            "bearer " + accessToken
        } else {
            null
        }
    }
}

/*
 * Exposes app values to JavaScript running in a WebView. Each method marked @JavascriptInterface
 * can be called by name from the page once this object is added to the WebView.
 */
package app.web.bridge

import android.webkit.JavascriptInterface
import app.artist.ActivityDialogHelper
import app.artist.ActivityFactory
import app.config.AppConfig
import co.evlera.account.external.EvleraAccountClient

open class JsBridge(val view: ActivityFactory) {

    @JavascriptInterface
    fun getAuthorization(): String? = EvleraAccountClient.getEvleraToken()?.accessToken?.let { "bearer $it" }

    @JavascriptInterface
    fun getArtistId(): Long = AppConfig.artist.id

    @JavascriptInterface
    fun getCurrencyCode(): String = AppConfig.currency.name

    @JavascriptInterface
    fun getLanguageCode(): String = AppConfig.language.code

    @JavascriptInterface
    fun getShop(): String = AppConfig.artistShop.shopType?.name ?: ""

    @JavascriptInterface
    fun toast(message: String) {
        (view as ActivityDialogHelper).showToast(0, message)
    }
}

/*
 * Opens a URL in a Custom Tab from a short-lived activity and reports back through a listener held
 * in the companion object. newInstance stores the listener and builds the launch Intent; onCreate
 * then launches the tab. When the tab returns a result the listener gets onFinish, and when no
 * activity can handle the intent it gets onError; the activity finishes in both cases. The
 * listener is cleared after one callback or on onDestroy.
 */
package co.evlera.account.ui.bridge

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.appcompat.app.AppCompatActivity

internal class CustomTabBridgeActivity : AppCompatActivity() {

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val customTabLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            listener?.onFinish()
            listener = null
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val urlString = intent.getStringExtra("url") ?: ""
        // The URL is parsed exactly as it was passed in.
        val url = Uri.parse(urlString)
        try {
            CustomTabsIntent.Builder()
                .setUrlBarHidingEnabled(true)
                .build()
                .intent
                .apply {
                    // BROWSABLE restricts resolution to activities that accept links opened from a
                    // browser.
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    data = url
                }
                .run(customTabLauncher::launch)
        } catch (e: ActivityNotFoundException) {
            listener?.onError(IllegalStateException(ERROR_MESSAGE))
            listener = null
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    companion object {

        private var listener: Listener? = null

        private const val ERROR_MESSAGE =
            "Sorry, your device does not support CustomTabs. Please consider installing Chrome browser or using your default browser to open this link"

        @JvmStatic
        fun newInstance(context: Context, url: String, listener: Listener): Intent {
            // The listener is shared by every instance, so this must run before the activity
            // starts, and a later call replaces the listener for any bridge still open.
            Companion.listener = listener
            return Intent(context, CustomTabBridgeActivity::class.java)
                .putExtra("url", url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    interface Listener {
        fun onFinish()
        fun onError(exception: Exception)
    }
}

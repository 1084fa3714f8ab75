package webview

import android.content.Context
import android.view.View
import app.base.ActivityViewBase
import app.base.BaseActivity2
import app.databinding.WebViewBaseBinding
import co.valmetro.weply.R

/**
 * The maintenance screen: the server's maintenance page in a web view, or, when the page can't
 * be loaded, the message the screen was opened with.
 */
class MaintenanceView(activity: BaseActivity2) : ActivityViewBase(activity) {

    override fun bindContext(context: Context) {
        inflateContent(R.layout.activity_maintenance_data)
        val binding = binding as WebViewBaseBinding
        binding.textView.visibility = View.GONE
        binding.webView.webViewClient = MaintenanceWebClient(this)
    }

    fun loadUrl(url: String) {
        (binding as WebViewBaseBinding).webView.loadUrl(url)
    }

    fun showError(message: String) {
        val binding = binding as WebViewBaseBinding
        binding.webView.visibility = View.GONE
        binding.textView.text = message
        binding.textView.visibility = View.VISIBLE
    }
}

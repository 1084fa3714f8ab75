/*
 * Runs as the success or error callback of a link request, with the mode picking one of six
 * actions. The terms and privacy success modes treat the value as a base URL and append a fixed
 * page path. They then start the web activity for result with request code 10000. The open-source
 * success mode ignores the value and builds its own intent for a bundled asset page. Each error
 * mode casts the value to Throwable and passes it to the presenter's handleError.
 */
package app.terms

import android.content.Intent
import android.net.Uri
import app.billing.register.WebIntents
import app.support.LambdaBase
import app.webview.WebActivityKey
import co.valmetro.weply.screen.common.web.WebActivity
import co.valmetro.weply.screen.more.terms.TermsNPolicyPresenter
import text.StringUtils

class TermsLinkAction(val presenter: TermsNPolicyPresenter, val mode: Int) : LambdaBase(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            TERMS_LINK_CLICK_ACTION -> {
                // The cast throws if the success value is not a String, so this mode must be
                // paired only with a success callback.
                val url = StringUtils.concat(p1 as String, "static/terms/agreement")
                presenter.startActivityForResult(
                    WebIntents.newIntent(
                        presenter.activity.hostContext,
                        title = "",
                        url = url,
                        buttonType = WebActivityKey.CLOSE,
                    ), 10000
                )
            }

            TERMS_LINK_ERROR_ACTION -> {
                presenter.handleError(p1 as Throwable)
            }

            PRIVACY_LINK_CLICK_ACTION -> {
                // This builds the same intent as the terms branch with a different page path, and
                // it uses the same request code 10000, so the result does not tell which page was
                // opened.
                val url = StringUtils.concat(p1 as String, "static/terms/privacy")
                presenter.startActivityForResult(
                    WebIntents.newIntent(
                        presenter.activity.hostContext,
                        title = "",
                        url = url,
                        buttonType = WebActivityKey.CLOSE,
                    ), 10000
                )
            }

            PRIVACY_LINK_ERROR_ACTION -> {
                presenter.handleError(p1 as Throwable)
            }

            OPEN_SOURCE_LICENSES_LINK_CLICK_ACTION -> {
                val context = presenter.activity.hostContext
                val url = "file:///android_asset/open_source_license.html"
                val buttonType = WebActivityKey.CLOSE
                // The button type is also written to the static WebActivity.transitionType, which
                // is shared state and not part of this intent.
                WebActivity.transitionType = buttonType
                // A "toolbar=N" query parameter turns off history back navigation.
                val queryParameter = Uri.parse(url).getQueryParameter("toolbar")
                // The asset URL carries no query, so getQueryParameter returns null and
                // disableHistoryBack comes out false.
                val disableHistoryBack = queryParameter?.equals("N", ignoreCase = true) ?: false
                // These extras are set by hand rather than through WebIntents.newIntent, and their
                // key names must match those WebActivity reads.
                val intent = Intent(context, WebActivity::class.java).putExtra("title", "")
                    .putExtra("url", url)
                    .putExtra("buttonType", buttonType)
                    .putExtra("longKeyEnabled", false)
                    .putExtra("externaBrowserEnabled", true)
                    .putExtra("disableHistoryBack", disableHistoryBack)
                    .putExtra("useOverviewMode", false)
                presenter.startActivityForResult(intent, 10000)
            }

            OPEN_SOURCE_LICENSES_LINK_ERROR_ACTION -> {
                presenter.handleError(p1 as Throwable)
            }
        }
        // Every mode returns Unit, including an unmatched one that does nothing.
        return Unit
    }

    companion object {
        const val TERMS_LINK_CLICK_ACTION = 4
        const val TERMS_LINK_ERROR_ACTION = 5
        const val PRIVACY_LINK_CLICK_ACTION = 2
        const val PRIVACY_LINK_ERROR_ACTION = 3
        const val OPEN_SOURCE_LICENSES_LINK_CLICK_ACTION = 0
        const val OPEN_SOURCE_LICENSES_LINK_ERROR_ACTION = 1
    }
}

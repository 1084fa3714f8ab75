/*
 * Handles WebView download requests by storing the URL and MIME type on the owning page's
 * WebPresenter, then either loading the pending URL directly on Android R and above or first
 * launching a write-storage permission screen with request code 10000.
 */
package app.webview

import android.webkit.DownloadListener
import app.permission.PermissionType
import co.valmetro.weply.screen.common.web.WebPresenter

class DownloadStartListener(private val owner: WebPageView) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        val presenter = owner.getPresenter() as WebPresenter
        url!!
        // While the presenter is locked the request is dropped, leaving dataUrl and mimeType as
        // they were.
        if (presenter.isLocked()) return
        presenter.dataUrl = url
        presenter.mimeType = mimeType

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            presenter.loadPendingUrl()
        } else {
            presenter.startActivityForResult(
                app.worker.ActivityArgs.createIntent(
                    presenter.activity.hostContext,
                    PermissionType.WRITE_EXTERNAL_STORAGE
                ), 10000
            )
        }
    }
}

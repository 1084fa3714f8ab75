/*
 * Turns a picked content URI into an upload Single and sends upload failures to the fragment
 * presenter's error handling. On Android Q and later it opens the URI as a stream through the
 * content resolver, taking the file name from the resolved path and the media type from the
 * resolver. Older versions upload directly from the resolved file path.
 */
package dradezo

import android.net.Uri
import android.os.Build
import app.util.StreamCloser
import io.reactivex.Single
import root.detect.EventLiveData
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.screen.my.orders.exchange_order.state3.ExchangeOrderState3FragmentPresenter
import java.io.File
import java.io.FileNotFoundException
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class ExchangeUriUploader(private val presenter: ExchangeOrderState3FragmentPresenter) : (Uri) -> Single<*> {

    override fun invoke(uri: Uri): Single<*> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = presenter.activity.contentResolver

            // Throws at once, instead of returning a failed Single, when the resolver gives no
            // stream.
            val fileStream = contentResolver.openInputStream(uri)
                ?: throw FileNotFoundException("Resource does not exist: $uri")
            val file = File(StreamCloser.getPath(presenter.activity, uri))
            val fileName = file.name
            // A missing or unparsable MIME type leaves the media type null.
            val mediaType = contentResolver.getType(uri)?.toMediaTypeOrNull()

            EventLiveData.fromStream(fileStream, fileName, mediaType)
        } else {
            EventLiveData.fromPath(StreamCloser.getPath(presenter.activity, uri))
        }
    }
}

class ExchangeUploadErrorHandler(private val presenter: ExchangeOrderState3FragmentPresenter) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        BaseExceptionFragmentPresenter.handleError(presenter, e)
    }
}

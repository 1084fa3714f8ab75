/*
 * Depending on variant, either turns a picked content Uri into a Single built by EventLiveData or
 * passes an error to the presenter. With variant 0, API 29 and later read the Uri through the
 * content resolver as a stream, with a file name and MIME type. Earlier levels use a file path
 * resolved by StreamCloser. Any other variant expects a Throwable and forwards it to
 * BaseExceptionFragmentPresenter.handleError.
 */
package app.returnorder

import android.net.Uri
import android.os.Build
import app.support.LambdaBase
import app.util.StreamCloser
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.screen.my.orders.return_order.state3.ReturnOrderState3FragmentPresenter
import io.reactivex.Single
import java.io.File
import java.io.FileNotFoundException
import root.detect.EventLiveData
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class UriUploadFunction(
    @JvmField val presenter: ReturnOrderState3FragmentPresenter,
    @JvmField val variant: Int
) : LambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val uri = p1 as Uri
                val result: Single<*>
                // At API 29 and above the content is streamed from the resolver. Lower levels pass
                // only a file path.
                if (Build.VERSION.SDK_INT >= 29) {
                    val resolver = presenter.requireContext().contentResolver
                    // A null stream is turned into FileNotFoundException, which leaves invoke and
                    // reaches the caller.
                    val inputStream = resolver.openInputStream(uri)
                        ?: throw FileNotFoundException("Resource does not exist: $uri")
                    // The name is the last segment of the resolved path. For example, a path
                    // ending in /img/a.jpg gives a.jpg.
                    val baseName = File(StreamCloser.getPath(presenter.requireContext(), uri)).name
                    val type = resolver.getType(uri)
                    // A missing or unparsable MIME type gives a null media type rather than an
                    // exception.
                    val mediaType: MediaType? = if (type != null) type.toMediaTypeOrNull() else null
                    val domain = presenter.domainInterface as ReturnRefundContract
                    val dataSource = domain as ReturnRefundDataSource
                    // Fails fast when the file helper is missing
                    dataSource.fileHelper.javaClass
                    result = EventLiveData.fromStream(inputStream, baseName!!, mediaType)
                } else {
                    val domain = presenter.domainInterface as ReturnRefundContract
                    val path: String = StreamCloser.getPath(presenter.requireContext(), uri)
                    val dataSource = domain as ReturnRefundDataSource
                    dataSource.fileHelper.javaClass
                    result = EventLiveData.fromPath(path)
                }
                return result
            }
            else -> {
                // Overload resolution picks invoke(Throwable), so this is not a recursive call. A
                // non-Throwable argument throws ClassCastException.
                invoke(p1 as Throwable)
                return Unit
            }
        }
    }

    fun invoke(throwable: Throwable) {
        BaseExceptionFragmentPresenter.handleError(presenter, throwable)
    }
}

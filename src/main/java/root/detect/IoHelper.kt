package root.detect

import android.content.DialogInterface
import app.artist.ArtistShopCallback
import app.base.FragmentBinder
import app.common.AppHelpers
import app.dialog.DialogButtonListener
import app.dialog.SelectionCallback
import applog.AppLogger
import java.io.Closeable

/**
 * Static helpers for streams, and the dialog helpers of fragment screens: each shows the
 * AppHelpers dialog of the same kind on the fragment's activity.
 */
object IoHelper {
    /** Closes closeable, if any; a failure to close is logged under owner and dropped. */
    @JvmStatic
    fun closeQuietly(owner: Class<*>, closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            AppLogger.error(owner, e)
        }
    }

    private fun helperOf(view: ArtistShopCallback) = (view as FragmentBinder).activity.getBindingView()

    @JvmStatic
    fun showMessage(view: ArtistShopCallback, content: String, positive: String) =
        AppHelpers.showSimpleDialog(helperOf(view), null, content, positive)

    @JvmStatic
    fun showDialog(view: ArtistShopCallback, content: String, positive: String,
                   positiveListener: DialogButtonListener, negative: String) =
        AppHelpers.showConfirmationDialog(helperOf(view), null, content, positive, positiveListener, negative)

    @JvmStatic
    fun showSelectionDialog(view: ArtistShopCallback, title: String?, content: List<String>, defaultIndex: Int,
                            positive: String, callback: SelectionCallback, negative: String,
                            dismissListener: DialogInterface.OnDismissListener?) =
        AppHelpers.showSingleChoiceDialog(helperOf(view), title, content, defaultIndex, positive, callback, negative,
            dismissListener = dismissListener)

    /** showSelectionDialog with the default-argument mask of a compiled call as its last argument. */
    @JvmStatic
    fun showListDialog(view: ArtistShopCallback, title: String?, content: List<String>, defaultIndex: Int,
                       positive: String, callback: SelectionCallback, negative: String,
                       dismissListener: DialogInterface.OnDismissListener?, @Suppress("UNUSED_PARAMETER") mask: Int) =
        showSelectionDialog(view, title, content, defaultIndex, positive, callback, negative, dismissListener)
}

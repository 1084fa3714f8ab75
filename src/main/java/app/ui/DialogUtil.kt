package app.ui

import android.content.DialogInterface
import app.artist.ArtistShopCallback
import app.base.FragmentBinder
import app.common.AppHelpers
import app.dialog.DialogButtonListener

/**
 * The dialogs of fragment screens under the names the cart calls: each shows the AppHelpers dialog
 * of the same kind on the fragment's activity. The last argument is the default-argument mask of a
 * compiled call; the values passed are used as given.
 */
object DialogUtil {
    private fun helperOf(view: ArtistShopCallback) = (view as FragmentBinder).activity.getBindingView()

    @JvmStatic
    fun showConfirmDialog(
        view: ArtistShopCallback, content: String, positive: String, positiveListener: DialogButtonListener,
        negative: String, negativeListener: DialogButtonListener?, dismissListener: DialogInterface.OnDismissListener?,
        cancelListener: DialogInterface.OnCancelListener?, @Suppress("UNUSED_PARAMETER") mask: Int,
    ) = AppHelpers.showConfirmationDialog(
        helperOf(view), null, content, positive, positiveListener, negative, negativeListener,
        cancelListener, dismissListener, true
    )

    @JvmStatic
    fun showAlertDialog(
        view: ArtistShopCallback, content: String, positive: String, dismissListener: DialogInterface.OnDismissListener?,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) = AppHelpers.showSimpleDialog(helperOf(view), null, content, positive, null, dismissListener)
}

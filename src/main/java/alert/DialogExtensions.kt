package alert

import android.content.DialogInterface
import app.artist.ActivityFactory
import app.common.AppHelpers
import app.dialog.DialogButtonListener

/**
 * The app's dialog helpers (AppHelpers) under the names and argument order the artist-shop
 * change uses; [defaults] is the caller's mask of the arguments it left at their default.
 */
object DialogExtensions {
    @JvmStatic
    fun showConfirmDialog(
        view: ActivityFactory, content: String, positive: String, positiveListener: DialogButtonListener,
        negative: String, negativeListener: DialogButtonListener?, cancelListener: DialogInterface.OnCancelListener?,
        dismissListener: DialogInterface.OnDismissListener?, defaults: Int,
    ) = AppHelpers.showConfirmationDialog(
        view, content = content, positive = positive, positiveClickListener = positiveListener, negative = negative,
        negativeListener = negativeListener, cancelListener = cancelListener, dismissListener = dismissListener,
    )

    @JvmStatic
    fun showMessageDialog(view: ActivityFactory, content: String, positive: String, dismissListener: DialogInterface.OnDismissListener?, defaults: Int) =
        AppHelpers.showSimpleDialog(view, content = content, positive = positive, dismissListener = dismissListener)
}

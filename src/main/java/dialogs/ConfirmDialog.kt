package dialogs

import android.content.DialogInterface
import app.artist.ActivityFactory
import app.common.AppHelpers
import app.dialog.DialogButtonListener

/** A two-button confirmation over this screen's view (AppHelpers.showConfirmationDialog with no title). */
fun ActivityFactory.showConfirmDialog(
    message: String,
    okButtonText: String,
    okButtonListener: DialogButtonListener,
    closeButtonText: String,
    closeButtonListener: DialogButtonListener?,
    negativeButtonListener: DialogInterface.OnCancelListener?,
    hideCloseButton: Boolean,
) = AppHelpers.showConfirmationDialog(this, null, message, okButtonText, okButtonListener, closeButtonText,
    closeButtonListener, negativeButtonListener, null, hideCloseButton)

package dialog

import android.content.DialogInterface
import android.os.Bundle
import app.artist.ActivityDialogHelper
import app.artist.ActivityFactory
import app.common.AppHelpers
import app.dialog.VerticalButtonDialogFragment
import crash.CrashReporter

/**
 * The two-button dialog with the screens' own callbacks: primary and secondary buttons, and the
 * dialog's dismissal. As AppHelpers.showDualButtonDialog, a dialog without a title or content, or
 * without both button texts, is not shown and is recorded with [format].
 */
fun ActivityFactory.showDualButtonDialog(
    format: String? = null,
    title: String? = null,
    content: CharSequence? = null,
    primaryButtonText: String,
    secondaryButtonText: String,
    onPrimaryButtonClick: (() -> Unit)? = null,
    onSecondaryButtonClick: (() -> Unit)? = null,
    onDismissListener: (() -> Unit)? = null,
) {
    this as ActivityDialogHelper
    if ((title.isNullOrBlank() && content.isNullOrBlank()) || primaryButtonText.isBlank() || secondaryButtonText.isBlank()) {
        CrashReporter.getInstance().apply {
            if (!format.isNullOrBlank()) log(format)
            log("title=$title, message=$content, positiveButtonText=$primaryButtonText, negativeButtonText=$secondaryButtonText")
            recordException(IllegalArgumentException())
        }
        return
    }
    VerticalButtonDialogFragment().apply {
        arguments = Bundle().apply {
            putCharSequence("title", title)
            putCharSequence("description", content)
            putString("positiveButtonText", primaryButtonText)
            putString("negativeButtonText", secondaryButtonText)
        }
        positiveListener = onPrimaryButtonClick?.let { click -> android.view.View.OnClickListener { click() } }
        negativeListener = onSecondaryButtonClick?.let { click -> android.view.View.OnClickListener { click() } }
        dismissListener = onDismissListener?.let { dismiss -> DialogInterface.OnDismissListener { dismiss() } }
        try {
            show(fragmentActivity.supportFragmentManager, null)
        } catch (e: Exception) {
        }
    }
}

/** The one-message dialog: [positiveButtonText] runs [onPositive], [negativeButtonText] only closes it. */
fun ActivityFactory.showAlertDialog(
    message: String,
    positiveButtonText: String?,
    onPositive: (() -> Unit)?,
    negativeButtonText: String?,
    cancelable: Boolean,
) = AppHelpers.showAlertDialog(this, message, positiveButtonText, onPositive?.let { run -> { _: DialogInterface -> run() } }, negativeButtonText, cancelable)

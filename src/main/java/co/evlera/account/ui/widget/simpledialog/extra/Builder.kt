/*
 * Holds the options of a SimpleDialog as public mutable fields. The setter methods return the same
 * builder so calls can chain, and show() passes the builder to a new SimpleDialog and shows it.
 * Fields without a setter here are assigned directly.
 */
package co.evlera.account.ui.widget.simpledialog.extra

import android.content.Context
import android.content.DialogInterface
import android.view.View
import co.evlera.account.ui.widget.simpledialog.SimpleDialog

/** Settings of a SimpleDialog, filled in a chain and read once when the dialog is built. */
class Builder(val context: Context) {
    var titleText: String? = null
    var isTitleBold: Boolean = false
    var titleTextColor: Long? = null
    var contentText: String? = null
    var contentPaddingLeft: Int? = null
    var customView: View? = null
    var confirmText: String? = null
    var confirmTextColor: Int = 0
    var confirmTextColorString: String? = null
    var confirmTextSize: Int? = null
    var isConfirmTextBold: Boolean = false
    var isConfirmEnabled: Boolean = true
    var cancelText: String? = null
    var cancelTextColor: Int = 0
    var cancelTextColorString: String? = null
    var cancelTextSize: Int? = null
    var isCancelTextBold: Boolean = false
    var isNoneButton: Boolean = false
    var cancelable: Boolean = true
    var tag: Any? = null
    /**
     * This listener and onCancelListener are the dialog's own button callbacks; cancelListener and
     * dismissListener are the platform DialogInterface callbacks.
     */
    var onConfirmListener: SimpleDialog.OnButtonClickListener? = null
    var onCancelListener: SimpleDialog.OnButtonClickListener? = null
    var cancelListener: DialogInterface.OnCancelListener? = null
    var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Each setter uses apply, so it returns this builder; a null clears the option again.
     */
    fun setTitle(title: String?) = apply { titleText = title }

    fun setContent(content: String?) = apply { contentText = content }

    fun setCustomView(view: View?) = apply { customView = view }

    fun setBtnConfirmText(text: String?) = apply { confirmText = text }

    fun setBtnCancelText(text: String?) = apply { cancelText = text }

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun onConfirm(listener: SimpleDialog.OnButtonClickListener?) = apply { onConfirmListener = listener }

    fun onCancel(listener: SimpleDialog.OnButtonClickListener?) = apply { onCancelListener = listener }

    /**
     * Each call makes and shows a new dialog from the current settings, so calling it twice gives
     * two dialogs.
     */
    fun show(): SimpleDialog = SimpleDialog(this).apply { show() }
}

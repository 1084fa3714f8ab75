package dialogbuilder

import android.app.Activity
import android.content.DialogInterface
import app.dialog.DialogClickListener2
import app.dialog.SelectionCallback
import selection.RadioSelection

/**
 * What a SimpleListDialog shows, filled by its caller and read once when the dialog is built. A
 * non-null items list makes the dialog a radio list whose confirm button reports the checked row
 * to confirmCallback.
 */
class AlertDialogBuilder(val activity: Activity) {
    var title: String? = null
    var content: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    var positiveListener: DialogClickListener2? = null
    var negativeListener: DialogClickListener2? = null
    var actionListener: DialogClickListener2? = null
    var items: ArrayList<RadioSelection>? = null
    var selectedIndex = 0
    var confirmCallback: SelectionCallback? = null
    var cancelable = true
    var canceledOnTouchOutside = true
    var dismissListener: DialogInterface.OnDismissListener? = null
    var cancelListener: DialogInterface.OnCancelListener? = null

    // The names the callers use for the same settings.
    var message by this::content
    var positiveButtonText by this::positiveText
    var negativeButtonText by this::negativeText
    var positiveAction by this::positiveListener
    var negativeAction by this::negativeListener
    var radioItems by this::items
    var selectionCallback by this::confirmCallback
    var cancelableOnTouchOutside by this::canceledOnTouchOutside

    @JvmName("positiveText")
    fun setPositiveText(text: String?) { positiveText = text }

    fun setPositiveButton(text: String?) { positiveText = text }

    @JvmName("positiveButtonText")
    fun setPositiveButtonText(text: String?) { positiveText = text }
}

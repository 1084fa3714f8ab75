package dialogbuilder

import android.app.Activity
import android.content.DialogInterface
import app.dialog.DialogParams

/** What a ConfirmDialogFragment shows: its parcelled params and the listeners given beside them. */
class DialogBuilder {
    var activity: Activity? = null
    lateinit var params: DialogParams
    var positiveListener: ((DialogInterface) -> Unit)? = null
    var negativeListener: ((DialogInterface) -> Unit)? = null
    var cancelListener: DialogInterface.OnCancelListener? = null
    var dismissListener: DialogInterface.OnDismissListener? = null
}

package app.ui

import android.content.DialogInterface
import app.base.BaseActivity2
import app.common.AppHelpers
import app.dialog.DialogButtonListener
import app.dialog.SelectionCallback

/** AppHelpers.showSingleChoiceDialog on [activity]'s view, as screens call it with their activity. */
fun showSingleChoiceDialog(
    activity: BaseActivity2, title: String?, content: List<String>, defaultIndex: Int, positive: String,
    selectionCallback: SelectionCallback, negative: String, negativeListener: DialogButtonListener?,
    cancelListener: DialogInterface.OnCancelListener? = null,
) = AppHelpers.showSingleChoiceDialog(
    activity.getBindingView(), title, content, defaultIndex, positive, selectionCallback, negative,
    negativeListener, cancelListener
)

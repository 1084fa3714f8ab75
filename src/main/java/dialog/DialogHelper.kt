package dialog

import android.content.DialogInterface
import app.base.BaseActivity2
import app.common.AppHelpers
import app.dialog.DialogButtonListener
import app.dialog.SelectionCallback

/** The single-choice dialog as the order screens open it on their activity; [mask] names the arguments left at their defaults. */
object DialogHelper {
    @JvmStatic
    fun showSelectDialog(
        activity: BaseActivity2, title: String?, content: List<String>, defaultIndex: Int, positive: String,
        selectionCallback: SelectionCallback, negative: String, negativeListener: DialogButtonListener?,
        cancelListener: DialogInterface.OnCancelListener?, dismissListener: DialogInterface.OnDismissListener?,
        cancelable: Boolean, mask: Int
    ) = AppHelpers.showSingleChoiceDialog(
        activity.getBindingView(), title, content, defaultIndex, positive, selectionCallback, negative,
        negativeListener, cancelListener, dismissListener, cancelable
    )

    /** The message dialog with a positive and a negative button, as the checkout asks before unlinking PayPal. */
    @JvmStatic
    fun showMessageDialog(
        activity: BaseActivity2, title: String?, content: String, positive: String,
        positiveListener: DialogButtonListener, negative: String, negativeListener: DialogButtonListener?,
        cancelListener: DialogInterface.OnCancelListener?, dismissListener: DialogInterface.OnDismissListener?,
        cancelable: Boolean, mask: Int
    ) = AppHelpers.showDialog(
        activity.getBindingView(), title, content, positive, positiveListener, negative, negativeListener,
        cancelListener, dismissListener, cancelable, mask
    )
}

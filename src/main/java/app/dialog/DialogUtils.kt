package app.dialog

import android.content.DialogInterface
import android.app.Dialog
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import app.base.ActivityViewBase
import app.base.BaseActivity2
import app.common.AppHelpers

/** The dialog helpers as screens call them with their activity rather than its view. */
object DialogUtils {
    /** AppHelpers.showConfirmationDialog on activity's view; the last argument is a compiled call's default-argument mask. */
    @JvmStatic
    fun showDialog(activity: BaseActivity2, title: String?, content: String, positive: String,
                   positiveClickListener: DialogButtonListener, negative: String, negativeListener: DialogButtonListener?,
                   cancelListener: DialogInterface.OnCancelListener?, dismissListener: DialogInterface.OnDismissListener?,
                   cancelable: Boolean, mask: Int) =
        AppHelpers.showConfirmationDialog(activity.getBindingView(), title, content, positive, positiveClickListener,
            negative, negativeListener, cancelListener, dismissListener, cancelable, mask)

    /** Shows [view] alone in a dialog over [screen], at most [maxHeight] pixels high. */
    @JvmStatic
    fun showViewDialog(screen: ActivityViewBase, view: View, maxHeight: Int): Dialog = screen.createDialog(view, WRAP_CONTENT).apply {
        view.measure(0, 0)
        if (view.measuredHeight > maxHeight) window?.setLayout(WRAP_CONTENT, maxHeight)
    }
}

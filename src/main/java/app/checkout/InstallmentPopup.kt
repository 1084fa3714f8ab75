/*
 * Installment-choice dropdown whose sizes are converted from dp once at construction. The
 * ListPopupWindow is built on first access to popupWindow. It uses the shared adapter and a kind 0
 * PopupItemClickListener, which reports picks to selectionListener.
 */
package app.checkout

import android.content.Context
import android.widget.ListPopupWindow
import app.util.DisplayUtils

class InstallmentPopup(val context: Context) {
    var selectionListener: InstallmentSelectionListener? = null
    val width: Int
    val height: Int
    val adapter: InstallmentAdapter
    val popupWindow: Lazy<ListPopupWindow>

    init {
        this.width = DisplayUtils.dpToPx(context, 275f)
        this.height = DisplayUtils.dpToPx(context, 50f)
        this.adapter = InstallmentAdapter(context)
        // Nothing is created until the popup is first used. The click listener reads adapter and
        // selectionListener from this instance at click time.
        this.popupWindow = lazy {
            ListPopupWindow(context).apply {
                width = this@InstallmentPopup.width
                setAdapter(this@InstallmentPopup.adapter)
                setOnItemClickListener(PopupItemClickListener(this@InstallmentPopup, 0))
            }
        }
    }
}

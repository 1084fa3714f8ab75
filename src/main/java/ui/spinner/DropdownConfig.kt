/*
 * Groups a dropdown's context, content width, pixel sizes, adapter and popup window; the popup is
 * built on first use with this config's adapter and click handling.
 */
package ui.spinner

import android.content.Context
import android.widget.ListPopupWindow
import app.checkout.PopupItemClickListener
import app.util.DisplayUtils

class DropdownConfig(val context: Context, val contentWidth: Int) {
    val itemHeight = DisplayUtils.dpToPx(context, 50f)
    val maxHeight = DisplayUtils.dpToPx(context, 275f)
    val padding = DisplayUtils.getScreenWidth(context)
    val adapter = DropdownAdapter(this)

    /**
     * A Lazy object, not a delegate: callers read popupWindow.value.
     */
    val popupWindow = lazy {
        ListPopupWindow(context).apply {
            setContentWidth(contentWidth)
            setOnItemClickListener(PopupItemClickListener(this@DropdownConfig, 1))
            setAdapter(adapter)
        }
    }

    lateinit var popup: PopupListener
}

package ui.spinner

import android.content.Context
import android.widget.ListPopupWindow
import app.util.DisplayUtils

class DropdownConfig(val context: Context, val itemCount: Int) {
    val itemWidth = DisplayUtils.dpToPx(context, 50f)
    val itemHeight = DisplayUtils.dpToPx(context, 275f)
    val padding = DisplayUtils.getScreenWidth(context)
    val adapter = DropdownAdapter(this)

    /**
     * The popup is built on the first read of popupWindow.value, not when the config is created.
     */
    val popupWindow = lazy {
        ListPopupWindow(context).apply {
            setAdapter(adapter)
        }
    }

    /**
     * This must be assigned before its first read.
     */
    lateinit var popup: PopupListener
}

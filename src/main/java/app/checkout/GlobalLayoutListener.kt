package app.checkout

import android.view.View
import android.view.ViewTreeObserver
import ui.spinner.DropdownConfig

/** Kind 1: once the shipping memo field is laid out, its dropdown takes the field's width. */
class GlobalLayoutListener(val kind: Int, val view: View, val config: DropdownConfig) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        config.popupWindow.value.width = view.width
    }
}

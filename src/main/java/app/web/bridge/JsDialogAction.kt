/*
 * Maps a dialog button index to the outcome of a JavaScript dialog. Index 2 and any index outside
 * 0–4 cancel, and the rest confirm. A null result makes each click do nothing.
 */
package app.web.bridge

import android.webkit.JsResult
import app.dialog.DialogClickListener2
import app.dialog.DialogWrapper

class JsDialogAction(val result: JsResult?, val index: Int) : DialogClickListener2 {

    override fun onClick(dialog: DialogWrapper) {
        when(index) {
            0 -> result?.confirm()
            1 -> result?.confirm()
            2 -> result?.cancel()
            3 -> result?.confirm()
            4 -> result?.confirm()
            else -> result?.cancel()
        }
    }
}

/*
 * Dialog button action that runs block on each click, ignoring the dialog and mode.
 */
package app.artist

import app.dialog.DialogClickListener2
import app.dialog.SimpleListDialog

class InvokeBlockDialogAction(val block: () -> Unit, val mode: Int) : DialogClickListener2 {

    override fun onDialogAction(dialog: SimpleListDialog) {
        block()
    }
}

/*
 * Runs the stored block whenever the dialog is cancelled, whatever the mode.
 */
package app.artist

import android.content.DialogInterface

class CancelBlockListener(val block: () -> Unit, val mode: Int) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        block()
    }
}

package app.dialog

import android.content.DialogInterface

/**
 * A button of a SimpleListDialog. Implementers override one of the forms; each form hands on to
 * the next, so the dialog may call any of them.
 */
interface DialogClickListener2 : DialogInterface.OnClickListener {
    fun onAction(dialog: SimpleListDialog) = onClick(dialog)

    fun onClick(dialog: SimpleListDialog) = onDialogAction(dialog)

    fun onDialogAction(dialog: SimpleListDialog) = onConfirm(dialog)

    fun onConfirm(dialog: SimpleListDialog) = onClick(dialog as DialogInterface)

    fun onClick(dialog: DialogInterface) {}

    override fun onClick(dialog: DialogInterface?, which: Int) = onClick(dialog as SimpleListDialog)
}

typealias DialogButtonListener = DialogClickListener2

package app.dialog

import android.content.DialogInterface
import selection.RadioSelection

/**
 * The confirm button of a SimpleListDialog radio list: it gets the checked row and its position.
 * Implementers override onSelected or onItemSelected.
 */
interface SelectionCallback : DialogInterface.OnClickListener {
    fun onConfirmWithSelection(dialog: SimpleListDialog, selectedItems: List<RadioSelection>) {
        // No checked row: nothing is reported.
        val item = selectedItems.firstOrNull() ?: return
        onSelected(dialog, item, dialog.builder.items!!.indexOf(item))
    }

    fun onSelected(dialog: SimpleListDialog, item: RadioSelection, position: Int) = onItemSelected(dialog, item, position)

    fun onItemSelected(dialog: SimpleListDialog, selectedItem: RadioSelection, position: Int) {}

    override fun onClick(dialog: DialogInterface?, which: Int) {}
}

package app.billing.register

import android.content.DialogInterface
import app.dialog.DialogButtonListener
import app.dialog.SimpleListDialog
import co.valmetro.base.BasePresenter

/**
 * A dialog of [presenter]'s screen was cancelled or answered no: the screen is unlocked again
 * (kind 2 the address delete dialog, 4 the artist filter).
 */
class PresenterDialogListener(val presenter: BasePresenter, val kind: Int) : DialogButtonListener, DialogInterface.OnCancelListener {
    override fun onConfirm(dialog: SimpleListDialog) {
        presenter.releaseLock()
    }

    override fun onCancel(dialog: DialogInterface?) {
        presenter.releaseLock()
    }
}

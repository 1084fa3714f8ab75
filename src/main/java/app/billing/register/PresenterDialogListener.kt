package app.billing.register

import android.content.DialogInterface
import app.dialog.DialogButtonListener
import app.dialog.SimpleListDialog
import co.valmetro.base.BaseFragmentPresenter
import co.valmetro.base.BasePresenter

/**
 * A dialog of [presenter]'s screen was cancelled or answered no: the screen is unlocked again
 * (kind 2 the address delete dialog, a BasePresenter; 4 the NX activities' artist filter, a fragment presenter).
 */
class PresenterDialogListener(val presenter: Any, val kind: Int) : DialogButtonListener, DialogInterface.OnCancelListener {
    override fun onConfirm(dialog: SimpleListDialog) = release()

    override fun onCancel(dialog: DialogInterface?) = release()

    private fun release() = if (kind == 4) (presenter as BaseFragmentPresenter).releaseLock() else (presenter as BasePresenter).releaseLock()
}

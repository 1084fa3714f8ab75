/*
 * Dialog confirm handler that asks the fragment's shared MainViewModel to resend the verification
 * email to the stored address.
 */
package co.evlera.account.ui.base

import co.evlera.account.ui.widget.simpledialog.SimpleDialog

class ConfirmRequestListener(private val fragment: BaseMainFragment<*>, private val email: String) :
    SimpleDialog.OnButtonClickListener {
    override fun onClick(dialog: SimpleDialog) {
        fragment.mainViewModel.resendVerifyEmail(email)
    }
}

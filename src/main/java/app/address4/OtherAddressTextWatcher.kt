/*
 * Watches one address input in the non-US form, strips a leading space after each edit, and then
 * notifies the form's listener; the index picks which listener method runs. Removing the space
 * edits the Editable inside afterTextChanged, which makes the framework call this method again.
 * Input starting with two spaces is therefore trimmed one space per pass, shows the toast twice
 * and triggers the listener call once per pass.
 */
package app.address4

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import co.valmetro.weply.R
import co.valmetro.weply.screen.common.view.address.RegisterAddressOtherView
import ui.spinner.StyledToast

class OtherAddressTextWatcher(val context: Context, val view: RegisterAddressOtherView, val index: Int) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Index 0 calls onHideKeyboard, 1 onSubmit, 2 onClearInput and 3 onShowKeyboard; any other
     * index calls onNextField and also runs the postal code copy below.
     */
    override fun afterTextChanged(s: Editable?) {
        when(index) {
            1 -> {
                s?.run {
                    // Only the first character is checked, so a space in the middle of the text
                    // stays; ignoreCase has no effect on a space.
                    if(toString().startsWith(" ", true)) {
                        StyledToast.show(context, context.getString(R.string.t_you_cannot_enter_this_character), 0)
                        delete(0,1)
                    }
                }
                view.listener?.run {
                    s?.toString()
                    onSubmit()
                }
            }
            2 -> {
                s?.run {
                    if(toString().startsWith(" ", true)) {
                        StyledToast.show(context, context.getString(R.string.t_you_cannot_enter_this_character), 0)
                        delete(0,1)
                    }
                }
                view.listener?.run {
                    s?.toString()
                    onClearInput()
                }
            }
            3 -> {
                s?.run {
                    if(toString().startsWith(" ", true)) {
                        StyledToast.show(context, context.getString(R.string.t_you_cannot_enter_this_character), 0)
                        delete(0,1)
                    }
                }
                view.listener?.run {
                    s?.toString()
                    onShowKeyboard()
                }
            }
            0 -> {
                s?.run {
                    if(toString().startsWith(" ", true)) {
                        StyledToast.show(context, context.getString(R.string.t_you_cannot_enter_this_character), 0)
                        delete(0,1)
                    }
                }
                view.listener?.run {
                    s?.toString()
                    onHideKeyboard()
                }
            }
            else -> {
                s?.run {
                    if(toString().startsWith(" ", true)) {
                        StyledToast.show(context, context.getString(R.string.t_you_cannot_enter_this_character), 0)
                        delete(0,1)
                    }
                }
                view.listener?.run {
                    s?.toString()
                    onNextField()
                }

                // When the form has no postal code support, this field's text is mirrored into
                // codeEdit on every change.
                if(!view.postalCodeSupported) {
                    view.binding.codeEdit.setText(s)
                }
            }
        }
    }
}

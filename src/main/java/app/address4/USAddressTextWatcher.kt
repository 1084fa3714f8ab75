/*
 * Watches one US address input, strips a leading space after each edit, and then calls the form
 * listener method chosen by index: 0 onDetailFocused, 1 onSearchClicked, 2 onAddressFocused, 3
 * onZipFocused, and any other onStateSelected. Unlike the non-US watcher, no field text is
 * mirrored anywhere.
 */
package app.address4

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import co.valmetro.weply.R
import co.valmetro.weply.screen.common.view.address.RegisterAddressUSView
import ui.spinner.StyledToast

class USAddressTextWatcher(val context: Context, val view: RegisterAddressUSView, val index: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Deleting the space edits the Editable during afterTextChanged, so the framework runs this
     * method again on the shortened text. For "  12", the first pass removes one space and the
     * nested pass removes the second, giving two toasts and two listener calls.
     */
    override fun afterTextChanged(s: Editable?) {
        when(index) {
            1 -> {
                s?.run {
                    if(toString().startsWith(" ", true)) {
                        // The toast fires before the delete, once for each leading space removed.
                        StyledToast.show(context, context.getString(R.string.t_you_cannot_enter_this_character), 0)
                        delete(0,1)
                    }
                }
                view.listener?.run {
                    s?.toString()
                    onSearchClicked()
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
                    onAddressFocused()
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
                    onZipFocused()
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
                    // The listener is read fresh on each edit, so a null listener only skips the
                    // notification while the space stripping still runs.
                    onDetailFocused()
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
                    onStateSelected()
                }
            }
        }

    }
}

/*
 * Keeps the text in a NameView field from starting with a space and, after each edit, tells the
 * view's listener whether the name is filled. Both mode branches run the same steps. The other two
 * TextWatcher callbacks have empty bodies.
 */
package app.artist.shop

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import co.valmetro.weply.R
import co.valmetro.weply.screen.common.view.NameView
import ui.spinner.StyledToast
import app.util.DisplayUtils

class NameTextWatcher(val context: Context, val nameView:NameView, val mode: Int):TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        when(mode)
        {
            0->{
                editable?.let {
                    if (it.toString().startsWith(" ", ignoreCase = true)) {
                        StyledToast.show(
                            context,
                            context.getString(R.string.t_you_cannot_enter_this_character),
                            nameView.binding.nameLayout,
                            DisplayUtils.screenSize.y
                        )
                        // Deleting in place changes the Editable, which calls afterTextChanged
                        // again, so this repeats until the text no longer starts with a space;
                        // three leading spaces cause three passes, and each pass shows the toast.
                        editable.delete(0, 1)
                    }
                }

                // This runs after the trimming, so the listener sees the filled state of the
                // corrected text.
                nameView.listener?.onInputChanged(nameView.isNameFilled())
            }
            else->{
                editable?.let {
                    if (it.toString().startsWith(" ", ignoreCase = true)) {
                        StyledToast.show(
                            context,
                            context.getString(R.string.t_you_cannot_enter_this_character),
                            nameView.binding.nameLayout,
                            DisplayUtils.screenSize.y
                        )
                        editable.delete(0, 1)
                    }
                }

                nameView.listener?.onInputChanged(nameView.isNameFilled())
            }
        }
    }
    override fun beforeTextChanged(
        char: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }
    override fun onTextChanged(
        char: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
}

/*
 * Enables the confirm button of a bound layout as soon as the radio group reports a checked
 * change.
 */
package app.raffle.entry

import android.widget.RadioGroup
import androidx.databinding.ViewDataBinding
import app.databinding.LanguageBaseBinding
import app.databinding.RadioBinding

class RadioEnableListener(
    val dataBinding: ViewDataBinding,
    val kind: Int,
) : RadioGroup.OnCheckedChangeListener {
    // Any selection enables the confirm button of the bound layout
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Kind 0 needs a LanguageBaseBinding and any other kind a RadioBinding. A binding of the
        // other type throws ClassCastException.
        if (kind == 0) {
            (dataBinding as LanguageBaseBinding).confirmButton.isEnabled = true
        } else {
            (dataBinding as RadioBinding).confirmButton.isEnabled = true
        }
    }
}

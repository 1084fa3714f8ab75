package shipping.register

import androidx.annotation.StringRes
import co.valmetro.weply.R

/** The messages an address form shows for a dropped input: a character it can't take, or a ZIP code. */
enum class ConfirmChangeListener(@StringRes val str: Int) {
    INVALID_CHARACTER(R.string.t_you_cannot_enter_this_character),
    INVALID_ZIP_CODE(R.string.address_invalid_zip_code);

    /** The message under the name the billing form reads. */
    val messageResId: Int get() = str
}

/** The same messages under the name the US form's listener uses. */
typealias AddressInputError = ConfirmChangeListener

package app.address4

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.valmetro.weply.R

/**
 * The label and leading icon of the US address form's mode link (its manual address text):
 * search the address, enter it by hand, or edit a found one. ENTER and EDIT share the icon.
 */
enum class AddressEditMode(@StringRes val textResId: Int, @DrawableRes val iconResId: Int) {
    SEARCH(R.string.t_register_shipping_search_address, R.drawable.vector_link_search),
    ENTER(R.string.t_register_shipping_manual_address, R.drawable.vector_modify_manually),
    EDIT(R.string.t_register_shipping_edit_address, R.drawable.vector_modify_manually)
}

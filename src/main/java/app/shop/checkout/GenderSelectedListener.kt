/*
 * Handles a choice in the gender list dialog. The chosen position indexes
 * MembershipUser.Gender.values(), so the list order must match the enum's declaration order. The
 * gender's display name is shown in the membership view and the value is stored on the membership
 * user.
 */
package app.shop.checkout

import co.valmetro.weply.entity.MembershipUser
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import app.dialog.SelectionCallback
import app.dialog.SimpleListDialog
import app.item.RadioItem

class GenderSelectedListener(private val presenter: ShopCheckoutPresenter) : SelectionCallback {

    override fun onSelected(dialog: SimpleListDialog, item: RadioItem, position: Int) {
        val p = presenter
        val user = p.membershipUser
        val gender = MembershipUser.Gender.values()[position]
        val view = p.activity.bindingView as ShopCheckoutView
        val binding = view.binding
        binding.membershipView.setGender(gender.getName(view.activity.context))
        user.gender = gender
    }
}
